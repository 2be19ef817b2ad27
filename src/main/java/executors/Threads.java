package executors;

import android.os.Looper;

/** Thread checks. */
public final class Threads {
    private Threads() {
    }

    /** Throws an IllegalStateException unless called on the application's main thread. */
    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
