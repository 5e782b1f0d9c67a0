package core.client

import android.os.Environment
import android.view.View
import android.view.WindowManagerGlobal
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import com.meta.box.StartProgram
import com.meta.box.party.R
import com.meta.box.ui.detail.origin.GameDetailFragment
import com.meta.box.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs

/** As a person starts a game of the home feed: its row, its detail page, 下载游戏, 开始游戏; the container starts the game's activity (built here), the host's in-game lifecycles over it. */
fun startGameFromFeed(activity: MainActivity, name: String): ActivityController<GameActivity> {
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
    val feed = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
    (0 until feed.childCount).map { feed.getChildAt(it) }.first { StartProgram.find(listOf(it), name) != null }.performClick()
    val page = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? GameDetailFragment }
    val button = page.binding.dpnGameDetailStartGame
    AppServices.await { page.getCurrentGameInfo().apkUrl } // the game's details loaded
    AppServices.await { button.mCurrentText?.toString()?.takeIf { it.startsWith("下载游戏") } }
    button.performClick()
    AppServices.await { button.mCurrentText?.toString()?.takeIf { it == "开始游戏" } }
    button.performClick()
    val intent = AppServices.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == GameActivity::class.java.name } }
    return Robolectric.buildActivity(GameActivity::class.java, intent).setup()
}

/** The windows shown now: the app's and game's activities, dialogs and the views added over them. */
fun rootViews(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }
