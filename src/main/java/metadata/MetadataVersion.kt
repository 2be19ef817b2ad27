package metadata

/** The version of the format a class's metadata was written in. */
data class MetadataVersion(val major: Int, val minor: Int, val patch: Int)
