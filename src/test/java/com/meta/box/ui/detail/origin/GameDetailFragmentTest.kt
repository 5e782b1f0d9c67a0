package com.meta.box.ui.detail.origin

import apiserver.AppServices
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.detail.openGameDetail
import com.meta.box.ui.view.DownloadProgressButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J24 classic layout: GameDetailNavigation opens the gameDetail destination, which shows the name
 * the API gives for the game and a start button that offers the download of a game not yet downloaded.
 * Own sandbox: the page counts its visit in the shared store that GameDetailViewModelTest reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.detail.origin"])
class GameDetailFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun detailPageShowsTheGameFromTheApiAndItsStartButton() {
        api.server.state.games += MetaAppInfoEntity(id = 24, packageName = "com.example.game24", displayName = "详情游戏", fileSize = 5L * 1048576)
        val (host, page) = openGameDetail(24L, "com.example.game24")
        assertEquals(R.id.gameDetail, host.navController.currentDestination?.id)
        AppServices.await { page.binding.rlParentGameInfo.tvGameDetailGameName.text.toString().takeIf { it == "详情游戏" } }
        // the cover list lays out its rows on the page
        AppServices.await { page.binding.llTabDetail.rvGameDetailGameCover.childCount.takeIf { it > 0 } }
        // not downloaded: the button offers the download with the game's size
        AppServices.await { page.binding.dpnGameDetailStartGame.mCurrentText?.toString()?.takeIf { it == "下载游戏 5.0 M" } }
        assertEquals(DownloadProgressButton.STATE_NORMAL, page.binding.dpnGameDetailStartGame.getState())
        // J30: with the single 简介 tab the welfare part's loading view stays hidden
        assertFalse(page.binding.welfareLayout.binding.loadingView.isShown)
    }

    /** J25: a download that fails (a game served without a download address) offers 重新下载, and the progress tick that comes after the failure leaves it so. */
    @Test
    fun aTickAfterAFailedDownloadLeavesTheRetry() {
        api.server.state.games += MetaAppInfoEntity(id = 25, packageName = "com.example.game25", displayName = "无地址游戏", fileSize = 5L * 1048576)
        val (_, page) = openGameDetail(25L, "com.example.game25")
        val button = page.binding.dpnGameDetailStartGame
        AppServices.await { button.mCurrentText?.toString()?.takeIf { it == "下载游戏 5.0 M" } }
        var ticked = false
        GlobalContext.get().get<GameDownloaderInteractor>().addDownloadCallback(object : GameDownloaderInteractor.EmptyDownloadCallback() {
            override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, type: Int) { ticked = true }
        })
        button.performClick()
        AppServices.await { ticked.takeIf { it } }
        // the page hears the failure on the main thread, maybe after the tick: the end state comes and stays
        AppServices.await { button.getState().takeIf { it == DownloadProgressButton.STATE_DOWNLOAD_ERROR } }
        assertEquals("重新下载", button.mCurrentText.toString())
    }
}
