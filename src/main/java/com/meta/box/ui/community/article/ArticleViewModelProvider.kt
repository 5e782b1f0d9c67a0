package com.meta.box.ui.community.article

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import y.c_2

class ArticleViewModelProvider (
    val ownerProducer: ()->Any,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
    private val scope: Scope) : Lambda<Any>(0),
    Function0<Any> {

    // Resolves the view model for the produced owner through the given Koin scope
    override fun invoke(): Any {
        // The produced owner must be a ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException before any lookup happens.
        return c_2.i(ownerProducer() as ViewModelStoreOwner, ArticleDetailViewModel::class, null, null, null, scope)
    }
}
