package model

/** A named record of values; its text form is used in messages. */
data class Record(val name: String, val values: Map<String, Any?> = emptyMap())
