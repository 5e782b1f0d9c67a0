package kuaishou.adapter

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
        assertTrue(assertGameRewardAdPlays("kuaishou", "9001", "ks-app") is KuaishouAdapter)
    }
}
