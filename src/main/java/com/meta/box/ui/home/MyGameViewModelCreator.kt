package com.meta.box.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import com.meta.box.ui.mygame.MyGameViewModel
import container.KoinScope
import viewmodel.getViewModel

class MyGameViewModelCreator(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val scope: KoinScope
) : Function0<MyGameViewModel> {
    /**
     * The owner is produced only when invoked, so call this once the owner exists.
     */
    override fun invoke(): MyGameViewModel {
        val storeOwner = ownerProducer()
        // Dependencies come from the given scope.
        return getViewModel(storeOwner, MyGameViewModel::class, null, null, null, scope)
    }
}
