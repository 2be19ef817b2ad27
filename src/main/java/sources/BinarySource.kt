package sources

/** The binary file a declaration was read from, if any. */
data class BinarySource(val path: String?)
