package app.di

import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.ControllerInteractor
import app.interactor.UserPrivilegeInteractor
import app.kv.DataStores
import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds UserPrivilegeInteractor from the Application, the API service, the account interactor, DataStores and the controller interactor. */
object UserPrivilegeInteractorDefinition : (Scope, ParametersHolder) -> UserPrivilegeInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder) = UserPrivilegeInteractor(scope.get<Application>(), scope.get<MetaApiService>(), scope.get<AccountInteractor>(), scope.get<DataStores>(), scope.get<ControllerInteractor>())
}
