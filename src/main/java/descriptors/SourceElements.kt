package descriptors

import sources.BinarySource

object SourceElements {
    /** For declarations with no file of their own. */
    val NONE = BinarySource(null)
}
