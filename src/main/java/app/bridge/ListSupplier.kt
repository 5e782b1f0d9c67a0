/*
 * Supplies a new, empty CopyOnWriteArrayList of listener sets, for use as a lazy initializer.
 */
package app.bridge

import java.util.concurrent.CopyOnWriteArrayList

internal object ListSupplier : Function0<CopyOnWriteArrayList<ActivityEventListeners>> {
    override fun invoke() = CopyOnWriteArrayList<ActivityEventListeners>()
}
