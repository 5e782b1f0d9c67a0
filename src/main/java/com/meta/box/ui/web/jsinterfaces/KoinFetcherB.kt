/*
 * Supplies the device-info interactor from Koin on each invocation and passes the optional
 * qualifier and parameters unchanged to the lookup.
 */
package com.meta.box.ui.web.jsinterfaces

import app.interactor.DeviceInfo2 as DeviceInfoInteractor
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinFetcherB(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeviceInfoInteractor {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): DeviceInfoInteractor {
        // Scoped components resolve within their own scope, while plain components use the root
        // scope of their Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<DeviceInfoInteractor>(qualifier, parameters)
    }
}
