package app.di

import api.MetaApiService
import app.interactor.UploadFileInteractor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds UploadFileInteractor from the Application and the API service. */
object UploadFileInteractorDefinition : (Scope, ParametersHolder) -> UploadFileInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder) = UploadFileInteractor(scope.androidApplication(), scope.get<MetaApiService>())
}
