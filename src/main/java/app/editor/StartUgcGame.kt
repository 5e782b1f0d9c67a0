/*
 * Launches a UGC game by its numeric playUuid, using the same guard and checking-flag handling as
 * the other launchers. On the IO dispatcher it reports a ResIdBean whose gameId is the uuid as
 * text and passes the boolean result to onLaunchEnd.
 */
package app.editor

import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 启动 UGC 游戏。
 */
internal class StartUgcGame(
    private val helper: EditorGameLaunchHelper,
    private val playUuid: Long,
    private val packageName: String,
) {
    suspend fun run() {
        if (helper.checking.get() || !helper.fragment.isResumed) {
            helper.onLaunchEnd(null, playUuid, null, "已经在启动中了", false)
            return
        }
        helper.checking.set(true)

        try {
            withContext(Dispatchers.IO) {
                val context = helper.fragment.requireContext()
                val resIdBean = ResIdBean().apply {
                    gameId = playUuid.toString()
                }
                // Unlike the TS launcher, this passes empty strings for the install status and the
                // sixth argument, and sets no gameType.
                val result = helper.launchService.reportResIdEvent(
                    context,
                    packageName,
                    playUuid,
                    "",
                    resIdBean,
                    "",
                    emptyMap(),
                )
                helper.onLaunchEnd(null, playUuid, null, "启动游戏失败", result)
            }
        } catch (e: Throwable) {
            helper.checking.set(false)
            throw e
        }
    }
}
