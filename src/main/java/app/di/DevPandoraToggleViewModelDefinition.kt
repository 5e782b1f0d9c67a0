package app.di

import com.meta.box.ui.developer.viewmodel.DevPandoraToggleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds DevPandoraToggleViewModel, which needs nothing from the scope. */
object DevPandoraToggleViewModelDefinition : (Scope, ParametersHolder) -> DevPandoraToggleViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = DevPandoraToggleViewModel()
}
