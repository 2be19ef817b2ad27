package app.camera

/** Told when the camera asks for a surface to draw into. */
interface SurfaceRequestListener {
    fun onRequest(surfaceRequest: SurfaceRequest)
}
