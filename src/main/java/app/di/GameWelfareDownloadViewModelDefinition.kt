package app.di

import api.MetaApiService
import com.meta.box.ui.detail.welfare.dialog.GameWelfareDownloadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds GameWelfareDownloadViewModel from the API service. */
object GameWelfareDownloadViewModelDefinition : (Scope, ParametersHolder) -> GameWelfareDownloadViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = GameWelfareDownloadViewModel(scope.get<MetaApiService>())
}
