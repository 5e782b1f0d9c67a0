/*
 * After a 200 ms pause, stores the game path, saves an MGS config record and hands room info as
 * JSON to the core provider.
 */
package app.editor

import app.bridge.MVCore
import app.config.ConfigProvider
import com.meta.box.data.model.mgs.MgsGameConfigData
import kotlinx.coroutines.delay
import org.json.JSONObject

suspend fun rebootStartGame(
    gameId: String,
    gamePath: String,
    roomIdFromCp: String,
    inviteOpenId: String
) {
    delay(200L)

    val map = buildMap<String, String> {
        put("roomIdFromCp", roomIdFromCp)
        put("inviteOpenId", inviteOpenId)
    }
    // Both values nest under "mgs", e.g. {"mgs":{"roomIdFromCp":"r1","inviteOpenId":"o1"}}.
    val mgsConfig = JSONObject().apply {
        put("mgs", JSONObject().apply {
            map.forEach { (k, v) ->
                put(k, v ?: "")
            }
        })
    }.toString()
    ConfigProvider.saveGamePath(gameId, gamePath)
    EditorGameManager.INSTANCE.dataStores.getMgsKV().saveMgsGameConfig(MgsGameConfigData(gameId), gamePath)
    MVCore.provider.setRoomInfo(gameId, mgsConfig)
}
