package com.meta.box.ui.gameassistant

import android.view.MotionEvent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.ViewModelModules
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.data.model.gameassistant.FloatingMenuInfoResult
import com.meta.box.party.R
import com.meta.box.ui.gameassistant.main.GameAssistantFloatingBallViewLifecycle
import com.meta.box.ui.gameassistant.main.GameAssistantFloatingBallViewModel
import com.meta.box.ui.gameassistant.main.GameAssistantMainPortraitFragment
import com.meta.box.ui.gameassistant.recommend.RecommendGameAdapter
import com.meta.box.ui.gameassistant.recommend.RecommendGameFragment
import android.app.Activity
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import core.client.MetaCore
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import permit.ScreenRecordPermit
import screenrecord.ScreenRecorder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J38: the assistant panel's menu is the server's menu list for the float ball's game, the first entry open; a failed request gives an empty menu. */
@RunWith(RobolectricTestRunner::class)
class GameAssistantMenuTest {
    @get:Rule val services = AppServices.Server()

    @Test
    fun menuIsTheGamesListWithTheFirstOpen() {
        val server = services.server
        server.state.assistantMenus[7L] = listOf(FloatingMenuInfo(type = "GAME_LIST", title = "推荐-7"), FloatingMenuInfo(type = "H5", title = "攻略", url = "about:blank"))
        val viewModel = GameAssistantFloatingBallViewModel(AppServices.repository())
        viewModel.loadData(7L)
        val menus = AppServices.await { viewModel.menuList.value }
        assertEquals(listOf("推荐-7" to true, "攻略" to false), menus.map { it.title to it.isSelected })

        server.route("GET", "game/v1/assistant/menu/list") { server.fail(500, "服务繁忙") }
        viewModel.loadData(7L)
        assertEquals(emptyList<FloatingMenuInfo>(), AppServices.await { viewModel.menuList.value?.takeIf { it !== menus } })
    }

    /** J38: a tap on the float ball opens the portrait panel with the game's menu, its first entry (the recommended games) shown with the shelf's games less the game being played. */
    @Test
    fun panelOpensWithTheMenuAndTheRecommendedGames() {
        val server = services.server
        val app = RuntimeEnvironment.getApplication()
        server.route("GET", "game/v1/assistant/menu/list") {
            server.ok(FloatingMenuInfoResult(listOf(FloatingMenuInfo(type = "GAME_LIST", title = "推荐", shelfId = "s1"), FloatingMenuInfo(type = "H5", title = "攻略", url = "about:blank"))))
        }
        server.route("GET", "helper/v1/game/list/query") { call ->
            server.ok(mapOf("end" to true, "dataList" to listOf(mapOf("id" to 11, "packageName" to "com.game.two", "displayName" to "好游戏-${call.param("shelfId")}"), mapOf("id" to 7, "packageName" to app.packageName, "displayName" to "本游戏"))))
        }
        startAppKoin(app, ViewModelModules.viewModelModule)
        val ball = GameAssistantFloatingBallViewLifecycle(app, app).floatingBallAdapter.createView(0)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        val activity = Robolectric.buildActivity(GameAssistantActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val panel = host.childFragmentManager.fragments.single() as GameAssistantMainPortraitFragment
        val menu = AppServices.await { panel.binding.recyclerView.takeIf { it.adapter!!.itemCount == 2 } }
        assertEquals(listOf("推荐", "攻略"), (0 until 2).map { titleAt(menu, it) })
        val list = (panel.childFragmentManager.fragments.single() as RecommendGameFragment).binding.recyclerView
        val games = AppServices.await { (list.adapter as RecommendGameAdapter).data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("好游戏-s1"), games.map { it.displayName })
        val row = AppServices.await { // laid out as a row, once the frames run
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_game_name) != null }
        }
        assertEquals("好游戏-s1", row.findViewById<TextView>(R.id.tv_game_name)!!.text.toString())
    }

    /** J39: the panel's record entry asks the user to allow screen capture; once allowed, the recorder holds the grant for the game being played. */
    @Test
    fun allowingCaptureFromThePanelHandsTheGrantToTheRecorder() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, ViewModelModules.viewModelModule)
        // the container is up, as VirtualCore.init leaves it (the start request goes to the game through it)
        MetaCore.get().startup(app)
        HotfixConfig.baseDir = app.filesDir
        HotfixConfig.hostName = "1.0"
        HotfixConfig.ctx = app
        PluginBootstrap.started = true
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        val ball = GameAssistantFloatingBallViewLifecycle(app, app).floatingBallAdapter.createView(0)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        val activity = Robolectric.buildActivity(GameAssistantActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val panel = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.single() as GameAssistantMainPortraitFragment

        panel.startRecordView.performClick()
        val consentScreen = shadowOf(activity).nextStartedActivityForResult.intent
        val grant = Intent().putExtra("grant", 1)
        shadowOf(activity).receiveResult(consentScreen, Activity.RESULT_OK, grant)
        assertSame(grant, ScreenRecordPermit.grantResult)
        assertEquals(app.packageName, ScreenRecorder.eventLabel)
    }

    private fun titleAt(menu: RecyclerView, i: Int) = menu.getChildAt(i).findViewById<TextView>(R.id.tv_title)!!.text.toString()
}
