package core

import app.camera.DispatchRunnable
import ids.WorkId

import java.util.concurrent.Executor

/** Stops works and tells its [listeners], on the main executor, when one has executed. */
class WorkProcessor(private val mainExecutor: Executor) {
    val lock = Any()
    val listeners = ArrayList<ExecutionListener>()

    /** Why each stopped work was stopped, by its id. */
    val stopReasons = HashMap<WorkId, Int>()

    /** A stopped work has executed and is not rescheduled. */
    fun stopWork(token: RunToken, reason: Int) {
        synchronized(lock) { stopReasons[token.id] = reason }
        mainExecutor.execute(DispatchRunnable(11, this, token.id))
    }
}

/** Told when a work has executed and whether it needs to be run again. */
fun interface ExecutionListener {
    fun onExecuted(id: WorkId?, needsReschedule: Boolean)
}
