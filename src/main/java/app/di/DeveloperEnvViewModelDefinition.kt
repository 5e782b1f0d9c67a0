package app.di

import app.kv.DataStores
import com.meta.box.data.local.AppDatabase
import com.meta.box.ui.developer.viewmodel.DeveloperEnvViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds DeveloperEnvViewModel from DataStores and the database. */
object DeveloperEnvViewModelDefinition : (Scope, ParametersHolder) -> DeveloperEnvViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = DeveloperEnvViewModel(scope.get<DataStores>(), scope.get<AppDatabase>())
}
