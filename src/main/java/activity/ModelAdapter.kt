package activity

/** Models kept across configuration changes of an activity, by key. */
class ModelAdapter {
    val models = HashMap<String, Any?>()

    /** Closes the models that hold resources and drops them all. */
    fun clear() {
        for (model in models.values) (model as? AutoCloseable)?.close()
        models.clear()
    }
}
