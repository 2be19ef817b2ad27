// Stand-in for CameraX's shrunk image reader (M_2): hands out its latest image, which the taker closes.
package androidx.camera.core.impl;

public interface M_2 {
    /** The newest image, or null when none is queued; throws IllegalStateException when too many are held. */
    AutoCloseable acquireLatestImage();
}
