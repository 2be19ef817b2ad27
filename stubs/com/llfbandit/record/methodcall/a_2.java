// Stand-in for the record plugin's shrunk callback a_2 (AAR-only): a Flutter call waiting for a value.
package com.llfbandit.record.methodcall;

import io.flutter.plugin.common.MethodChannel;

public final class a_2 {
    public final MethodChannel.Result result;

    public a_2(MethodChannel.Result result) {
        this.result = result;
    }
}
