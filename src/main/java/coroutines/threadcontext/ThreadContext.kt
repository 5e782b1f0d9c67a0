package coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Updates context of the current thread, if the context has [ThreadContextElement] elements.
 * Returns the state to pass to [restoreThreadContext].
 *
 * The [oldState] parameter is either the number of [ThreadContextElement] instances in the [context] to be updated,
 * or a [ThreadContextElement] instance for fast-path for single-element contexts;
 * when it is `null`, it is computed from the [context].
 */
@PublishedApi
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement = oldState ?: threadContextElements(context) // compute if not specified
    if (countOrElement == 0) return NO_THREAD_ELEMENTS // very fast path when there are no ThreadContextElements
    if (countOrElement is Int) {
        // The count sizes the ThreadState arrays, one slot per element.
        return context.fold(ThreadState(context, countOrElement), updateState)
    } else { // single ThreadContextElement case
        @Suppress("UNCHECKED_CAST")
        return (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Restores context of the current thread, if the context has [ThreadContextElement] elements.
 */
@PublishedApi
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when there are not ThreadContextElements
    if (oldState is ThreadState) {
        // restore in reverse order of the update
        for (i in oldState.elements.size - 1 downTo 0) {
            // Indices follow the order updateState filled them, so each element gets back the
            // value it returned on update.
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else { // single-element thread context case
        // The first ThreadContextElement found is the only one, the same element the
        // single-element update path used.
        @Suppress("UNCHECKED_CAST")
        (context.fold(null, updateThreadElement) as ThreadContextElement<Any?>)
            .restoreThreadContext(context, oldState)
    }
}

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
@JvmField
val countAll: (Any?, CoroutineContext.Element) -> Any? = { result, element ->
    if (element is ThreadContextElement<*>) {
        // The fold result encodes the count: 0 with no elements, the element itself with exactly
        // one, an Int from 2 upward otherwise; three elements go 0, e1, 2, 3.
        val inCount = result as? Int ?: 1
        if (inCount == 0) element else inCount + 1
    } else result
}
@JvmField
val updateThreadElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { result, element -> result ?: (element as? ThreadContextElement<*>) }
@JvmField
val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
        // The shared index keeps values and elements paired for restore.
        val oldValueIndex = state.index
        state.values[oldValueIndex] = oldValue
        state.index++
        state.elements[oldValueIndex] = element as ThreadContextElement<Any?>
    }
    state
}

/**
 * Never null, since the fold starts at 0 and countAll only returns an Int or an element.
 */
fun threadContextElements(context: CoroutineContext): Any = context.fold(0, countAll)!!
