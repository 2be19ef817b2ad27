package work

import concurrent.FutureCompleter
import functions.Action

import java.util.concurrent.atomic.AtomicBoolean

/** Runs [action] into [completer] unless [cancelled] is raised first; a throw fails the future. */
class FlagTask(
    val cancelled: AtomicBoolean,
    val completer: FutureCompleter,
    val action: Action,
    val kind: Int
) : Runnable {
    override fun run() {
        if (cancelled.get()) return
        try {
            completer.set(action.invoke())
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
