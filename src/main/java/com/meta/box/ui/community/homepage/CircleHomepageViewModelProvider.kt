package com.meta.box.ui.community.homepage

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.scope.Scope
import y.c_2

// The qualifier and parameters are accepted but not passed on; only the scope is used.
class CircleHomepageViewModelProvider(
    private val ownerProducer: () -> Any,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?,
    private val scope: Scope,
): () -> CircleHomepageViewModel {
    override fun invoke(): CircleHomepageViewModel {
        // ownerProducer is called on each invocation and must return a ViewModelStoreOwner, or the
        // cast throws ClassCastException.
        return c_2.i(ownerProducer() as ViewModelStoreOwner, CircleHomepageViewModel::class, null, null, null, scope)
    }
}
