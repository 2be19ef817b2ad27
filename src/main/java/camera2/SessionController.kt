package camera2

/** Owns a capture [session]; releasing it closes and finishes the session once. */
class SessionController(val session: SynchronizedSession?) {
    var released = false
        private set

    companion object {
        @JvmStatic
        fun release(controller: SessionController) {
            synchronized(controller) {
                if (controller.released) return
                controller.released = true
            }
            controller.session?.let {
                it.onSessionClosed(it)
                it.onSessionFinished(it)
            }
        }
    }
}
