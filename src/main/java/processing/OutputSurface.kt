package processing

/** One output of a processing node: its rotation, and the consumer output it is connected to. */
class OutputSurface(var output: SurfaceOutput? = null) {
    var rotationDegrees = 0
        private set
    /** -1: not specified. */
    var targetRotation = -1
        private set
    var closed = false

    /** A target rotation of -1 keeps the one set before. */
    fun setRotation(rotationDegrees: Int, targetRotation: Int) {
        this.rotationDegrees = rotationDegrees
        if (targetRotation != -1) this.targetRotation = targetRotation
    }

    /** Closes the connected consumer output, if any. */
    fun disconnect() {
        output?.close()
        output = null
    }
}
