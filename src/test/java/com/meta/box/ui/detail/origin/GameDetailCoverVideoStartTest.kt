package com.meta.box.ui.detail.origin

import android.os.Looper
import com.meta.box.party.R
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView
import com.meta.box.ui.detail.card.CardCoverVideoStartTest
import apiserver.AppServices
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** J24 at a start on Wi-Fi whose server turns the cover videos on: on 游戏1's classic page, its video paused with its control shows the big ▶, which plays it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardCoverVideoStartTest.OnWifi::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.detail.origin"])
class GameDetailCoverVideoStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = CardCoverVideoStartTest.coverVideoServer()
    }

    @Test
    fun aVideoPausedWithItsControlShowsTheBigPlayButton() {
        val covers = GameDetailFragmentTest.open<GameDetailFragment>(CardCoverVideoStartTest.start()).binding.llTabDetail.rvGameDetailGameCover
        val player = CardCoverVideoStartTest.playing()
        val controls = AppServices.await { covers.findViewById<GameDetailCoverVideoPlayerControllerView?>(R.id.game_controller_view) }
        controls.binding.root.performClick() // the full controls show
        controls.binding.ivFullControllerPlay.performClick()
        assertFalse(player.isPlaying())
        val big = controls.binding.ivBigPausedButton
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        assertTrue(big.isShown && big.width > 0)
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS) // the controls have hidden themselves again
        assertTrue(big.isShown && big.width > 0)
        big.performClick()
        assertTrue(player.isPlaying())
    }
}
