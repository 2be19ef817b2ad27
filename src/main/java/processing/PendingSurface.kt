package processing

/** An output waiting for its release: once [released] is set, [cleanUp] closes it. */
class PendingSurface(private val output: SurfaceOutput) {
    @Volatile
    var released = false

    /** Does nothing until the surface is released. */
    fun cleanUp() {
        if (released) output.close()
    }
}
