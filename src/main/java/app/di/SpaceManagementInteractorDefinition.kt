package app.di

import api.MetaApiService
import app.interactor.SpaceManagementInteractor
import app.kv.DataStores
import com.meta.box.data.local.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds SpaceManagementInteractor from the API service, the database and DataStores. */
object SpaceManagementInteractorDefinition : (Scope, ParametersHolder) -> SpaceManagementInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder) = SpaceManagementInteractor(scope.get<MetaApiService>(), scope.get<AppDatabase>(), scope.get<DataStores>())
}
