/*
 * Launches a local game by package name on the IO dispatcher, then passes the boolean outcome and
 * a failure message to the helper's onLaunchEnd.
 */
package app.editor

import app.metaverse.LaunchLocalGameAction
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchLocalGame(
    owner: EditorGameLaunchHelper,
    gameId: String,
    pkgName: String,
    displayName: String
) {
    val launchService = owner.launchService
    val context = owner.fragment.requireContext()
    val resId = ResIdBean().apply {
        // The package name, not gameId, fills the ResIdBean's gameId.
        this.gameId = pkgName
    }

    val result = withContext(Dispatchers.IO) {
        LaunchLocalGameAction(pkgName, displayName, gameId, resId, null).invokeSuspend(Unit) as Boolean
    }

    owner.onLaunchEnd(
        null,
        null,
        displayName,
        "启动游戏失败",
        result
    )
}
