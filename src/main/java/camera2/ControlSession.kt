package camera2

import java.util.concurrent.Executor

/**
 * The camera's control state: each session config update gets the next id, which the capture
 * requests built from that config carry as their tag; capture results reach [dispatcher].
 */
class ControlSession(val executor: Executor) {
    val dispatcher = CaptureResultDispatcher(executor)

    @Volatile
    var sessionId = 0L
        private set

    @Synchronized
    fun updateSessionConfig(): Long = ++sessionId
}
