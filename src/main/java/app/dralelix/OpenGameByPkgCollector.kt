/*
 * Turns a package code into a game download by chaining two flow collectors. The outer collector
 * takes each lookup result and requests app info for the returned string. It hands that flow to
 * GameInfoCollector, which registers a download listener and then starts the download.
 */
package app.dralelix

import ads.DownloadStateListener
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OpenGameByPkgCollector<T : Any?>(val pkg: String, val ad: DownloadStateListener) :
    FlowCollector<T> {

    private suspend fun handleCdnResult(result: DataResult<String>) {
        // Failed results and results with null or empty data stop here, so no app info request is
        // made.
        if (!result.isSuccess || result.data.isNullOrEmpty()) return
        Timber.d("getNewCdnUrlByGamePkg: ${result.data}")
        val interAction = DraleLixListenerImpl
        val gameInfoResult  = interAction.repositoryLazy.value.getAppInfoByUrl(result.data!!)
        gameInfoResult.collect(GameInfoCollector<DataResult<MetaAppInfoEntity>>(pkg, ad))
    }

    override suspend fun emit(value: T) {
        handleCdnResult(value as DataResult<String>)
    }

    class GameInfoCollector<T : Any?>(val pkg: String, val listener: DownloadStateListener) :
        FlowCollector<T> {

        override suspend fun emit(value: T) {
            val result = value as DataResult<MetaAppInfoEntity>
            Timber.d("result.data.id: ${result.data?.id}")
            // Missing info and an id of 0 are treated alike, and neither starts a download.
            if (result.data == null || result.data!!.id == 0L) return

            val downloadListener = GameDownloadListener(pkg, listener)
            // The listener gets its completion callback before it is registered and before
            // startDownload runs.
            downloadListener.completionCallback = OpenGameAction(downloadListener)
            val gameDownloaderInteractor = DraleLixListenerImpl.interactorLazy.value
            gameDownloaderInteractor.addDownloadCallback(downloadListener)
            gameDownloaderInteractor.startDownload(
                result.data!!, extra = ResIdBean()
            )
        }
    }

}
