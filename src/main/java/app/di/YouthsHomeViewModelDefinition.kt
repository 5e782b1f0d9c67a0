package app.di

import api.MetaApiService
import com.meta.box.ui.youthslimit.YouthsHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds YouthsHomeViewModel from the API service. */
object YouthsHomeViewModelDefinition : (Scope, ParametersHolder) -> YouthsHomeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = YouthsHomeViewModel(scope.get<MetaApiService>())
}
