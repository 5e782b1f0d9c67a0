/*
 * Resolves LaunchGameInteractor from the Koin scope on each call to invoke.
 */
package jsapi

import app.interactor.LaunchGameInteractor

class ServiceLazyProvider(scope: org.koin.core.scope.Scope) :
    () -> LaunchGameInteractor {
    private val scope = scope
    override fun invoke(): LaunchGameInteractor {
         return scope.get(LaunchGameInteractor::class)
    }
}
