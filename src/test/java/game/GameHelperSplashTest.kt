package game

import ad.callback.AdSkipCallback
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameHelperSplashTest {

    @Test
    fun aColdSplashWithNoAdConfigEndsWithTheConfigErrorAndShowsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val events = mutableListOf<String>()
        val callback = object : AdSkipCallback {
            override fun onLoaded() { events += "close" }
            override fun onShow() { events += "show" }
            override fun onShowSkip() { events += "skip" }
            override fun onClose() { events += "click" }
            override fun onError(code: Int, msg: String?) { events += "error $code" }
        }

        GameHelper.showSplashAd(5, activity, container, callback, 3000L, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("error 1013"), events)
        assertEquals(0, container.childCount)
    }
}
