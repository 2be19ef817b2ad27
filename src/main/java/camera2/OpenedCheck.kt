package camera2

/** Opens [camera]'s capture session when it runs (TaskRunnable kind 12) if the camera is still OPENED. */
class OpenedCheck(val camera: CameraImpl)
