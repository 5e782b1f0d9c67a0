package app.di

import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.LaunchGameInteractor
import app.interactor.UserPrivilegeInteractor
import app.kv.DataStores
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds LaunchGameInteractor from the API service, DataStores, the privilege and the account interactors. */
object LaunchGameInteractorDefinition : (Scope, ParametersHolder) -> LaunchGameInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder) = LaunchGameInteractor(scope.get<MetaApiService>(), scope.get<DataStores>(), scope.get<UserPrivilegeInteractor>(), scope.get<AccountInteractor>())
}
