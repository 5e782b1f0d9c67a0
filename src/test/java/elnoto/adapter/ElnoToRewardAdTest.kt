package elnoto.adapter

import app.ad.assertGameRewardAdPlays
import cg.ProjectManagerSingleton
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
        assertTrue(assertGameRewardAdPlays("ElnoTo", "gm-reward-1", "gm-app") is ElnoToAdapter)
    }
}
