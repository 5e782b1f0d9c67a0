/*
 * Produces the ArticleDetailViewModel for whatever owner ownerProducer returns, resolving it
 * through the given Koin scope. The owner must be a ViewModelStoreOwner or the cast throws;
 * creation extras come from the owner's default factory when it has one, otherwise empty extras
 * are used.
 */
package com.meta.box.ui.community.article

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class ArticleViewModelProvider (
    val ownerProducer: ()->Any,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
    private val scope: Scope) : Lambda<ArticleDetailViewModel>(0),
    Function0<ArticleDetailViewModel> {

    // Resolves the view model for the produced owner through the given Koin scope
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ArticleDetailViewModel {
        val owner = ownerProducer() as ViewModelStoreOwner
        // Resolving through the owner's ViewModelStore returns the same instance on repeated calls
        // for the same owner.
        return resolveViewModel(ArticleDetailViewModel::class, owner.viewModelStore, null, (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty, null, scope, null)
    }
}
