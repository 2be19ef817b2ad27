package common

/** A reference to function [name] of [owner], with its JVM [signature] and reference [flags]. */
open class FunctionRef(val owner: Class<*>, val name: String, val signature: String, val flags: Int)
