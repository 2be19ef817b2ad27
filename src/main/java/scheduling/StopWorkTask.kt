package scheduling

import android.os.Handler

import app.camera.DispatchRunnable
import core.ExecutionListener
import core.RunToken
import ids.WorkId

/**
 * Stops a tracked work that is still running after [timeoutMs] (stop reason 3, timeout); a work
 * that has executed is no longer tracked.
 */
class StopWorkTask(val launcher: WorkLauncher, private val handler: Handler, private val timeoutMs: Long) :
    ExecutionListener {
    private val timeouts = HashMap<WorkId, Runnable>()

    fun track(token: RunToken) {
        val stop = DispatchRunnable(16, this, token)
        synchronized(timeouts) { timeouts[token.id] = stop }
        handler.postDelayed(stop, timeoutMs)
    }

    override fun onExecuted(id: WorkId?, needsReschedule: Boolean) {
        synchronized(timeouts) { timeouts.remove(id) }?.let { handler.removeCallbacks(it) }
    }
}
