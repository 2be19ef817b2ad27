package app.camera

/** Collects [items] and hands them to [sink] together on [flush]. */
class Batch(private val sink: (List<Any?>) -> Unit) {
    val items = ArrayList<Any?>()

    /** An empty batch is not handed on. */
    fun flush() {
        val out = synchronized(items) {
            if (items.isEmpty()) return
            ArrayList(items).also { items.clear() }
        }
        sink(out)
    }
}
