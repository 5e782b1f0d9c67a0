package kuaishou.adapter

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import app.ad.requestGameRewardAd
import app.ad.startAdSdkWith
import cg.ProjectManagerSingleton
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
 * J72/J73: the ad SDK's start registers the Kuaishou adapter by its creator class; a game's
 * rewarded-video request at a Kuaishou placement inits the Kuaishou SDK, loads its video, plays
 * it over the game and reports the reward and the close back (the ad pool is filled through the
 * app's own load manager from the stored ad config).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads2", "game"]) // the ad SDK's registrations and config stay in this test's sandbox
class KuaishouRewardAdTest {

    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    @Test
    fun gameRewardRequestPlaysKuaishouVideoAndRewards() {
        val app = RuntimeEnvironment.getApplication()
        val manager = startAdSdkWith(app, """
            {"lastTimestamp":1,
             "adPlacementList":[{"pos":7,"adLibType":1,"videoType":1,
                "parallelList":[{"unitId":"9001","type":1,"provider":"kuaishou","price":100}]}],
             "globalParameter":{"adProviderList":[{"provider":"kuaishou","appUniqueKey":"ks-app","expireTime":30}]}}
        """.trimIndent())
        val looper = shadowOf(Looper.getMainLooper())
        assertTrue(manager.adConfigData.adaptersByName["kuaishou"] is KuaishouAdapter)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = requestGameRewardAd(activity, 7)
        looper.idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(1, content.childCount)
        assertTrue(events.none { it.startsWith("onError") || it == "onComplete" })

        // The video ends after its 5 seconds: the reward (onComplete), then the close, which the
        // app's RewardVideoAd hands on as onLoaded.
        looper.idleFor(5, TimeUnit.SECONDS)
        assertEquals(listOf("onComplete", "onLoaded"), events.filter { it != "onReport" })
        assertEquals(0, content.childCount)
    }
}
