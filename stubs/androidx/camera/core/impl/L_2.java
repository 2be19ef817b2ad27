// Stand-in for CameraX's shrunk image-reader listener (L_2): told when a reader (M_2) has an image;
// observers that take other values (events, wrappers, callbacks) override a(Object).
package androidx.camera.core.impl;

public interface L_2 {
    void a(M_2 source);

    default void a(Object value) {}
}
