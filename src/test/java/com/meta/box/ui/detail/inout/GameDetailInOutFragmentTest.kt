package com.meta.box.ui.detail.inout

import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import com.meta.box.databinding.AdapterInOutBinding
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
 * J24 in-out layout: with the in-and-out toggle on, a list's GameDetailNavigation opens the
 * gameDetailInOut destination, whose first page shows the game under the name the API gives it and
 * whose pager holds the API's feed of games to swipe through.
 * Own sandbox: the toggles are read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.detail.inout"])
class GameDetailInOutFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun inOutPageShowsTheGameAndTheFeedAfterIt() {
        val (host, page) = openDetailPage<GameDetailInOutFragment>(1001L, "com.example.game1", mapOf("party_in_and_out" to "true"))
        assertEquals(R.id.gameDetailInOut, host.navController.currentDestination?.id)
        val pager = page.binding.pager2
        AppServices.await { pager.adapter?.itemCount?.takeIf { it == 10 } }
        val list = pager.getChildAt(0) as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val first = AppServices.await { list.findViewHolderForAdapterPosition(0) as BaseVBViewHolder<AdapterInOutBinding>? }
        AppServices.await { first.binding.rlGameDes.tvGameDetailGameName.text.toString().takeIf { it == "游戏1" } }
    }
}
