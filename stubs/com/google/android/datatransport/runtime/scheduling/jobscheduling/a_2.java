// Stand-in for datatransport's shrunk runnable a_2; kind 1 is the do-nothing action.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class a_2 implements Runnable {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
