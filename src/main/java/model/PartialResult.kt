package model

/** A piece of generated [text]; [done] marks the last one. */
data class PartialResult(val text: String, val done: Boolean)
