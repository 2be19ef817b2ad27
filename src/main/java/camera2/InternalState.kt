package camera2

/** The states of [CameraImpl] the open checks look at. */
enum class InternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, REOPENING }
