/*
 * Starts a locally saved game once. When a launch is already flagged or the fragment is not
 * resumed, it reports through onLaunchEnd and stops. Otherwise it raises the shared checking flag
 * and runs launchLocalGame on the IO dispatcher.
 */
package app.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 启动本地游戏。
 */
internal class StartLocalGame(
    private val helper: EditorGameLaunchHelper,
    private val playUuid: String,
    private val zipName: String,
    private val savePath: String,
) {
    suspend fun run() {
        if (helper.checking.get() || !helper.fragment.isResumed) {
            helper.onLaunchEnd(null, null, zipName, "已经在启动中了", false)
            return
        }
        // Set before switching to IO. This class clears it only if the launch throws.
        helper.checking.set(true)

        try {
            withContext(Dispatchers.IO) {
                launchLocalGame(helper, savePath, playUuid, zipName)
            }
        } catch (e: Throwable) {
            helper.checking.set(false)
            throw e
        }
    }
}
