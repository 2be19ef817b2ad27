// Stand-in for the camera library's stream specification (shrunk name): only the shared
// "frame rate not given" range that SurfaceRequest reads.
package androidx.camera.core.impl;

import android.util.Range;

public final class h_2 {
    public static final Range<Integer> e = new Range<>(0, 0);

    private h_2() {
    }
}
