package util

/** The reply a Flutter caller reads: [value] on success, [error type, message, details] on failure. */
object ChannelResults {
  @JvmStatic
  fun success(value: Any?): List<Any?> = listOf(value)

  @JvmStatic
  fun error(e: Throwable): List<Any?> = listOf(e.javaClass.simpleName, e.message, e.cause?.toString())
}
