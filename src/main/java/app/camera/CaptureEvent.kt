package app.camera

/** The outcome of one capture request, handed on to the listener that asked for it. */
class CaptureEvent
