package app.di

import api.MetaApiService
import com.meta.box.ui.editor.like.EditorGameLikeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds EditorGameLikeViewModel from the API service. */
object EditorGameLikeViewModelDefinition : (Scope, ParametersHolder) -> EditorGameLikeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = EditorGameLikeViewModel(scope.get<MetaApiService>())
}
