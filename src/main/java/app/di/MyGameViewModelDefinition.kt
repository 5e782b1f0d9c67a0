package app.di

import api.MetaApiService
import app.interactor.ArchiveInteractor
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.ui.mygame.MyGameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds MyGameViewModel from the API service, the downloader, the archive interactor and the database. */
object MyGameViewModelDefinition : (Scope, ParametersHolder) -> MyGameViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = MyGameViewModel(scope.get<MetaApiService>(), scope.get<GameDownloaderInteractor>(), scope.get<ArchiveInteractor>(), scope.get<AppDatabase>())
}
