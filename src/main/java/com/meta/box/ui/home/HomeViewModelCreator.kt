/*
 * Resolves a HomeViewModel through Koin from a store owner that is fetched only when invoke runs.
 * The view model is stored in that owner's ViewModelStore and created within the given Koin scope.
 */
package com.meta.box.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope as KoinScope

class HomeViewModelCreator(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val scope: KoinScope
) : Function0<HomeViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): HomeViewModel {
        val storeOwner = ownerProducer()
        // Owners without default creation extras fall back to CreationExtras.Empty, and the null
        // arguments pass no key, qualifier or parameters.
        return resolveViewModel(HomeViewModel::class, storeOwner.viewModelStore, null, (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty, null, scope, null)
    }
}
