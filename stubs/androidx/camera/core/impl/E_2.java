// Stand-in for CameraX's shrunk "surface closed" exception (E_2): a surface was closed before use.
package androidx.camera.core.impl;

public class E_2 extends Exception {
    public final F_2 surface;

    public E_2(String message, F_2 surface) {
        super(message);
        this.surface = surface;
    }
}
