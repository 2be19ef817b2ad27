package processing

/** How one output is set up: its own rotation, and whether it is mirrored. */
class OutputConfig(val rotationDegrees: Int, val mirrored: Boolean)
