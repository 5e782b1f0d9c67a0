package splashad

import ad.config.AdInfo2
import ad.meta.AdInteractionListener
import adapi.AdErrorListener
import aderror.AdError2
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * J03 (the Mintegral splash unit): a show without a container fails first, a show before the
 * load fails as not ready; a loaded splash is shown, reported as exposure and closes when its
 * time is over.
 */
@RunWith(RobolectricTestRunner::class)
class SplashAdAdapterTest {

    @Test
    fun showNeedsContainerThenLoadAndClosesAfterItsTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val adapter = SplashAdAdapter()
        adapter.adInfo = AdInfo2.AdInfoBuilder().apply { unitId = "unit-5"; provider = "Mintegral"; pos = 5 }.build()
        adapter.adListener = object : AdErrorListener {
            override fun onLoadFailed(error: AdError2) { events += "loadFailed ${error.code}" }
            override fun onLoadSuccess() { events += "loaded" }
        }
        adapter.adCallback = object : AdInteractionListener {
            override fun onAdError(err: AdError2) { events += "error ${err.code}" }
            override fun onAdClick() { events += "click" }
            override fun onAdClose() { events += "close" }
            override fun onAdShow(params: Map<String, String>) { events += "show ${params["ssp_unit_id"]}" }
        }
        val container = FrameLayout(activity)
        val looper = shadowOf(Looper.getMainLooper())

        adapter.show(activity, null)
        adapter.show(activity, container)
        looper.idle()
        assertEquals(listOf("error ${AdError2.CONTAINER_NULL.code}", "error ${AdError2.NOT_READY.code}"), events)

        events.clear()
        adapter.loadAd(activity)
        looper.idle()
        adapter.show(activity, container)
        looper.idle()
        assertEquals(listOf("loaded", "show unit-5"), events)
        assertEquals(1, container.childCount)

        looper.idleFor(5, TimeUnit.SECONDS)
        assertEquals(listOf("loaded", "show unit-5", "close"), events)
    }
}
