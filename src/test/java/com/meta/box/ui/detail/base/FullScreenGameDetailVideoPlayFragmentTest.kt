package com.meta.box.ui.detail.base

import apiserver.AppServices
import com.meta.box.data.model.game.BraroRiaInfoRec
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.AdapterGameDetailVideoCoverBinding
import com.meta.box.party.R
import com.meta.box.ui.base.MultipleBidingAdapter
import com.meta.box.ui.detail.openDetailPage
import com.meta.box.ui.detail.origin.GameDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J24 cover video: with the detail-video toggle on, the game's video is the first cover of the
 * classic detail page; its controller's full-screen button opens the full-screen page, landscape
 * for a horizontal video; the player view sits in the video row. Own sandbox: the toggles are read once per sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.detail.base"])
class FullScreenGameDetailVideoPlayFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun coverVideoFullScreenButtonOpensTheFullScreenPage() {
        val video = BraroRiaInfoRec("http://localhost:8033/v.png", "http://localhost:8033/v.mp4", 1280, 720)
        api.server.state.games += MetaAppInfoEntity(id = 25, packageName = "com.example.game25", displayName = "视频游戏").apply { this.video = video }
        val (host, page) = openDetailPage<GameDetailFragment>(25L, "com.example.game25", mapOf("control_detail_cover_video" to "true"))
        val covers = page.binding.llTabDetail.rvGameDetailGameCover
        // the three placeholder images first, then the game's video row
        val row = AppServices.await { (covers.findViewHolderForAdapterPosition(0) as? MultipleBidingAdapter.MultiBidingViewHolder<*, *>)?.viewBinding as? AdapterGameDetailVideoCoverBinding }
        val controllerView = row.gameControllerView
        AppServices.await { controllerView.controller?.playableWrapper }
        // the player view is moved into the horizontal video's row
        assertSame(row.flWrapperHorizontal, controllerView.controller!!.playerView.parent)
        controllerView.binding.ivFullControllerFullScreen.performClick()
        AppServices.await { host.childFragmentManager.fragments.filterIsInstance<FullScreenGameDetailVideoPlayFragment>().singleOrNull() }
        assertEquals(R.id.game_detail_full_screen_video_play_fragment, host.navController.currentDestination?.id)
        assertEquals(6, host.requireActivity().requestedOrientation)
    }
}
