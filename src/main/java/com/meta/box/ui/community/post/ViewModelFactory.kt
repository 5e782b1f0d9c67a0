/*
 * Resolves the publish-post view model through Koin on each call, using the owner produced at that
 * moment and the given scope.
 */
package com.meta.box.ui.community.post

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

// The qualifier and parameters are accepted but not forwarded when resolving the view model.
class ViewModelFactory(
    private val ownerProducer: () -> Any?,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?,
    private val scope: org.koin.core.scope.Scope,
) : () -> PublishPostViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PublishPostViewModel {
        // The cast throws if the producer returns null or anything other than a
        // ViewModelStoreOwner.
        val owner = (ownerProducer() as ViewModelStoreOwner)
        // Owners without a default factory fall back to empty creation extras. The owner's store
        // is passed in, so the view model is tied to that owner.
        return resolveViewModel(PublishPostViewModel::class, owner.viewModelStore, null, (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty, null, scope, null)
    }
}
