/*
 * Launches an ordinary TS game. After the same busy and resumed guard as the other launchers, it
 * raises helper.checking and records the game info and a progress of 1f. Then, on the IO
 * dispatcher, it reports a ResIdBean carrying the game's id and resType and hands the boolean
 * result to onLaunchEnd.
 */
package app.editor

import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 启动普通 TS 游戏。
 */
internal class StartNormalTsGame(
    private val helper: EditorGameLaunchHelper,
    private val gameInfo: MetaAppInfoEntity,
) {
    suspend fun run() {
        if (helper.checking.get() || !helper.fragment.isResumed) {
            helper.onLaunchEnd(gameInfo, null, null, "已经在启动中了", false)
            return
        }
        helper.checking.set(true)

        helper.launchService.updateMetaAppInfo(gameInfo)
        helper.downloadInteractor.saveProgress(gameInfo.packageName, 1f)

        try {
            withContext(Dispatchers.IO) {
                val resIdBean = ResIdBean().apply {
                    gameId = gameInfo.id.toString()
                    gameType = gameInfo.resType
                }
                // requireContext throws if the fragment has detached by now; that lands in the
                // catch, which clears checking and rethrows.
                val result = helper.launchService.reportResIdEvent(
                    helper.fragment.requireContext(),
                    gameInfo.packageName,
                    gameInfo.id,
                    gameInfo.installEnvStatus,
                    resIdBean,
                    null,
                    emptyMap(),
                )
                helper.onLaunchEnd(gameInfo, null, null, "启动游戏失败", result)
            }
        } catch (e: Throwable) {
            helper.checking.set(false)
            throw e
        }
    }
}
