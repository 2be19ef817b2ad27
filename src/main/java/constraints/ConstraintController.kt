package constraints

/** A constraint on a tracked condition; when it fails, work stops with [reason]. */
class ConstraintController(private val stopReason: Int) {
    /** The condition (battery not low, charging, storage not low) is met while its value is true. */
    fun isConstrained(value: Any?): Boolean = value != true

    fun reason(): Int = stopReason
}
