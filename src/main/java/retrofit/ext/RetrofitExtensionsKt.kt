/*
 * Throws the given exception from a coroutine only after a real suspension: the continuation is
 * resumed with it from Dispatchers.Default, and the intercepted continuation then moves the resume
 * back to the caller's dispatcher.
 */
package retrofit.ext

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(exception)
        }
        // Returning COROUTINE_SUSPENDED makes the caller wait for the dispatched resume instead of
        // continuing at once.
        COROUTINE_SUSPENDED
    }
}
