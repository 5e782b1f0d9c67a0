package util

/** A lazy value for one thread (the main thread's view models): built on first read, without locking. */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
