package com.meta.box.ui.community.post

import androidx.lifecycle.ViewModelStoreOwner

// The qualifier and parameters are accepted but not forwarded when resolving the view model.
class ViewModelFactory(
    private val ownerProducer: () -> Any?,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?,
    private val scope: org.koin.core.scope.Scope,
) : () -> PublishPostViewModel {
    override fun invoke(): PublishPostViewModel {
        // The owner is produced again on each call. A null or non-owner result makes this cast
        // throw.
        val owner = (ownerProducer() as ViewModelStoreOwner)
        return y.c_2.i(owner, PublishPostViewModel::class, null, null, null, scope)
    }
}
