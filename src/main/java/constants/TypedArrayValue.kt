package constants

/** An array argument with the type its annotation parameter declares. */
class TypedArrayValue(value: List<*>, val type: String) : ConstantValue(value)
