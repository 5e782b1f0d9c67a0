/*
 * Resolves PostPublisher from the Koin instance reached through the given component callbacks,
 * each time it is invoked. The lookup passes no qualifier and no parameters, so the default
 * definition for the type is returned.
 */
package com.meta.box.ui.community.article

import android.content.ComponentCallbacks
import app.interactor.PostPublisher
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinResolveTaskService(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : Lambda<PostPublisher>(0),
    Function0<PostPublisher> {

    override fun invoke(): PostPublisher {
        return callbacks.getKoin().get(PostPublisher::class, null, null)
    }
}
