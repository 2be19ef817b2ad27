package processing

import concurrent.FutureCompleter

/** A surface result that is settled later through its [completer] (MultiCallback kind 6). */
class SettableResult {
    var completer: FutureCompleter? = null

    /** Releases the result: a future still pending is cancelled, a settled one stays as it is. */
    fun release() {
        completer?.setCancelled()
    }
}
