/*
 * Returns the ViewModelStore of the owner produced at call time; the cast throws
 * ClassCastException when that object is not a ViewModelStoreOwner.
 */
package com.meta.box.ui.community.homepage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ((ownerProducer() as ViewModelStoreOwner).viewModelStore)
    }
}
