package containers

import android.util.LongSparseArray

/** A map from long keys, without boxing them. */
class LongSparseMap : LongSparseArray<Any?>()
