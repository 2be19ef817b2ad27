package storage

/** A value computed once on first use; mode 0 needs it non-null, other modes allow null. */
class StoredValue(private val storage: StorageManager, private val computation: () -> Any?, private val mode: Int) {
    private var computed = false
    private var value: Any? = null

    operator fun invoke(): Any? = synchronized(storage.lock) {
        if (!computed) {
            val result = computation()
            check(result != null || mode != 0) { "No value computed" }
            value = result
            computed = true
        }
        value
    }
}
