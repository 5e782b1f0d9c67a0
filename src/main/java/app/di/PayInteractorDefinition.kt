package app.di

import api.MetaApiService
import app.interactor.PayInteractor
import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds PayInteractor from the API service and the Application. */
object PayInteractorDefinition : (Scope, ParametersHolder) -> PayInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder) = PayInteractor(scope.get<MetaApiService>(), scope.get<Application>())
}
