// Stand-in for CameraX's shrunk pool entry (d0_2), held by an a0_2 pool.
package androidx.camera.core.impl;

public class d0_2 {}
