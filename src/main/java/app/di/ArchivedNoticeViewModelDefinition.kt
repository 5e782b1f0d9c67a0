package app.di

import api.MetaApiService
import com.meta.box.ui.archived.notice.ArchivedNoticeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds ArchivedNoticeViewModel (the archived tab's notices) with the API service, as ArchivedNoticeFragment gets it. */
object ArchivedNoticeViewModelDefinition : (Scope, ParametersHolder) -> ArchivedNoticeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ArchivedNoticeViewModel(scope.get(MetaApiService::class))
}
