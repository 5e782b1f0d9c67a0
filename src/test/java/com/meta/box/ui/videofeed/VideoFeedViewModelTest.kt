package com.meta.box.ui.videofeed

import api.MetaApiService
import apiserver.AppServices
import apiserver.AppServices.await
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.video.GameInfo
import com.meta.box.data.model.video.VideoInfo
import com.meta.box.data.model.video.VideoItem
import com.meta.box.data.repository.MetaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.os.Environment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import app.data.local.SimpleDiskLruCache
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J23: the video feed opens with the videos handed in (the first page cached), drops repeats as it pages, and a like counts at once and reaches the server. */
@RunWith(RobolectricTestRunner::class)
class VideoFeedViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    private fun video(id: Long) = VideoItem(id, 10, 0, 0L, null, "作者$id", "视频$id", null,
        VideoInfo("http://localhost/video/$id.mp4", 1280, 720), null, GameInfo(1000L + id, "com.example.game$id", null, "游戏$id"), null)

    @Test
    fun preloadFirstRepeatsDroppedLikeCounted() {
        // pages of 10: videos 1..10, then 10, 11, 11, 12 (a page repeats its own and earlier videos)
        api.server.state.videos += (1L..10L).map(::video) + listOf(10L, 11L, 11L, 12L).map(::video)
        // a mounted card with room: the disk cache writes only then
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000)
        val koin = AppServices.start()
        val downloader = GameDownloaderInteractor(RuntimeEnvironment.getApplication(), koin.get(), koin.get())
        val vm = VideoFeedViewModel(koin.get<MetaApiService>() as MetaRepository, koin.get(), downloader, koin.get())
        vm.setPreloadVideos(listOf(video(5)))

        vm.getFeedVideos(true)
        val first = await { vm.videoLiveData.value?.second }
        assertEquals(listOf(5L, 1, 2, 3, 4, 6, 7, 8, 9, 10), first.map { it.itemId })
        // the server's first page is kept in the disk cache
        assertTrue(koin.get<SimpleDiskLruCache>().readString("cache_key_video_feed").contains("\"reqId\":\"req-1\""))

        vm.getFeedVideos(false)
        val more = await { vm.videoLiveData.value?.second?.takeIf { it.size > 10 } }
        assertEquals(listOf(11L, 12), more.drop(10).map { it.itemId })

        vm.like(more[1], true)
        val liked = await { vm.videoLiveData.value?.second?.get(1)?.takeIf { it.isLike == 1 } }
        assertEquals(11, liked.likeCnt)
        await { api.server.state.likedVideos.takeIf { 1L in it } }
    }
}
