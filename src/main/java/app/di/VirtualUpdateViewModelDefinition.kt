package app.di

import app.interactor.VirtualSpaceInteractor
import com.meta.box.ui.virtualspace.mygame.update.VirtualUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds VirtualUpdateViewModel from the virtual space interactor. */
object VirtualUpdateViewModelDefinition : (Scope, ParametersHolder) -> VirtualUpdateViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = VirtualUpdateViewModel(scope.get<VirtualSpaceInteractor>())
}
