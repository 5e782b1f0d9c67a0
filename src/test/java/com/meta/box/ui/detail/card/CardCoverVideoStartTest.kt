package com.meta.box.ui.detail.card

import apiserver.AppServices
import app.analytics.Pandora
import braroria.SharedVideoPlayerController
import com.meta.box.data.model.game.BraroRiaInfoRec
import com.meta.box.data.model.game.GameImageInfo
import com.meta.box.ui.detail.origin.GameDetailFragmentTest
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J24 at a start whose server turns the card pages and their cover videos on: 游戏1's video plays in the shared player,
 * and a swipe to 游戏2, which has none, leaves the player empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.detail.card"])
class CardCoverVideoStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            pandoraToggles += mapOf("control_card_game_detail" to "true", "control_detail_cover_video" to "true")
            games[0] = games[0].copy(images = listOf(GameImageInfo(games[0].iconUrl, 48, 48))).apply { video = BraroRiaInfoRec(iconUrl, "http://localhost:8033/v.mp4", 1280, 720) }
        }
    }

    @Test
    fun theCardPagesCoverVideoStopsOnASwipeToAGameWithNone() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppServices.await { Pandora.INSTANCE.getAbValue("control_detail_cover_video", false).takeIf { it } } // the start's toggles came
        val pager = GameDetailFragmentTest.open<CardGameDetailFragment>(activity).binding.pager2
        val player = GlobalContext.get().get<SharedVideoPlayerController>().player
        AppServices.await { player.currentMediaItem?.localConfiguration?.uri?.toString()?.takeIf { it.endsWith("v.mp4") } }
        pager.currentItem = 1 // swiped to 游戏2, which has no video
        AppServices.await { player.mediaItemCount.takeIf { it == 0 } }
    }
}
