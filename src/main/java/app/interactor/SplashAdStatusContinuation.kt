/*
 * Collects the repository's status flow and stores whether the user is a splash-ad user. For each
 * emitted result it sends one analytics event carrying the status and the configured interval.
 */
package app.interactor

import app.analytics.Pandora
import app.analytics2.EventNames
import logging.Logger2
import com.meta.box.data.base.DataResult
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.flow.FlowCollector

suspend fun UserPrivilegeInteractor.collectSplashAdStatus() {
    Logger2.AppLog.debug(" game_splash isGameSplashAdUse:%s", metaKV.getSplashAdStore().isSplashAdUser())
    val adStatusFlow = repository.getNotificationCount()
    adStatusFlow.collect(SplashAdStatusCollector(this))
}

private class SplashAdStatusCollector(
    private val owner: UserPrivilegeInteractor,
) : FlowCollector<DataResult<Int>> {
    override suspend fun emit(value: DataResult<Int>) {
        // Success sets the flag true only for data 1 and reports the raw value, or -1 when data is
        // null. Failure clears the flag and reports timeout.
        val status = if (value.isSuccess) {
            val adStatus = value.data ?: -1
            owner.metaKV.getSplashAdStore().mmkv.putBoolean("game_splash_ad_user", value.data == 1)
            "$adStatus"
        } else {
            owner.metaKV.getSplashAdStore().mmkv.putBoolean("game_splash_ad_user", false)
            "timeout"
        }

        val event = EventNames.GAME_SPLASH_AD_STATUS
        val params = arrayOf(
            "ad_status" to status,
            "interval_time" to PandoraToggle.gameSplashTimeSpace,
        )
        val eventBuilder = Pandora.instance.newEvent(event)
        for (param in params) {
            eventBuilder.put(param.first, param.second)
        }
        eventBuilder.send()
        // This log reads back the flag just written.
        Logger2.AppLog.debug("game_splash isGameSplashAdUser:%s", owner.metaKV.getSplashAdStore().isSplashAdUser())
    }
}
