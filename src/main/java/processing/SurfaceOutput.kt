package processing

import concurrent.FutureCompleter

/** An output surface handed to a consumer; closing it completes its close future once. */
class SurfaceOutput {
    /** Set when the close future is created (MultiCallback kind 7). */
    var closeCompleter: FutureCompleter? = null
    var closed = false
        private set

    fun close() {
        synchronized(this) {
            if (closed) return
            closed = true
        }
        closeCompleter?.set(null)
    }
}
