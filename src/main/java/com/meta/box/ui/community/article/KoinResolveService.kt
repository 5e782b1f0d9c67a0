/*
 * Resolves AccountInteractor from the Koin instance reached through the given component callbacks,
 * each time it is invoked. The lookup passes no qualifier and no parameters, so the default
 * definition for the type is returned.
 */
package com.meta.box.ui.community.article

import android.content.ComponentCallbacks
import app.interactor.AccountInteractor
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinResolveService(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : Lambda<AccountInteractor>(0),
    Function0<AccountInteractor> {

    override fun invoke(): AccountInteractor {
        return callbacks.getKoin().get(AccountInteractor::class, null, null)
    }
}
