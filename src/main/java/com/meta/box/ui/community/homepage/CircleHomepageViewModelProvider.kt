/*
 * Resolves CircleHomepageViewModel through Koin within the given scope, stored in the
 * ViewModelStore of whatever owner the producer returns at call time.
 */
package com.meta.box.ui.community.homepage

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

// The qualifier and parameters are accepted but not passed on; only the scope is used.
class CircleHomepageViewModelProvider(
    private val ownerProducer: () -> Any,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?,
    private val scope: Scope,
): () -> CircleHomepageViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CircleHomepageViewModel {
        // The cast throws ClassCastException when the producer yields something that is not a
        // ViewModelStoreOwner.
        val owner = ownerProducer() as ViewModelStoreOwner
        // Owners without a default factory fall back to empty creation extras; the nulls leave the
        // key, qualifier and parameters unset.
        return resolveViewModel(CircleHomepageViewModel::class, owner.viewModelStore, null, (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty, null, scope, null)
    }
}
