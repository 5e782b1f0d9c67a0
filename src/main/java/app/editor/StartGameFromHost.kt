/*
 * Marks the editor game as running and may record MGS room info. After eight seconds it marks the
 * game stopped, then dispatches and reports status "1".
 */
package app.editor

import android.app.Application
import android.text.TextUtils
import app.bridge.MVCore
import app.config.ConfigProvider
import com.meta.box.data.model.mgs.MgsGameConfigData
import kotlinx.coroutines.delay
import org.json.JSONObject

suspend fun newStartGameFromHostProcess(
    cpType: Int,
    gameId: String,
    gamePath: String,
    application: Application,
    roomIdFromCp: String,
    inviteOpenId: String
    ) {
    EditorGameManager.INSTANCE.runningLiveData.postValue(true)
    // Room info is saved only for cpType 1 or 2 with a non-empty gameId; other calls go straight
    // to the delay.
    if ((cpType == 1 || cpType == 2) && !TextUtils.isEmpty(gameId)) {
        val mgsConfig = JSONObject().apply {
            put("mgs", JSONObject().apply {
                listOf(
                    "roomIdFromCp" to roomIdFromCp,
                    "inviteOpenId" to inviteOpenId
                ).forEach { (k, v) -> put(k, v ?: "") }
            })
        }.toString()
        ConfigProvider.saveGamePath(gameId, gamePath)
        EditorGameManager.INSTANCE.dataStores.getMgsKV().saveMgsGameConfig(MgsGameConfigData(gameId), gamePath)
        MVCore.provider.setRoomInfo(gameId, mgsConfig)
    }

    delay(8000)
    EditorGameManager.INSTANCE.runningLiveData.postValue(false)
    // Status goes out for the manager's own gameId, not the gameId parameter.
    EditorGameManager.INSTANCE.dispatchStatus(application, EditorGameManager.gameId, "1")
    EditorGameManager.INSTANCE.reportStatus("1")
}
