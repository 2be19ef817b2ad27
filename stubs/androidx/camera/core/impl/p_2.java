// Stand-in for CameraX's shrunk capture result (p_2): what a completed capture hands its callback.
package androidx.camera.core.impl;

public class p_2 {
}
