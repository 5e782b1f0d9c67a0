package com.meta.box.ui.detail.origin

import android.content.Context
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import apiserver.AppServices
import androidx.fragment.app.Fragment
import com.meta.box.StartProgram
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.toMyGameInfo
import app.kv.DataStores
import com.meta.box.party.R
import com.meta.box.ui.editorschoice.DiscoverStartTest
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.mygame.MyGameFragment
import com.meta.box.ui.mygame.MyGamePageFragment
import com.meta.box.ui.view.DownloadProgressButton
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.meta.verse.lib.MetaVerseCore
import android.os.Looper
import java.io.File

/**
 * J24, J25, J30, J27 from the app's start: the first game of 首页's feed opens its classic detail page, which shows
 * the game and downloads it; a progress tick after the end leaves the end state; an engine game's 开始游戏 starts it
 * in the engine with no failure told. A later start, in its own sandbox (the start-up runs once a process).
 * J25, J26, J32 at a start after one that downloaded 游戏1: the container still has it, and my games' delete uninstalls it and drops it from my games.
 * J34 at a start with the storage nearly full: the space clean-up deletes the games of my games that the server names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.detail.origin"])
class GameDetailFragmentTest {
    companion object {
        // up before each start: 游戏7 an engine game; the space management switched on (J34)
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart { games[6] = games[6].copy(resType = "METAVERSE"); pandoraToggles["control_space_management_recommend"] = "true" }

        /** Taps the named game in 首页's feed (scrolled down until its row shows) and gives its detail page, of the kind [F]. */
        inline fun <reified F : Fragment> open(activity: MainActivity, name: String = "游戏1"): F {
            val feed = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
            AppServices.await { feed.children.firstOrNull { row -> ArrayList<View>().also { row.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } ?: null.also { feed.scrollBy(0, feed.height / 2) } }.performClick()
            val host = activity.supportFragmentManager.primaryNavigationFragment!!
            return AppServices.await { host.childFragmentManager.primaryNavigationFragment as? F }
        }
    }

    /** A later start after one that downloaded 游戏1 into the container: its package and the container's list of packages in the data dir, its download finished. */
    open class DownloadedEarlier : MainActivityStartTest.AgreedEarlier() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            val apps = File(base.applicationInfo.dataDir, "virtual/data/app")
            File(apps, "com.example.game1/base.apk").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(100))
            File(apps, "system/packages.ini").apply { parentFile!!.mkdirs() }.writeText("com.example.game1\n")
            MMKV.mmkvWithID("id_meta_app", MMKV.MULTI_PROCESS_MODE).putFloat("com.example.game1_download_percent", 1f)
        }
    }

    /** A later start with the storage nearly full (a sixteenth free), after starts that left 游戏1 installed in the container and 游戏2 downloaded but not installed (继续下载), both in my games, and kept the remote config's space-management switch. */
    class StorageNearlyFull : DownloadedEarlier() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            ShadowStatFs.registerStats("/", 16_000_000, 1_000_000, 1_000_000)
            File(base.applicationInfo.dataDir, "virtual/data/app/com.example.game2/base.apk").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(100))
            MMKV.mmkvWithID("id_meta_app", MMKV.MULTI_PROCESS_MODE).putFloat("com.example.game2_download_percent", 1f)
            MMKV.mmkvWithID("pandora_cache", MMKV.MULTI_PROCESS_MODE).putString("key_ab_config_json", """{"control_space_management_recommend":{"val":"true"}}""")
            // my games as a finished download leaves them (MyGameInfoUpdater), in the app's database
            Room.databaseBuilder(base, AppDatabase::class.java, "eds.database").build().apply {
                runBlocking { for (i in 1..2) MetaAppInfoEntity(id = 1000L + i, packageName = "com.example.game$i", displayName = "游戏$i").let { metaAppDao().insertAppInfo(it); metaMyGameDao().insertGame(it.toMyGameInfo().apply { loadPercent = 1f }) } }
            }.close()
        }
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
        AppServices.await { activity.findViewById<View>(R.id.cl_bottom_handle)!!.takeIf { !it.isShown } } // the delete left edit mode
        activity.onBackPressedDispatcher.onBackPressed()
        // its page offers the download anew, its progress reset
        val again = open<GameDetailFragment>(activity)
        AppServices.await { again.binding.dpnGameDetailStartGame.mCurrentText?.toString()?.takeIf { it.startsWith("下载游戏") } }
        // my games reopened: its row left the database, so neither 我的游戏 nor 历史玩过 lists it
        activity.onBackPressedDispatcher.onBackPressed()
        DiscoverStartTest.shown<View>(activity, R.id.iv_home_download).performClick()
        val myGames = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? MyGameFragment }
        DiscoverStartTest.tap(activity.getString(R.string.history_played))
        AppServices.await { myGames.childFragmentManager.fragments.filterIsInstance<MyGamePageFragment>().takeIf { pages -> pages.size == 2 && pages.all { it.binding.tvEmpty.visibility == View.VISIBLE } } }
        assertNull(StartProgram.find(StartProgram.windows(), "游戏1"))
    }

    @Test
    @Config(application = StorageNearlyFull::class, instrumentedPackages = ["app.interactor"]) // its own sandbox
    fun aStartWithTheStorageNearlyFullCleansTheGamesTheServerNames() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // J34: the start's space check names both games, and the clean-up deletes them to its end
        AppServices.await { GlobalContext.get().get<DataStores>().getPlayedGameStore().getLastSpaceManagementTimestamp().takeIf { it > 0 } }
        assertFalse(File(activity.applicationInfo.dataDir, "virtual/data/app/com.example.game2").exists())
        // both pages offer the download anew: not installed, their progress reset
        for (name in listOf("游戏1", "游戏2")) {
            val page = open<GameDetailFragment>(activity, name)
            AppServices.await { page.binding.dpnGameDetailStartGame.mCurrentText?.toString()?.takeIf { it.startsWith("下载游戏") } }
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
