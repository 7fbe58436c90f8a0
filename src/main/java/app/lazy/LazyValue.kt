package app.lazy

/** A value built on first use and kept: the screens' lazily inflated view bindings. */
class LazyValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
