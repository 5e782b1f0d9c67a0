/*
 * Wraps the kotlinx timeout helpers so a suspending block can be bounded either by throwing or by
 * yielding null.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

object CoroutineRunner {
    /**
     * Cancels the block and throws TimeoutCancellationException if it has not finished within the
     * given milliseconds.
     */
    suspend fun <T> runTimeoutBlock(timeout: Long, block: suspend CoroutineScope.() -> T): T {
        return withTimeout(timeout, block)
    }

    // Returns null when the timeout is not positive or elapses before the block completes
    suspend fun <T> withTimeoutOrNull(timeout: Long, block: suspend CoroutineScope.() -> T): T? {
        return kotlinx.coroutines.withTimeoutOrNull(timeout, block)
    }
}
