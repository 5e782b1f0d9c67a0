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
}
