/*
 * Handles an interrupted pre-download in the same order as the failure report. It logs with the
 * app name, records the pre-download time, then sends a preDownloadIntercept event carrying the
 * analytics map, package name, game id and toggle label.
 */
package com.meta.box.data.interactor

import app.analytics2.EventNames
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import app.analytics.Pandora

class PreDownloadInterruptReport(
    private val entity: MetaAppInfoEntity,
    private val interactor: GameDownloaderInteractor,
    private val bean: ResIdBean
) : () -> Unit {
    override fun invoke() {
        val onInterrupt = arrayOf<Any?>(entity.appName)
        timber.log.Timber.Forest.d("pre download interrupt %s", *onInterrupt)
        // Timing is reported before the event is built, so it is already recorded even if building
        // or sending the event throws.
        interactor.reportPreDownloadTime(entity, bean)
        Pandora.instance.newEvent(EventNames.preDownloadIntercept).putParams(
            ResIdUtils.INSTANCE.getAnalyticsMap(bean, true).apply {
                put("packagename", entity.packageName)
                put("gameid", entity.id)
                put("type", when (PandoraToggle.INSTANCE.isPreDownload()) {
                    1 -> "包体"
                    2 -> "推荐"
                    3 -> "all"
                    else -> "关闭"
                })
            }).send()
    }
}
