package camera2

/** Opens [camera] when it runs (TaskRunnable kind 11) if the camera still waits in PENDING_OPEN. */
class PendingOpenCheck(val camera: CameraImpl)
