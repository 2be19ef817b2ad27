package core

/** State checks (checks.Checks is this too). */
object Checks {
    /** Throws an IllegalStateException with [message] when [condition] is false. */
    @JvmStatic
    fun checkState(condition: Boolean, message: String?) {
        if (!condition) throw IllegalStateException(message)
    }
}
