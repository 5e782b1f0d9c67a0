package ad.feed

import ad.config.AdInfo2
import android.app.Activity
import android.os.Looper
import app.ad.toutiao.ToutiaoFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTImage
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.function.ad.feed.InFeedAdLoadStatus
import com.meta.box.function.ad.feed.InFeedAdTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/**
 * J77: the home list's in-feed ads load one task at a time; a task whose screen is gone, or
 * whose position has no ad config, ends as SHOW_ERROR and hands the loader to the next waiting
 * task, and loading stops when none waits.
 */
@RunWith(RobolectricTestRunner::class)
class InFeedAdControllerTest {

    private fun info() = RecommendGameInfo(hasRec = 1, isCache = false, cacheType = 0).apply { isAdvertising = true }

    @Test
    fun failedTasksHandTheLoaderOnThenFreeIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gone = InFeedAdTask(WeakReference(null), 0, info())
        val live = InFeedAdTask(WeakReference(activity), 1, info())
        InFeedAdController.taskMap[0] = gone
        InFeedAdController.taskMap[1] = live

        InFeedAdController.realLoadInFeedAd(gone)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(InFeedAdLoadStatus.SHOW_ERROR, InFeedAdController.taskMap[0]!!.loadStatus)
        assertEquals(InFeedAdLoadStatus.SHOW_ERROR, InFeedAdController.taskMap[1]!!.loadStatus)
        assertEquals(InFeedAdLoadStatus.SHOW_ERROR, live.info.inFeedAdLoadStatus)
        assertFalse(InFeedAdController.loading.get())
    }

    @Test
    fun toutiaoFeedAdWithoutIconBuildsItsView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = ToutiaoFeedAd()
        ad.adInfo = AdInfo2.AdInfoBuilder().build()
        ad.feedAd = object : TTFeedAd() {
            override fun getIcon(): TTImage? = null
        }

        assertNotNull(ad.createAdView(activity))
    }
}
