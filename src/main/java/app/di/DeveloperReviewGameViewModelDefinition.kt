package app.di

import api.MetaApiService
import com.meta.box.ui.developer.viewmodel.DeveloperReviewGameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds DeveloperReviewGameViewModel from the API service. */
object DeveloperReviewGameViewModelDefinition : (Scope, ParametersHolder) -> DeveloperReviewGameViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = DeveloperReviewGameViewModel(scope.get<MetaApiService>())
}
