/*
 * Launches the given game through the service and returns its result. A fresh ResIdBean is tagged
 * with the game's resType and passed as this. It throws if the fragment is detached.
 */
package app.web.nativeui

import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import jsapi.JsBridgeApi

/**
 * 开始游戏
 */
suspend fun JsBridgeApi.playGameCoroutine(gameInfo: MetaAppInfoEntity): Boolean {
    val success = with(ResIdBean()) {
        gameType = gameInfo.resType
        serviceLazy.value.launchGame(
            helper.fragment.requireContext(),
            gameInfo.packageName,
            gameInfo.id,
            gameInfo.installEnvStatus,
            this
        )
    }
    return success
}
