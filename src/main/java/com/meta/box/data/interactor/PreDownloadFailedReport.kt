/*
 * Handles a failed pre-download. It logs the error code, type and message, and records the
 * pre-download time through the interactor. It then sends a preDownloadFail analytics event built
 * from the resource-id analytics map plus the package name, the game id and a label for the
 * pre-download toggle.
 */
package com.meta.box.data.interactor

import app.analytics2.EventNames
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import app.analytics.Pandora

class PreDownloadFailedReport(
    private val interactor: GameDownloaderInteractor,
    private val entity: MetaAppInfoEntity,
    private val bean: ResIdBean
) : (Long, String, String) -> Unit {
    override fun invoke(code: Long, type: String, msg: String) {
        val onFailedCall = arrayOf<Any>()
        val ret = "preDownload onFailedCall  errorCode:$code, errorType:$type, errorMsg:$msg"
        timber.log.Timber.Forest.d(ret, *onFailedCall)
        interactor.reportPreDownloadTime(entity, bean)
        Pandora.instance.newEvent(EventNames.preDownloadFail).putParams(
            ResIdUtils.INSTANCE.getAnalyticsMap(bean, true).apply {
                put("packagename", entity.packageName)
                put("gameid", entity.id)
                // Toggle values 1, 2 and 3 select distinct labels, and anything else falls to the
                // last one, as in the success and interrupt reports.
                put("type", when (PandoraToggle.INSTANCE.isPreDownload()) {
                    1 -> "包体"
                    2 -> "推荐"
                    3 -> "all"
                    else -> "关闭"
                })
            }).send()
    }
}
