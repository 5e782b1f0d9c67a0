/*
 * Builds a new ProgressCacheListener bound to the interactor each time it is called.
 */
package com.meta.box.data.interactor

class ProgressCacheInitializer(
    private val interactor: GameDownloaderInteractor

) : () -> ProgressCacheListener {
    override fun invoke() = ProgressCacheListener(interactor)
}
