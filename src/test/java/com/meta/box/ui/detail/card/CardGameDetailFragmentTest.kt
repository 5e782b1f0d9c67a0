package com.meta.box.ui.detail.card

import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import braroria.SharedVideoPlayerController
import com.meta.box.data.model.game.BraroRiaInfoRec
import com.meta.box.data.model.game.GameImageInfo
import com.meta.box.databinding.AdapterCardGameDetailBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.detail.openDetailPage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J24 card layout: with the card toggle on, a list's GameDetailNavigation opens the
 * card_game_detail destination, whose first card shows the game under the name the API gives it and
 * whose pager holds the API's feed of game cards; with the cover-video toggle on, the first card's video plays in
 * the shared player and a swipe to a card with no video leaves the player empty.
 * Own sandbox: the toggles are read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.detail.card"])
class CardGameDetailFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun cardPageShowsTheGameAndTheFeedAfterIt() {
        val games = api.server.state.games // 游戏1 with a cover image and a cover video
        games[0] = games[0].copy(images = listOf(GameImageInfo(games[0].iconUrl, 48, 48))).apply { video = BraroRiaInfoRec(iconUrl, "http://localhost:8033/v.mp4", 1280, 720) }
        val (host, page) = openDetailPage<CardGameDetailFragment>(1001L, "com.example.game1", mapOf("control_card_game_detail" to "true", "control_detail_cover_video" to "true"))
        assertEquals(R.id.card_game_detail, host.navController.currentDestination?.id)
        val pager = page.binding.pager2
        AppServices.await { pager.adapter?.itemCount?.takeIf { it == 10 } }
        val list = pager.getChildAt(0) as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val first = AppServices.await { list.findViewHolderForAdapterPosition(0) as BaseVBViewHolder<AdapterCardGameDetailBinding>? }
        AppServices.await { first.binding.tvGameDetailGameName.text.toString().takeIf { it == "游戏1" } }
        val player = GlobalContext.get().get<SharedVideoPlayerController>().player
        AppServices.await { player.currentMediaItem?.localConfiguration?.uri?.toString()?.takeIf { it.endsWith("v.mp4") } }
        pager.currentItem = 1 // swiped to 游戏2, which has no video
        AppServices.await { player.mediaItemCount.takeIf { it == 0 } }
    }
}
