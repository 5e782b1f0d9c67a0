package com.meta.box.ui.detail.origin

import android.content.Context
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import apiserver.AppServices
import apiserver.ServerState
import app.analytics.Pandora
import braroria.SharedVideoPlayerController
import androidx.fragment.app.Fragment
import com.meta.box.data.model.game.BraroRiaInfoRec
import com.meta.box.data.model.game.GameImageInfo
import com.meta.box.ui.detail.card.CardGameDetailFragment
import com.meta.box.StartProgram
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.editorschoice.DiscoverStartTest
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.view.DownloadProgressButton
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.meta.verse.lib.MetaVerseCore
import android.os.Looper
import java.io.File

/**
 * J24, J25, J30, J27 from the app's start: the first game of 首页's feed opens its classic detail page, which shows
 * the game and downloads it; a progress tick after the end leaves the end state; an engine game's 开始游戏 starts it
 * in the engine with no failure told. A later start, in its own sandbox (the start-up runs once a process).
 * J25, J26, J32 at a start after one that downloaded 游戏1: the container still has it, and my games' delete uninstalls it.
 * J24 at a start whose server turns the card pages and their cover videos on: 游戏1's video plays in the shared player, and a
 * swipe to 游戏2, which has none, leaves the player empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.detail.origin"])
class GameDetailFragmentTest {
    private val api = ApiServer().apply { if (RuntimeEnvironment.getApplication() is CoverVideoOn) coverVideoOn(state) }.start()
        .also { it.state.games[6] = it.state.games[6].copy(resType = "METAVERSE") } // 游戏7, an engine game

    @After
    fun stopApi() {
        api.stop()
    }

    /** A later start after one that downloaded 游戏1 into the container: its package and the container's list of packages in the data dir, its download finished. */
    class DownloadedEarlier : MainActivityStartTest.AgreedEarlier() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            val apps = File(base.applicationInfo.dataDir, "virtual/data/app")
            File(apps, "com.example.game1/base.apk").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(100))
            File(apps, "system/packages.ini").apply { parentFile!!.mkdirs() }.writeText("com.example.game1\n")
            MMKV.mmkvWithID("id_meta_app", MMKV.MULTI_PROCESS_MODE).putFloat("com.example.game1_download_percent", 1f)
        }
    }

    /** A later start whose server serves the card pages and their cover videos, 游戏1 with a cover image and a cover video. */
    class CoverVideoOn : MainActivityStartTest.AgreedEarlier()

    private fun coverVideoOn(state: ServerState) = with(state) {
        pandoraToggles += mapOf("control_card_game_detail" to "true", "control_detail_cover_video" to "true")
        games[0] = games[0].copy(images = listOf(GameImageInfo(games[0].iconUrl, 48, 48))).apply { video = BraroRiaInfoRec(iconUrl, "http://localhost:8033/v.mp4", 1280, 720) }
    }

    /** Taps the named game in 首页's feed (scrolled down until its row shows) and gives its detail page, of the kind [F]. */
    private inline fun <reified F : Fragment> open(activity: MainActivity, name: String = "游戏1"): F {
        val feed = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
        AppServices.await { feed.children.firstOrNull { row -> ArrayList<View>().also { row.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } ?: null.also { feed.scrollBy(0, feed.height / 2) } }.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        return AppServices.await { host.childFragmentManager.primaryNavigationFragment as? F }
    }

    @Test
    fun theHomesFirstGameOpensItsDetailPageAndDownloads() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the feed's first game, 游戏1, tapped
        val page = open<GameDetailFragment>(activity)
        AppServices.await { page.binding.rlParentGameInfo.tvGameDetailGameName.text.toString().takeIf { it == "游戏1" } }
        AppServices.await { page.binding.llTabDetail.rvGameDetailGameCover.childCount.takeIf { it > 0 } }
        // J30: with the single 简介 tab the welfare part's loading view stays hidden
        assertFalse(page.binding.welfareLayout.binding.loadingView.isShown)

        val button = page.binding.dpnGameDetailStartGame
        // the page has the game's detail (its download address): a tap before it acts on the list's name and id alone
        AppServices.await { page.getCurrentGameInfo().apkUrl }
        AppServices.await { button.mCurrentText?.toString()?.takeIf { it == "下载游戏 0.0 M" } }
        button.performClick()
        // J25: it downloads, the container installs it, and the button offers to start it
        AppServices.await { button.getState().takeIf { it == DownloadProgressButton.STATE_FINISH } }
        assertEquals("开始游戏", button.mCurrentText.toString())
        // a progress tick that comes after the end (a late one from the download's threads) leaves the end state
        page.dispatchDownloadProgress(page.getCurrentGameInfo(), 0, 0.95f)
        assertEquals(DownloadProgressButton.STATE_FINISH, button.getState())

        // J27: the engine game 游戏7's 开始游戏 makes it the engine's current game, and its start tells no failure
        activity.onBackPressedDispatcher.onBackPressed()
        val engineGame = open<GameDetailFragment>(activity, "游戏7")
        AppServices.await { engineGame.binding.dpnGameDetailStartGame.mCurrentText?.toString()?.takeIf { it == "开始游戏" } }
        ShadowToast.reset()
        engineGame.binding.dpnGameDetailStartGame.performClick()
        AppServices.await { MetaVerseCore.bridge().currentGameId().takeIf { it == "1007" } }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(application = DownloadedEarlier::class, instrumentedPackages = ["com.meta.box.ui.mygame"]) // its own sandbox
    fun aGameDownloadedAtAnEarlierStartStartsAndMyGamesDeletesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the earlier start's download put 游戏1 in my games
        runBlocking { GlobalContext.get().get<AppDatabase>().metaMyGameDao().insertGame(MyGameInfoEntity(gameId = 1001, name = "游戏1", packageName = "com.example.game1", loadPercent = 1f)) }
        // J25, J26: the container still has 游戏1 installed: its page offers to start it
        val page = open<GameDetailFragment>(activity)
        AppServices.await { page.binding.dpnGameDetailStartGame.mCurrentText?.toString()?.takeIf { it == "开始游戏" } }

        // J32: 我的游戏 -> 编辑 -> 游戏1 -> 删除 -> 确认删除: its package goes, and the container no longer has it
        activity.onBackPressedDispatcher.onBackPressed()
        DiscoverStartTest.shown<View>(activity, R.id.iv_home_download).performClick()
        DiscoverStartTest.tap("编辑")
        DiscoverStartTest.shown<RecyclerView>(activity, R.id.recycler_view) { it.childCount > 0 }.children
            .first { StartProgram.find(listOf(it), "游戏1") != null }.findViewById<View>(R.id.iv_select)!!.performClick()
        DiscoverStartTest.tap("删除")
        DiscoverStartTest.tap("确认删除")
        AppServices.await { File(activity.applicationInfo.dataDir, "virtual/data/app/com.example.game1").takeIf { !it.exists() } }
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() } // the first leaves edit mode
        // its page offers the download anew, its progress reset
        val again = open<GameDetailFragment>(activity)
        AppServices.await { again.binding.dpnGameDetailStartGame.mCurrentText?.toString()?.takeIf { it.startsWith("下载游戏") } }
    }

    @Test
    @Config(application = CoverVideoOn::class, instrumentedPackages = ["com.meta.box.ui.detail.card"]) // its own sandbox: the toggles are read once a process
    fun theCardPagesCoverVideoStopsOnASwipeToAGameWithNone() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppServices.await { Pandora.INSTANCE.getAbValue("control_detail_cover_video", false).takeIf { it } } // the start's toggles came
        val pager = open<CardGameDetailFragment>(activity).binding.pager2
        val player = GlobalContext.get().get<SharedVideoPlayerController>().player
        AppServices.await { player.currentMediaItem?.localConfiguration?.uri?.toString()?.takeIf { it.endsWith("v.mp4") } }
        pager.currentItem = 1 // swiped to 游戏2, which has no video
        AppServices.await { player.mediaItemCount.takeIf { it == 0 } }
    }
}
