package app.camera

import java.util.concurrent.Executor

/**
 * Runs one request at a time on [executor]; one that comes meanwhile waits in [pendingRequest],
 * where a newer one takes its place.
 */
class RequestWorker(private val executor: Executor) {
    val lock = Any()
    var currentRequest: Runnable? = null
    var pendingRequest: Runnable? = null

    /** Runs [request] as the current one; when it ends, the pending one follows (kind 0). */
    fun process(request: Runnable) {
        synchronized(lock) {
            if (currentRequest != null) {
                pendingRequest = request
                return
            }
            currentRequest = request
        }
        executor.execute {
            try {
                request.run()
            } finally {
                TaskRunnable(this, 0).run()
            }
        }
    }
}
