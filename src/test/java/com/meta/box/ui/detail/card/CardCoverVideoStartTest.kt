package com.meta.box.ui.detail.card

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.descendants
import apiserver.AppServices
import app.analytics.Pandora
import braroria.SharedVideoPlayerController
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meta.box.data.model.game.BraroRiaInfoRec
import com.meta.box.data.model.game.GameImageInfo
import com.meta.box.party.R
import com.meta.box.ui.detail.origin.GameDetailFragmentTest
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * J24 at a start on Wi-Fi whose server turns the card pages and their cover videos on: the swipe guide counts down on its
 * button; 游戏1's video plays in the shared player with the screen kept on, its cover gives way to it, and the library's
 * own controls stay hidden; a swipe to 游戏2, which has none, leaves the player empty and paused, the screen no longer kept on,
 * and a swipe back plays 游戏1's video again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardCoverVideoStartTest.OnWifi::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.detail.card"])
class CardCoverVideoStartTest {
    companion object {
        /** The API stand-in of a start with the cover videos on, and [toggles]: 游戏1 has a cover image and a video, 3 s of silence (the JVM has no video decoder). */
        fun coverVideoServer(vararg toggles: Pair<String, String>) = AppServices.ServerBeforeStart {
            pandoraToggles += mapOf("control_detail_cover_video" to "true", *toggles)
            games[0] = games[0].copy(images = listOf(GameImageInfo(games[0].iconUrl, 48, 48))).apply { video = BraroRiaInfoRec(iconUrl, "http://localhost:8033/v.mp4", 1280, 720) }
        }.apply {
            server.route("GET", "v.mp4") {
                MockResponse().setBody(Buffer().write(ByteBuffer.allocate(44 + 48_000).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 48_000)
                    .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16_000).putShort(2).putShort(16).put("data".toByteArray()).putInt(48_000).array()))
            }
        }

        @JvmField
        @ClassRule
        val api = coverVideoServer("control_card_game_detail" to "true", "control_guide_showing_on_game_detail_open_times" to "1")

        /** Starts the app, with a moment for its first look at the network, and waits for the start's toggles. */
        fun start(): MainActivity {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            AppServices.await { Pandora.INSTANCE.getAbValue("control_detail_cover_video", false).takeIf { it } }
            return activity
        }

        /** The shared player, once it plays 游戏1's video. */
        fun playing(): SharedVideoPlayerController = AppServices.await {
            GlobalContext.get().get<SharedVideoPlayerController>().takeIf { it.isPlaying() && it.player.currentMediaItem?.localConfiguration?.uri?.toString()?.endsWith("v.mp4") == true }
        }
    }

    /** A later start with the phone on Wi-Fi (its mobile network off). */
    class OnWifi : MainActivityStartTest.AgreedEarlier() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            fun info(type: Int, on: Boolean) = ShadowNetworkInfo.newInstance(if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED)
            shadowOf(base.getSystemService(ConnectivityManager::class.java)).apply {
                setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false))
                setActiveNetworkInfo(info(ConnectivityManager.TYPE_WIFI, true).also { setNetworkInfo(ConnectivityManager.TYPE_WIFI, it) })
            }
        }
    }

    @Test
    fun theCardPagesCoverVideoStopsOnASwipeToAGameWithNone() {
        val activity = start()
        val pager = GameDetailFragmentTest.open<CardGameDetailFragment>(activity).binding.pager2
        // the swipe guide counts down on its button, a second a number, then closes
        val known = AppServices.await { activity.findViewById<TextView?>(R.id.tv_i_known)?.takeIf { it.isShown } }
        assertEquals("我知道了（3）", known.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals("我知道了（2）", known.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertFalse(known.isShown)
        // on Wi-Fi the video plays by itself, the screen kept on meanwhile
        val player = playing()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // the page's own controls are over the video, none of the library's
        val playerView = AppServices.await { (pager as ViewGroup).descendants.filterIsInstance<StyledPlayerView>().firstOrNull() }
        assertFalse(playerView.findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_controller)!!.isShown)
        // its cover gives way once the video has moved on and its first frame shows (told as a device's decoder tells it)
        val cover = pager.findViewById<ImageView>(R.id.iv_card_game_detail_cover_video_cover_horizontal)!!
        val frames = { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }
        AppServices.await { frames(); player.progressCollector.progress.value.takeIf { it.progress > 0 } }
        assertTrue(cover.isShown)
        player.onRenderedFirstFrame()
        AppServices.await { frames(); cover.takeIf { !it.isShown } }
        pager.currentItem = 1 // swiped to 游戏2, which has no video
        AppServices.await { player.player.mediaItemCount.takeIf { it == 0 } }
        // nothing plays there, so the screen is no longer kept on; a swipe back plays 游戏1's video again, the screen kept on
        AppServices.await { (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON).takeIf { it == 0 && !player.isPlaying() } }
        pager.currentItem = 0
        playing()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
