/*
 * Resolves a ParentalViewModel through Koin. It calls the owner producer only when invoked, then
 * uses that owner's ViewModelStore to hold the instance, which the supplied Koin scope creates.
 */
package com.meta.box.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import com.meta.box.ui.parental.ParentalViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope as KoinScope

class ParentalViewModelCreator(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val scope: KoinScope
) : Function0<ParentalViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ParentalViewModel {
        val storeOwner = ownerProducer()
        // The owner's default creation extras are used when it provides them, and Empty otherwise.
        // Key, qualifier and parameters are all left null.
        return resolveViewModel(ParentalViewModel::class, storeOwner.viewModelStore, null, (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty, null, scope, null)
    }
}
