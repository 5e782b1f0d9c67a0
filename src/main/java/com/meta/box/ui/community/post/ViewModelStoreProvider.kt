/*
 * Returns the view model store of the owner produced on each call. It throws if that owner is not
 * a ViewModelStoreOwner.
 */
package com.meta.box.ui.community.post

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
