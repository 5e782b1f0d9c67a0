/*
 * Yields the view model store of whatever owner the producer returns, calling the producer anew
 * each time; a result that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.meta.box.ui.community.article

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOf(private val ownerProducer: () -> Any) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
