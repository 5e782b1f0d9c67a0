/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields, asking the producer again on
 * each call.
 */
package com.meta.box.ui.detail.origin

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
