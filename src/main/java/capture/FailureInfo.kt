package capture

/** Why a capture request failed. */
data class FailureInfo(val reason: Int)
