/*
 * Builds a KoinViewModelFactory for MetaVerseViewModel bound to the given scope; the qualifier and
 * parameters are not passed on.
 */
package com.meta.box.ui.detail.base

import androidx.lifecycle.ViewModelStoreOwner
import com.meta.box.function.metaverse.MetaVerseViewModel
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

/** Resolves the MetaVerseViewModel for the owner supplied by [ownerProducer]. */
class MetaVerseViewModelProvider(
    private val ownerProducer: () -> Any?,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> Any?)?,
    private val scope: Scope
) : Function0<Any?> {
    override fun invoke(): Any {
        // This cast fails if the producer returns anything other than a ViewModelStoreOwner.
        val owner = ownerProducer() as ViewModelStoreOwner
        return KoinViewModelFactory(MetaVerseViewModel::class, scope, null, null)
    }
}
