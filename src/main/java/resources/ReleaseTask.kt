package resources

/** Closes [resource] on the first [release]; later calls do nothing. */
class ReleaseTask(private val resource: AutoCloseable) {
    var released = false
        private set

    fun release() {
        synchronized(this) {
            if (released) return
            released = true
        }
        resource.close()
    }
}
