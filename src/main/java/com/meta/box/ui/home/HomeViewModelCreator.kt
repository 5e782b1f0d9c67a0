package com.meta.box.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import container.KoinScope
import viewmodel.getViewModel

class HomeViewModelCreator(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val scope: KoinScope
) : Function0<HomeViewModel> {
    /**
     * The owner is produced only when invoked, so call this once the owner exists.
     */
    override fun invoke(): HomeViewModel {
        val storeOwner = ownerProducer()
        // Dependencies come from the given scope.
        return getViewModel(storeOwner, HomeViewModel::class, null, null, null, scope)
    }
}
