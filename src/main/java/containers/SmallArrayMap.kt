package containers

import android.util.ArrayMap

/** A map for a few entries, kept in arrays rather than hash buckets. */
class SmallArrayMap(capacity: Int) : MutableMap<Any?, Any?> by ArrayMap(capacity)
