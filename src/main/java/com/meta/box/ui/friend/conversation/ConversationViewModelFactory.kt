/*
 * Resolves ConversationViewModel through Koin on each invoke. It asks ownerProducer for the owner
 * and looks the model up in that owner's ViewModelStore within the given scope. Repeated calls for
 * the same owner therefore reuse the stored instance.
 */
package com.meta.box.ui.friend.conversation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * ViewModel Factory
 * 
 * 职责：
 * 1. 创建 ConversationViewModel 实例
 */
class ConversationViewModelFactory(
    private val ownerProducer: () -> Any?,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?,
    private val scope: org.koin.core.scope.Scope
) : () -> ConversationViewModel {
    
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ConversationViewModel {
        // An owner that is not a ViewModelStoreOwner throws ClassCastException here.
        val owner = ownerProducer() as ViewModelStoreOwner
        // The extras come from the owner's defaults when it provides them, otherwise from
        // CreationExtras.Empty.
        return resolveViewModel(
            ConversationViewModel::class,
            owner.viewModelStore,
            null,
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
            null,
            scope,
            null
        )
    }
}
