package dispatch

/** Collapses a burst of [submit] calls into one [action] call with the latest value, when fired. */
class Debouncer(private val action: (Any?) -> Unit) {
    private var latest: Any? = null
    private var pending = false

    fun submit(value: Any?) = synchronized(this) {
        latest = value
        pending = true
    }

    companion object {
        /** Runs the action once for the values submitted since the last fire; none, no run. */
        @JvmStatic
        fun fire(debouncer: Debouncer) {
            val value = synchronized(debouncer) {
                if (!debouncer.pending) return
                debouncer.pending = false
                debouncer.latest.also { debouncer.latest = null }
            }
            debouncer.action(value)
        }
    }
}
