package storage

/** Makes memoized functions and stored values; they all compute under [lock], so each value once. */
class StorageManager {
    val lock = Any()

    fun createMemoizedFunction(compute: (Any?) -> Any?): MemoizedFunction = MemoizedFunction(this, compute, false)

    fun createNullableMemoizedFunction(compute: (Any?) -> Any?): MemoizedFunction = MemoizedFunction(this, compute, true)
}
