package com.meta.box.ui.detail.origin

import apiserver.AppServices
import apiserver.AppServices.await
import app.welfare.GameWelfareViewModelDelegate
import com.meta.box.data.model.game.MetaAppInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J24 (data of the detail page): a known game's detail is shown, an unknown one reports the error
 * the page shows instead, and each visit of the page is counted.
 */
@RunWith(RobolectricTestRunner::class)
class GameDetailViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun knownGameLoadsUnknownOneFailsAndVisitsAreCounted() {
        api.server.state.games += MetaAppInfoEntity(id = 24, packageName = "com.example.detail24", displayName = "详情游戏")
        val repository = AppServices.repository()
        val known = GameDetailViewModel(GameWelfareViewModelDelegate(repository))
        known.getGameDetailInfo(null, 24L, 1, 200, 200)
        assertEquals("详情游戏", await { known.gameDataLiveData.value }.displayName)
        assertEquals(false, known.gameDataErrorLiveData.value)

        val unknown = GameDetailViewModel(GameWelfareViewModelDelegate(repository))
        unknown.getGameDetailInfo(null, 99L, 1, 200, 200)
        assertTrue(await { unknown.gameDataErrorLiveData.value })

        assertEquals(1L, known.getGameDetailEnteredTimes("com.example.detail24"))
        assertEquals(2L, known.getGameDetailEnteredTimes("com.example.detail24"))
    }

    /** A rating request that fails (a game the catalogue doesn't know) leaves no rating; a later one still shows. */
    @Test
    fun failedRatingLeavesNoRatingAndALaterOneShows() {
        api.server.state.games += MetaAppInfoEntity(id = 24, packageName = "com.example.detail24", rating = 8.6)
        val viewModel = GameDetailViewModel(GameWelfareViewModelDelegate(AppServices.repository()))
        val failed = viewModel.getRating(99L)
        await { failed.isCompleted.takeIf { it } }
        // A crash of the collector ends the job cancelled; the app would die of it.
        assertFalse(failed.isCancelled)
        assertNull(viewModel.ratingLiveData.value)
        viewModel.getRating(24L)
        assertEquals(8.6f, await { viewModel.ratingLiveData.value }.rating)
    }
}
