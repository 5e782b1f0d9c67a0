package app.di

import app.interactor.InstallTimeProvider
import app.kv.DataStores
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds InstallTimeProvider from DataStores and the Android context. */
object InstallTimeProviderDefinition : (Scope, ParametersHolder) -> InstallTimeProvider {
    override fun invoke(scope: Scope, params: ParametersHolder) = InstallTimeProvider(scope.get<DataStores>(), scope.get<Context>())
}
