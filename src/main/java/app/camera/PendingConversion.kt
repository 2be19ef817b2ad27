package app.camera

import concurrent.FutureCompleter

/** A conversion of [input] whose result settles [completer] when [complete] runs. */
class PendingConversion(
    private val input: Any?,
    private val convert: (Any?) -> Any?,
    private val completer: FutureCompleter
) {
    /** A conversion that throws fails the future with that exception. */
    fun complete() {
        try {
            completer.set(convert(input))
        } catch (e: Exception) {
            completer.setException(e)
        }
    }
}
