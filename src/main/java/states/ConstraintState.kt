package states

/** Whether a work's constraint is met. */
sealed class ConstraintState

class ConstraintsMet private constructor() : ConstraintState() {
    companion object {
        @JvmField
        val INSTANCE = ConstraintsMet()
    }
}

/** Not met; [reason] is the stop reason of the failed constraint. */
data class ConstraintsUnmet(val reason: Int) : ConstraintState()
