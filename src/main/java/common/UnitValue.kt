package common

/** The one value of a job that returns nothing. */
object UnitValue {
    override fun toString() = "kotlin.Unit"
}
