package app.di

import com.meta.box.ui.developer.viewmodel.DeveloperViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds DeveloperViewModel from nothing. */
object DeveloperViewModelDefinition : (Scope, ParametersHolder) -> DeveloperViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = DeveloperViewModel()
}
