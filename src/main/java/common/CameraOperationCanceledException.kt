package common

/** A camera operation was dropped before it finished, e.g. by a newer request or a closed camera. */
class CameraOperationCanceledException(message: String) : Exception(message)
