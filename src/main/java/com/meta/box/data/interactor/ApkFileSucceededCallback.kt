/*
 * Runs when a pre-download finishes with its file. It dispatches a GameInfoDispatchAction for the
 * entity to the interactor's install callbacks on the main thread, records the pre-download time,
 * and then sends a preDownloadFinish analytics event. The file argument is never read.
 */
package com.meta.box.data.interactor

import app.analytics2.EventNames
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import java.io.File
import com.meta.box.util.extension.dispatchOnMainThread
import app.analytics.Pandora

class ApkFileSucceededCallback(
    private val interactor: GameDownloaderInteractor,
    private val entity: MetaAppInfoEntity,
    private val bean: ResIdBean
) : (File) -> Unit {
    override fun invoke(p1: File) {
        val onSucceedCall = arrayOf<Any>()
        timber.log.Timber.Forest.d("preDownload onSucceedCall", *onSucceedCall)
        interactor.installCallbacks.dispatchOnMainThread(GameInfoDispatchAction(entity) as ((MetaAppInfoEntity, Boolean, Boolean) -> Unit).() -> Unit)
        interactor.reportPreDownloadTime(entity, bean)
        Pandora.instance.newEvent(EventNames.preDownloadFinish).putParams(
            ResIdUtils.INSTANCE.getAnalyticsMap(bean, true).apply {
                put("packagename", entity.packageName)
                put("gameid", entity.id)
                // Toggle values 1, 2 and 3 each pick their own label, and any other value gets the
                // last one. The same mapping appears in the failure and interrupt reports.
                put("type", when (PandoraToggle.INSTANCE.isPreDownload()) {
                    1 -> "包体"
                    2 -> "推荐"
                    3 -> "all"
                    else -> "关闭"
                })
            }).send()
    }
}
