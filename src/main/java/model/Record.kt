package model

/** A named record; its text form is used in messages. */
data class Record(val name: String)
