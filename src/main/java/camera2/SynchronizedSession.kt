package camera2

/** A capture session that reports its close and then its finish, each once, to [listener]. */
class SynchronizedSession(private val listener: ((SynchronizedSession, String) -> Unit)? = null) {
    var closed = false
        private set
    var finished = false
        private set

    fun onSessionClosed(session: SynchronizedSession) {
        if (closed) return
        closed = true
        listener?.invoke(session, "closed")
    }

    fun onSessionFinished(session: SynchronizedSession) {
        if (finished) return
        finished = true
        listener?.invoke(session, "finished")
    }
}
