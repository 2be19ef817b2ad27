package naming

/** The string table that protos refer to by index. */
class NameResolver(private val strings: List<String>) {
    fun getString(index: Int): String = strings[index]
}
