package functions

/** Takes one value, such as an event. */
fun interface ResultConsumer {
    fun accept(value: Any?)
}
