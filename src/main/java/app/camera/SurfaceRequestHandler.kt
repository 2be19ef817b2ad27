package app.camera

/** Takes a request for an input surface and provides one (effects.FrameProcessor does). */
fun interface SurfaceRequestHandler {
    fun onSurfaceRequested(request: PendingSurfaceRequest?)
}
