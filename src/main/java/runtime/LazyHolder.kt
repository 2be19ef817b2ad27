package runtime

/** A value computed on first use. */
class LazyHolder(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}
