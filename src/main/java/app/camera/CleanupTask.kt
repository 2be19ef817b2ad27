package app.camera

/** Releases one resource when executed. */
class CleanupTask(private val resource: AutoCloseable) {
    fun execute() {
        resource.close()
    }
}
