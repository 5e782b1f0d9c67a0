package app.di

import app.welfare.GameWelfareDataSource
import com.meta.box.ui.detail.origin.GameDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds GameDetailViewModel from the game welfare source. */
object GameDetailViewModelDefinition : (Scope, ParametersHolder) -> GameDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = GameDetailViewModel(scope.get<GameWelfareDataSource>())
}
