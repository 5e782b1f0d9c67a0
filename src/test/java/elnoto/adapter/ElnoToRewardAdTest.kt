package elnoto.adapter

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
 * J72/J73: the ad SDK's start registers the GroMore (ElnoTo) mediation adapter by its creator
 * class; a game's rewarded-video request at an ElnoTo placement initialises the mediation SDK with
 * the provider's app id, loads the mediated video once its config is there, plays it over the game
 * and reports the reward and the close back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads2", "game", "com.bytedance.msdk"]) // registrations, config and the SDK's init stay in this sandbox
class ElnoToRewardAdTest {

    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    @Test
    fun gameRewardRequestPlaysMediatedVideoAndRewards() {
        val app = RuntimeEnvironment.getApplication()
        val manager = startAdSdkWith(app, """
            {"lastTimestamp":1,
             "adPlacementList":[{"pos":7,"adLibType":1,"videoType":1,
                "parallelList":[{"unitId":"gm-reward-1","type":1,"provider":"ElnoTo","price":100}]}],
             "globalParameter":{"adProviderList":[{"provider":"ElnoTo","appUniqueKey":"gm-app","expireTime":30}]}}
        """.trimIndent())
        val looper = shadowOf(Looper.getMainLooper())
        assertTrue(manager.adConfigData.adaptersByName["ElnoTo"] is ElnoToAdapter)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = requestGameRewardAd(activity, 7)
        looper.idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(1, content.childCount)
        assertTrue(events.none { it.startsWith("onError") || it == "onComplete" })

        // The mediated video ends after its 5 seconds: the reward (onComplete), then the close.
        looper.idleFor(5, TimeUnit.SECONDS)
        assertEquals(listOf("onComplete", "onLoaded"), events.filter { it != "onReport" })
        assertEquals(0, content.childCount)
    }
}
