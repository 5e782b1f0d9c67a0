package com.meta.box.ui.detail.inout

import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import com.meta.box.party.R
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView
import com.meta.box.ui.detail.card.CardCoverVideoStartTest
import com.meta.box.ui.detail.origin.GameDetailFragmentTest
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J24 at a start on Wi-Fi whose server turns the in-out pages and the cover videos on: on 游戏1's in-out page a tap on the playing video pauses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardCoverVideoStartTest.OnWifi::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.detail.inout"])
class InOutCoverVideoStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = CardCoverVideoStartTest.coverVideoServer("party_in_and_out" to "true")
    }

    @Test
    fun aTapOnThePlayingVideoPausesIt() {
        val pages = GameDetailFragmentTest.open<GameDetailInOutFragment>(CardCoverVideoStartTest.start()).binding.pager2.getChildAt(0) as RecyclerView
        val player = CardCoverVideoStartTest.playing()
        val controls = AppServices.await { pages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<GameDetailCoverVideoPlayerControllerView?>(R.id.game_controller_view) }
        controls.binding.root.performClick()
        assertFalse(player.isPlaying())
    }
}
