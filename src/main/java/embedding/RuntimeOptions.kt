package embedding

/** Runtime options a Flutter caller may pass: `dimensions` is the length of an embedder's vectors (64 if not given). */
data class RuntimeOptions(val dimensions: Long? = null)
