package functions

/** A block of work that returns its result. */
fun interface Action {
    fun invoke(): Any?
}
