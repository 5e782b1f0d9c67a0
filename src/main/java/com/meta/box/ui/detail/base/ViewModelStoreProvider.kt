/*
 * Calls the producer on each invoke and returns that owner's viewModelStore.
 */
package com.meta.box.ui.detail.base

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any?) : Function0<Any?> {
    override fun invoke(): Any {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
