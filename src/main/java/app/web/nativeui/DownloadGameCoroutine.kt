/*
 * Starts downloading the given game with an empty ResIdBean, then forwards that game's download
 * events to the web page.
 */
package app.web.nativeui

import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import jsapi.JsBridgeApi

suspend fun JsBridgeApi.downloadGameCoroutine(gameInfo: MetaAppInfoEntity) {
    getInteractor().startDownload(
        infoEntity = gameInfo,
        extra = ResIdBean()
    )
    observeDownloadCallbackToWeb(gameInfo.id, gameInfo.packageName)
}
