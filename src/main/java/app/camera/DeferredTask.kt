package app.camera

/** An action put off until [perform] is called. */
class DeferredTask(private val action: Runnable) {
    fun perform() = action.run()
}
