/*
 * Turns each download progress update into a fraction and stores it twice: once keyed by package
 * name and once by game id.
 */
package com.meta.box.data.interactor

import com.meta.box.BuildConfig
import com.meta.box.data.model.game.MetaAppInfoEntity

class PreDownloadProgressListener(
    private val entity: MetaAppInfoEntity,
    private val index: Int,
    private val interactor: GameDownloaderInteractor

) : (Long, Long) -> Unit {
    override fun invoke(total: Long, current: Long) {
        // Uses float division, so current 50 of total 200 gives 0.25. A zero total yields NaN or
        // Infinity rather than an exception.
        val progress = current * 1f / total
        if (BuildConfig.LOG_DEBUG) {
            val onProgressUpdate = arrayOf<Any?>(entity.displayName, progress, entity.id, entity.packageName, index)
            timber.log.Timber.Forest.d("preDownload %s, %s, %s, %s, %s", *onProgressUpdate)
        }
        interactor.saveProgress(entity.packageName, progress)
        interactor.savePreDownloadProgress(entity.id, progress)
    }
}
