/*
 * Resolves a MyGameViewModel through Koin. The store owner comes from a producer that runs only on
 * invoke, so the owner is looked up lazily. The view model is kept in that owner's ViewModelStore
 * and built in the given Koin scope.
 */
package com.meta.box.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import com.meta.box.ui.mygame.MyGameViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope as KoinScope

class MyGameViewModelCreator(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val scope: KoinScope
) : Function0<MyGameViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MyGameViewModel {
        val storeOwner = ownerProducer()
        // If the owner has no default creation extras, CreationExtras.Empty is used. The three
        // nulls mean no key, no qualifier and no parameters.
        return resolveViewModel(MyGameViewModel::class, storeOwner.viewModelStore, null, (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty, null, scope, null)
    }
}
