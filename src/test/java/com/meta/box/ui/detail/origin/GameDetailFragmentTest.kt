package com.meta.box.ui.detail.origin

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import apiserver.AppServices
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.view.DownloadProgressButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.meta.verse.lib.MetaVerseCore
import android.os.Looper

/**
 * J24, J25, J30, J27 from the app's start: the first game of 首页's feed opens its classic detail page, which shows
 * the game and downloads it; a progress tick after the end leaves the end state; an engine game's 开始游戏 starts it
 * in the engine with no failure told. A later start, in its own sandbox (the start-up runs once a process).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.detail.origin"])
class GameDetailFragmentTest {
    private val api = ApiServer().start().also { it.state.games[6] = it.state.games[6].copy(resType = "METAVERSE") } // 游戏7, an engine game

    @After
    fun stopApi() {
        api.stop()
    }

    @Test
    fun theHomesFirstGameOpensItsDetailPageAndDownloads() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        fun open(name: String): GameDetailFragment {
            val feed = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
            // 首页's feed scrolled down until the named game's row shows
            AppServices.await { feed.children.firstOrNull { row -> ArrayList<View>().also { row.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } ?: null.also { feed.scrollBy(0, feed.height / 2) } }.performClick()
            return AppServices.await { host.childFragmentManager.primaryNavigationFragment as? GameDetailFragment }
        }
        // the feed's first game, 游戏1, tapped
        val page = open("游戏1")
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
        val engineGame = open("游戏7")
        AppServices.await { engineGame.binding.dpnGameDetailStartGame.mCurrentText?.toString()?.takeIf { it == "开始游戏" } }
        ShadowToast.reset()
        engineGame.binding.dpnGameDetailStartGame.performClick()
        AppServices.await { MetaVerseCore.bridge().currentGameId().takeIf { it == "1007" } }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
