/*
 * Tracks how many users hold this dispatcher and runs unconfined tasks from a lazily created
 * first-in, first-out queue, one task per call. Regular and unconfined uses share useCount: a
 * regular use adds 1 and an unconfined use adds 2^32, so one of each gives 4294967297. When the
 * count drops to zero or below, shutdown runs only if a regular use has already marked the loop
 * shared.
 */
package app.coroutine

import app.ui.handlers.CommonUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.ArrayQueue

abstract class EventLoop : CoroutineDispatcher() {
    var useCount: Long = 0
    var shared: Boolean = false
    var unconfinedQueue: ArrayQueue<DispatchedTask<*>>? = null

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        CommonUtils.checkParallelism(parallelism)
        return this
    }

    // Unconfined uses are counted in the upper 32 bits of the use count
    fun delta(unconfined: Boolean): Long {
        return if (unconfined) 1L shl 32 else 1L
    }

    fun incrementUseCount(unconfined: Boolean) {
        this.useCount += delta(unconfined)
        if (!unconfined) {
            this.shared = true
        }
    }

    companion object {
        const val defaultCount = 0
    }

    fun decrementUseCount(unconfined: Boolean) {
        this.useCount -= delta(unconfined)
        if (this.useCount > 0) return
        if (this.shared) {
            shutdown()
        }
    }

    fun dispatchUnconfined(task: DispatchedTask<*>) {
        val queue = unconfinedQueue ?: ArrayQueue<DispatchedTask<*>>().also { unconfinedQueue = it }
        queue.addLast(task)
    }

    fun isCompleted(): Boolean {
        return this.useCount >= delta(true)
    }

    /**
     * Runs at most one queued task; false means no queue has been created yet or it is empty.
     */
    fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    /**
     * Gets its answer by running one unconfined task as a side effect: 0 means a task was just
     * run, and Long.MAX_VALUE means nothing was queued.
     */
    open fun nextDelayNanos(): Long {
        return if (processUnconfinedEvent()) {
            0
        } else Long.MAX_VALUE
    }

    open fun shutdown() {

    }
}
