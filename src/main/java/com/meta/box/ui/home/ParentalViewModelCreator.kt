package com.meta.box.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import com.meta.box.ui.parental.ParentalViewModel
import container.KoinScope
import viewmodel.getViewModel

class ParentalViewModelCreator(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val scope: KoinScope
) : Function0<ParentalViewModel> {
    /**
     * The owner is produced only when invoked, so call this once the owner exists.
     */
    override fun invoke(): ParentalViewModel {
        val storeOwner = ownerProducer()
        // Dependencies come from the given scope.
        return getViewModel(storeOwner, ParentalViewModel::class, null, null, null, scope)
    }
}
