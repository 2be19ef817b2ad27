package camera2

/** The camera the open checks and the state callback share. */
class CameraImpl {
    @Volatile
    var state = InternalState.INITIALIZED

    /** False while another client holds the camera: a normal open then waits in PENDING_OPEN. */
    @Volatile
    var available = true

    /** Set when the capture session has been opened on the opened camera. */
    @Volatile
    var sessionOpened = false
        private set

    /** Opens the camera if it is available; [fromScheduledReopen] tells a reopen from a first open. */
    fun tryOpenCamera(fromScheduledReopen: Boolean) {
        if (available) openDevice() else state = InternalState.PENDING_OPEN
    }

    /** Opens the camera whether or not it is available, as an active reopen does. */
    fun tryForceOpenCamera(fromScheduledReopen: Boolean) = openDevice()

    private fun openDevice() {
        sessionOpened = false
        state = InternalState.OPENING
    }

    /** Its caller (TaskRunnable kind 12) runs it only while the camera is OPENED. */
    fun openCaptureSession() {
        sessionOpened = true
    }
}
