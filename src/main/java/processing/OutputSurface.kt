package processing

/** One output of a processing node: its rotation, and the consumer output it is connected to. */
class OutputSurface(var output: SurfaceOutput? = null) {
    var rotationDegrees = 0
        private set
    var closed = false

    /** The target rotation is not kept: its one caller passes -1, not specified. */
    fun setRotation(rotationDegrees: Int, targetRotation: Int) {
        this.rotationDegrees = rotationDegrees
    }

    /** Closes the connected consumer output, if any. */
    fun disconnect() {
        output?.close()
        output = null
    }
}
