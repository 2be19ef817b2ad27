package util

object CollectionUtil {
    /** The non-null elements, in as little memory as they need. */
    fun compact(list: ArrayList<*>): List<Any> {
        val values = list.filterNotNull()
        return when (values.size) {
            0 -> emptyList()
            1 -> listOf(values[0])
            else -> values
        }
    }
}
