package app.di

import api.MetaApiService
import app.interactor.UploadFileInteractor
import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds UploadFileInteractor from the Application and the API service. */
object UploadFileInteractorDefinition : (Scope, ParametersHolder) -> UploadFileInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder) = UploadFileInteractor(scope.get<Application>(), scope.get<MetaApiService>())
}
