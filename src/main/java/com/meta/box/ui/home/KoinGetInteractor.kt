/*
 * Gets the GameDownloaderInteractor from the supplied Koin scope rather than the global container,
 * with no qualifier or parameters.
 */
package com.meta.box.ui.home

import com.meta.box.data.interactor.GameDownloaderInteractor
import org.koin.core.scope.Scope as KoinScope

class KoinGetInteractor(private val scope: KoinScope) : Function0<GameDownloaderInteractor> {
    override fun invoke(): GameDownloaderInteractor {
        return scope.get(GameDownloaderInteractor::class, null, null)
    }
}
