// Stand-in for CameraX's shrunk capture callback (k_2): settles a future with how a capture ended:
// b completed with its result, c failed, a cancelled.
package androidx.camera.core.impl;

import capture.FailureInfo;
import concurrent.FutureCompleter;

public class k_2 {
    private final FutureCompleter completer;

    public k_2(FutureCompleter completer) {
        this.completer = completer;
    }

    public void a() {
        completer.setCancelled();
    }

    public void b(p_2 result) {
        completer.set(result);
    }

    public void c(FailureInfo failure) {
        completer.setException(new IllegalStateException("Capture failed: " + failure));
    }
}
