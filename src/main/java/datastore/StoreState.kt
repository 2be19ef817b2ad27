package datastore

/** The stored data as of the [version]-th write. */
data class StoreState(val data: String?, val version: Int)
