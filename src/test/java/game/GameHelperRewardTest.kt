package game

import ad.callback.AdEventCallback
import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameHelperRewardTest {

    @Test
    fun aGamesRewardRequestWithNoAdConfigFailsOnceAndGrantsNoReward() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val callback = object : AdEventCallback {
            override fun onLoaded() { events += "close" }
            override fun onShowSkip() { events += "skip" }
            override fun onComplete() { events += "reward" }
            override fun onClose() { events += "click" }
            override fun onReport(params: MutableMap<String, String>?) { events += "show" }
            override fun onError(msg: String?) { events += "error $msg" }
        }

        GameHelper.showRewardAd(activity, "com.example.game", "", 1, callback, 3000L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("error ad config missing"), events)
    }
}
