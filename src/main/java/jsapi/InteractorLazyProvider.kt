/*
 * Resolves the game downloader interactor from the Koin scope each time it is invoked.
 */
package jsapi

import com.meta.box.data.interactor.GameDownloaderInteractor

class InteractorLazyProvider(scope: org.koin.core.scope.Scope) :
    () -> GameDownloaderInteractor {
    private val scope = scope
    override fun invoke(): GameDownloaderInteractor {
        return scope.get(GameDownloaderInteractor::class)
    }
}
