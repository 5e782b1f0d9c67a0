package com.meta.box.ui.developer

import android.os.Looper
import apiserver.AppServices
import apiserver.DeveloperRoutes
import apiserver.rootGraphAt
import app.di.ViewModelModules
import app.kv.DataStores
import app.mgs.cachedGameCodes
import com.meta.box.data.model.ReviewGameInfo
import com.meta.box.data.model.VersionInfo
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J84: the review-game page opened with a token searches it, shows the game and keeps its code for the game's start. */
@RunWith(RobolectricTestRunner::class)
class DeveloperReviewGameFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aTokenShowsItsReviewGame() {
        DeveloperRoutes.reviewGames["rv-1"] = ReviewGameInfo("rv-1", "审核中的游戏", "com.review.game", "", "说明", emptyList(),
            listOf(VersionInfo("viewer-1", "1", "1.0.0", 2, "", "2026-01-01", 4)))
        val koin = AppServices.start()
        koin.loadModules(listOf(ViewModelModules.viewModelModule))
        val host = rootGraphAt(R.id.devReviewGame, DeveloperReviewGameFragmentArgs("rv-1").toBundle())
        val page = host.childFragmentManager.primaryNavigationFragment as DeveloperReviewGameFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the search waits out its debounce

        AppServices.await { page.binding.tvGameDetailGameName.text.toString().ifEmpty { null } }
        assertEquals("审核中的游戏", page.binding.tvGameDetailGameName.text.toString())
        assertEquals("rv-1", cachedGameCodes["com.review.game"])
        assertEquals("rv-1", koin.get<DataStores>().getMgsKV().getMgsGameConfigMap()!!["com.review.game"]!!.gameId)
    }
}
