package app.interactor

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Video prefetch: a queued url's first 512000 bytes are written to the video cache and the task leaves the queue. */
@RunWith(RobolectricTestRunner::class)
class VideoCacheInteractorTest {
    @Test
    fun queuedUrlIsWrittenToTheCache() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(600_000))))
            val url = server.url("/feed/v1.mp4").toString()
            val videoCache = VideoCacheInteractor(RuntimeEnvironment.getApplication())
            assertTrue(!VideoCacheInteractor.isCached(videoCache, url, 0, 0, 6))

            VideoCacheInteractor.cacheUrls(videoCache, listOf(url), 0, 0, false, 6)
            val end = System.currentTimeMillis() + 10_000
            while (!VideoCacheInteractor.isCached(videoCache, url, 0, 0, 6) && System.currentTimeMillis() < end) Thread.sleep(20)
            assertTrue(VideoCacheInteractor.isCached(videoCache, url, 0, 0, 6))
            assertTrue(videoCache.cacheTaskQueue.isEmpty())
        }
    }
}
