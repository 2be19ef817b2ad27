package camera2

/** The camera device callback that schedules reopening [camera] after an error. */
class StateCallback(val camera: CameraImpl) {
    /** In active resuming mode a camera taken by another client is reopened by force. */
    var activeResuming = false
    /** The last device error: 0 none, 1 camera in use, 2 max cameras in use, others fatal. */
    var errorCode = 0

    fun shouldActivelyReopen(): Boolean = activeResuming && (errorCode == 1 || errorCode == 2)
}
