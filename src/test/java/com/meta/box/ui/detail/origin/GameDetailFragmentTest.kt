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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J24, J25, J30 from the app's start: the first game of 首页's feed opens its classic detail page, which shows
 * the game and downloads it; a progress tick after the end leaves the end state. A later start, in its own sandbox
 * (the start-up runs once a process).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.detail.origin"])
class GameDetailFragmentTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    @Test
    fun theHomesFirstGameOpensItsDetailPageAndDownloads() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the feed's first game, 游戏1, tapped
        AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.let { feed -> feed.children.firstOrNull { row -> ArrayList<View>().also { row.findViewsWithText(it, "游戏1", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } } }.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        val page = AppServices.await { host.childFragmentManager.primaryNavigationFragment as? GameDetailFragment }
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
    }
}
