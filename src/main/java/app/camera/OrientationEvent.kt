package app.camera

/** The device turned to [degrees] (0, 90, 180 or 270). */
class OrientationEvent(val degrees: Int)
