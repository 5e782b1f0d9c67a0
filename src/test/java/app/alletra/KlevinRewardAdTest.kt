package app.alletra

import ad.callback.AdEventCallback
import android.app.Activity
import android.os.Looper
import app.ad.startAdSdkWith
import com.tencent.klevin.ads.view.RewardAdActivity
import cg.ProjectManagerSingleton
import game.GameHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * J72/J73: the Klevin (alletra) adapter is registered by its creator class; a game's
 * rewarded-video request at a Klevin placement inits the Klevin SDK, loads its video, plays it on
 * the SDK's own screen and reports the reward and the close back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads2", "game", "org.greenrobot.eventbus"]) // the ad SDK's registrations, config and its EventBus subscriber stay in this test's sandbox
class KlevinRewardAdTest {

    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    @Test
    fun gameRewardRequestPlaysKlevinVideoAndRewards() {
        val app = RuntimeEnvironment.getApplication()
        val manager = startAdSdkWith(app, """
            {"lastTimestamp":1,
             "adPlacementList":[{"pos":7,"adLibType":1,"videoType":1,
                "parallelList":[{"unitId":"9001","type":1,"provider":"alletra","price":100}]}],
             "globalParameter":{"adProviderList":[{"provider":"alletra","appUniqueKey":"klevin-app","expireTime":30}]}}
        """.trimIndent())
        val looper = shadowOf(Looper.getMainLooper())
        assertTrue(manager.adConfigData.adaptersByName["alletra"] is AlletraAdapter)

        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GameHelper.showRewardAd(activity, "com.game.demo", "reward", 7, object : AdEventCallback {
            override fun onLoaded() { events += "onLoaded" }
            override fun onShowSkip() { events += "onShowSkip" }
            override fun onComplete() { events += "onComplete" }
            override fun onClose() { events += "onClose" }
            override fun onReport(params: Map<String, String>) { events += "onReport" }
            override fun onError(msg: String) { events += "onError $msg" }
        }, 0)
        looper.idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RewardAdActivity::class.java.name, started.component?.className)
        val adScreen = Robolectric.buildActivity(RewardAdActivity::class.java, started).setup().get()
        assertTrue(events.none { it.startsWith("onError") || it == "onComplete" })

        // The video ends after its 5 seconds: the reward (onComplete), then the close, which the
        // app's RewardVideoAd hands on as onLoaded.
        looper.idleFor(5, TimeUnit.SECONDS)
        assertEquals(listOf("onComplete", "onLoaded"), events.filter { it != "onReport" })
        assertTrue(adScreen.isFinishing)
    }
}
