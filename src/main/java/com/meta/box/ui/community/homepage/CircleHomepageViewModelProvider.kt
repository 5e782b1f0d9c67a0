package com.meta.box.ui.community.homepage

import androidx.lifecycle.ViewModelStoreOwner
import op.b_2
import y.c_2

// The qualifier and parameters are accepted but not passed on; only the scope is used.
class CircleHomepageViewModelProvider(
    private val ownerProducer: () -> Any,
    qualifier: mp.a?,
    parameters: (() -> Any?)?,
    private val scope: b_2,
): () -> CircleHomepageViewModel {
    override fun invoke(): CircleHomepageViewModel {
        // ownerProducer is called on each invocation and must return a ViewModelStoreOwner, or the
        // cast throws ClassCastException.
        return c_2.i(ownerProducer() as ViewModelStoreOwner, CircleHomepageViewModel::class, null, null, null, scope)
    }
}
