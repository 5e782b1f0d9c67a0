/*
 * Tracks the download state of each game for the video feed and passes finished downloads to
 * pluggable handlers. The constructor registers a callback with the downloader interactor. Each
 * callback event goes through dispatchDownloadStateChanged, which caches a GameDownloadState by
 * game id and publishes it through LiveData. On success, the game is offered to the registered
 * handlers in the order they were added, and then to the fallback handler. The suspend methods
 * download and updateMyGameInfoWhenLaunchGame forward their work to the interactor and the
 * repository.
 */
package com.meta.box.ui.videofeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.MetaApiService
import app.kv.DataStores
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.GameDownloadState
import com.meta.box.data.model.GameDownloadStatus
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.File

class GameDownloadViewModel(
    private val metaRepository: MetaApiService,
    private val downloadInteractor: GameDownloaderInteractor,
    private val metaKV: DataStores
) : ViewModel() {

    private val _downloadStateLiveData = MutableLiveData<GameDownloadState>()
    val downloadStateLiveData: LiveData<GameDownloadState> = _downloadStateLiveData

    /**
     * Holds the latest state for each game id, so getGameDownloadState can answer for any game.
     * The single LiveData value only keeps the most recent event across all games. A new event for
     * the same id replaces the old entry.
     */
    private val _downloadStates = mutableMapOf<Long, GameDownloadState>()

    /**
     * Handlers are tried in the order they were added. If the same handler is added twice, its
     * second copy runs only when the first call returned false.
     */
    private val gameDownloadSuccessHandlerList = mutableListOf<AppInfoHandler>()
    private var defaultHandler: AppInfoHandler? = null

    fun addGameDownloadSuccessHandler(handler: AppInfoHandler) {
        gameDownloadSuccessHandlerList.add(handler)
    }

    fun removeGameDownloadSuccessHandler(handler: AppInfoHandler) {
        gameDownloadSuccessHandlerList.remove(handler)
    }

    fun setFallbackGameDownloadSuccessHandler(defaultHandler: AppInfoHandler?) {
        this.defaultHandler = defaultHandler
    }

    private val gameDownloadCallback = object : GameDownloaderInteractor.DownloadCallback {

        // The state is set to finished before any handler runs, so a handler that calls
        // getGameDownloadState already sees STATE_FINISH.
        override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, index: Int) {
            dispatchDownloadStateChanged(
                infoEntity.id,
                GameDownloadStatus.STATE_FINISH
            )
            dispatchGameDownloadSuccess(infoEntity)
        }

        override fun onFailed(infoEntity: MetaAppInfoEntity, failedType: Long, index: Int) {
            dispatchDownloadStateChanged(
                infoEntity.id,
                GameDownloadStatus.STATE_DOWNLOAD_ERROR
            )
        }

        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, index: Int) {
            dispatchDownloadStateChanged(
                infoEntity.id,
                GameDownloadStatus.STATE_DOWNLOADING,
                progress
            )
        }

        override fun onIntercept(infoEntity: MetaAppInfoEntity, index: Int) {
            dispatchDownloadStateChanged(
                infoEntity.id,
                GameDownloadStatus.STATE_PAUSE
            )
        }
    }

    // The first handler that accepts the entity wins; otherwise the fallback handler runs.
    private fun dispatchGameDownloadSuccess(entity: MetaAppInfoEntity) {
        // If no handler accepts the entity and no fallback is set, the success event is dropped
        // without any effect.
        gameDownloadSuccessHandlerList.find { it.handle(entity) } ?: defaultHandler?.handle(entity)
    }

    init {
        downloadInteractor.addDownloadCallback(gameDownloadCallback)
    }

    override fun onCleared() {
        downloadInteractor.removeDownloadCallback(gameDownloadCallback)
        super.onCleared()
    }

    fun getGameDownloadState(id: Long): GameDownloadState? = _downloadStates[id]

    fun dispatchDownloadStateChanged(
        id: Long,
        state: GameDownloadStatus,
        progress: Any? = null
    ) {
        val downloadState = GameDownloadState(id, state, progress)
        _downloadStates[id] = downloadState
        // LiveData's value setter must run on the main thread, so these callbacks have to arrive
        // there. Quick events for different games overwrite each other, so observers that need
        // per-game state should read the map instead.
        _downloadStateLiveData.value = downloadState
    }

    suspend fun updateMyGameInfoWhenLaunchGame(entity: MetaAppInfoEntity) {
        // A download that is still running is interrupted first. Progress is then recorded as 1f
        // both through the repository and in local storage.
        if(downloadInteractor.isCurrentDownload(entity)) {
            downloadInteractor.notifyIntercept(entity)
        }
        metaRepository.updateGameProgress(entity, 1f)
        downloadInteractor.saveProgress(entity.packageName, 1f)
    }

    suspend fun download(entity: MetaAppInfoEntity, bean: ResIdBean) {
        // The progress saved for the package is passed as the start progress. A value of 1f written by
        // updateMyGameInfoWhenLaunchGame therefore reaches startDownload here.
        downloadInteractor.startDownload(
            infoEntity = entity,
            progress = downloadInteractor.getSavedProgress(entity.packageName),
            extra = bean
        )
    }

    fun getDownloadResId(pkgName: String): ResIdBean? {
        // The ResIdBean is looked up by package name from the analytics store.
        return metaKV.getAnalyticKV().getDownloadResIdBean(pkgName)
    }
}
