package capture

/** A capture session of the camera; it opens once all its surfaces have arrived. */
class CaptureSession
