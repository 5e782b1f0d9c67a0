package app.di

import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.EditorInteractor
import app.kv.DataStores
import com.meta.box.ui.editor.tab.EditorMainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds EditorMainViewModel from the API service, DataStores, the account and the editor interactors. */
object EditorMainViewModelDefinition : (Scope, ParametersHolder) -> EditorMainViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = EditorMainViewModel(scope.get<MetaApiService>(), scope.get<DataStores>(), scope.get<AccountInteractor>(), scope.get<EditorInteractor>())
}
