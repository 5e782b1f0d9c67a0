/*
 * Resolves DataStores from Koin each time it is invoked, using the qualifier and parameters it was
 * given.
 */
package com.meta.box.ui.web.jsinterfaces

import app.kv.DataStores
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinFetcherC(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DataStores {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): DataStores {
        // The component's own scope is used when it has one; otherwise the root scope of its Koin
        // is used.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<DataStores>(qualifier, parameters)
    }
}
