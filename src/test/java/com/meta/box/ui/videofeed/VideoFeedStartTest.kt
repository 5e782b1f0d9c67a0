package com.meta.box.ui.videofeed

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import apiserver.ApiServer
import apiserver.AppServices
import com.meta.box.BuildConfig
import com.meta.box.data.model.recommend.BraroRia
import com.meta.box.data.model.video.GameInfo
import com.meta.box.data.model.video.VideoInfo
import com.meta.box.data.model.video.VideoItem
import com.meta.box.party.R
import com.meta.box.ui.home.adapter.BaseHomeAdapter
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** J23: a video row of the home feed, tapped, opens the video feed, its first page that video, the served videos after it, a page laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.videofeed"]) // a later start, in its own sandbox
class VideoFeedStartTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    @Test
    fun aHomeVideoRowOpensTheVideoPages() {
        val game = api.state.games[0]
        api.state.feedVideos[game.id] = BraroRia("v1", BuildConfig.BASE_URL + "video/home.mp4", "", 1280, 720)
        api.state.videos += (1L..3L).map { VideoItem(it, 10, 0, 0L, null, "作者$it", "视频$it", null, VideoInfo(BuildConfig.BASE_URL + "video/$it.mp4", 1280, 720), null, GameInfo(it, "com.example.game$it", null, "游戏$it"), null) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.takeIf { it.childCount > 0 } }
        // the page's buffering line loops until a video plays: frames come only as time runs, in bounded steps (vsync's own clock advance would never end)
        ShadowChoreographer.setPaused(true)
        home.findViewHolderForAdapterPosition((home.adapter as BaseHomeAdapter<*>).headerLayoutCount)!!.itemView.performClick()

        var pages: RecyclerView? = null
        val end = System.currentTimeMillis() + 10_000
        while (pages == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            val pager = activity.findViewById<ViewPager2?>(R.id.vp_video_list)
            pages = (pager?.getChildAt(0) as? RecyclerView)?.takeIf { it.childCount > 0 && (pager.adapter as VideoListAdapter).items.size > 1 }
        }
        checkNotNull(pages) { "no video page laid out" }
        val feed = (pages.parent as ViewPager2).adapter as VideoListAdapter
        assertEquals(listOf("@${game.displayName}", "作者1", "作者2", "作者3"), feed.items.map { it.authorName })
        assertEquals("@${game.displayName}", pages.getChildAt(0).findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
