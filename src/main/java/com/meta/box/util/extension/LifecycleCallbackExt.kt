package com.meta.box.util.extension

/**
 * Runs [block] on every registered callback on the main thread: at once when called there,
 * otherwise in a main-thread task.
 */
fun <Callback> LifecycleCallback<Callback>.dispatchOnMainThread(block: Callback.() -> Unit) =
    runOnMainThread { it.block() }

/** Runs [block] on every registered callback, on the calling thread. */
fun <Callback> LifecycleCallback<Callback>.dispatch(block: Callback.() -> Unit) =
    forEach { it.block() }
