package app.di

import app.interactor.NetworkStatusMonitor
import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds NetworkStatusMonitor from the Application. */
object NetworkStatusMonitorDefinition : (Scope, ParametersHolder) -> NetworkStatusMonitor {
    override fun invoke(scope: Scope, params: ParametersHolder) = NetworkStatusMonitor(scope.get<Application>())
}
