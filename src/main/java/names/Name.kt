package names

/** The simple name of a declaration. */
data class Name(private val name: String) {
    fun asString(): String = name

    override fun toString(): String = name
}
