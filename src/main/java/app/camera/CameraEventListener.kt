package app.camera

/** Told of the device's orientation and of capture results; either may be left as it is. */
interface CameraEventListener {
    fun onOrientationChanged(event: OrientationEvent) {}

    fun onCaptureResult(result: CaptureEvent) {}
}
