package constants

/** A constant argument of an annotation. Constants of one kind with equal values are equal. */
open class ConstantValue(val value: Any?) {
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass && (other as ConstantValue).value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
