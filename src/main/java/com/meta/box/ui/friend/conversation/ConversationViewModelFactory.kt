package com.meta.box.ui.friend.conversation

import androidx.lifecycle.ViewModelStoreOwner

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
    
    override fun invoke(): ConversationViewModel {
        // The producer must return a ViewModelStoreOwner; any other value, null included, throws.
        val owner = ownerProducer() as ViewModelStoreOwner
        // Qualifier and parameters are not passed on here.
        return y.c.i(
            owner,
            ConversationViewModel::class,
            null,
            null,
            null,
            scope
        )
    }
}
