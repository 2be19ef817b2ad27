package common

/** A reference to property [name] of [owner], with its getter's JVM [signature] and reference [flags]. */
open class PropertyRef(val owner: Class<*>, val name: String, val signature: String, val flags: Int)
