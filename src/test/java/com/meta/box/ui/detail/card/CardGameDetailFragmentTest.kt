package com.meta.box.ui.detail.card

import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import com.meta.box.databinding.AdapterCardGameDetailBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.detail.openDetailPage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J24 card layout: with the card toggle on, a list's GameDetailNavigation opens the
 * card_game_detail destination, whose first card shows the game under the name the API gives it and
 * whose pager holds the API's feed of game cards.
 * Own sandbox: the toggles are read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.detail.card"])
class CardGameDetailFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun cardPageShowsTheGameAndTheFeedAfterIt() {
        val (host, page) = openDetailPage<CardGameDetailFragment>(1001L, "com.example.game1", mapOf("control_card_game_detail" to "true"))
        assertEquals(R.id.card_game_detail, host.navController.currentDestination?.id)
        val pager = page.binding.pager2
        AppServices.await { pager.adapter?.itemCount?.takeIf { it == 10 } }
        val list = pager.getChildAt(0) as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val first = AppServices.await { list.findViewHolderForAdapterPosition(0) as BaseVBViewHolder<AdapterCardGameDetailBinding>? }
        AppServices.await { first.binding.tvGameDetailGameName.text.toString().takeIf { it == "游戏1" } }
    }
}
