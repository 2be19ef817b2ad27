package storage

/** Computes the value of each key once; a null value is an error unless [nullable]. */
class MemoizedFunction(private val storage: StorageManager, private val compute: (Any?) -> Any?, private val nullable: Boolean) {
    private val values = HashMap<Any?, Any?>()

    operator fun invoke(key: Any?): Any? = synchronized(storage.lock) {
        if (values.containsKey(key)) return values[key]
        val value = compute(key)
        check(value != null || nullable) { "No value for $key" }
        values[key] = value
        value
    }
}
