package app.camera

/** A capture that failed, with what caused it, if known. */
class CaptureError(message: String, cause: Throwable?) : Exception(message, cause)
