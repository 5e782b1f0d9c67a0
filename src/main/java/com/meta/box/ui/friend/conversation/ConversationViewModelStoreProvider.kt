/*
 * Returns the ViewModelStore of whatever owner ownerProducer gives, looked up again on every call.
 * Any owner that is not a ViewModelStoreOwner fails the cast.
 */
package com.meta.box.ui.friend.conversation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel Store Provider
 * 
 * 职责：
 * 1. 提供 ViewModelStore
 */
class ConversationViewModelStoreProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {
    
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
