package app.camera;

/** The session settings a SurfaceRequest is made for. */
public final class SurfaceInfo {
}
