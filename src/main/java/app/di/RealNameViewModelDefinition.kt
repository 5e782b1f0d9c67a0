package app.di

import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.H5PageConfigManager
import com.meta.box.ui.realname.RealNameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds RealNameViewModel from the API service, the account interactor and the H5 page config. */
object RealNameViewModelDefinition : (Scope, ParametersHolder) -> RealNameViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = RealNameViewModel(scope.get<MetaApiService>(), scope.get<AccountInteractor>(), scope.get<H5PageConfigManager>())
}
