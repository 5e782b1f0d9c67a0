package app.ad

import app.kv.DataStores
import cg.ProjectManagerSingleton
import com.kwad.sdk.api.KsAdSDK
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads2", "game", "app.ads2", "com.kwad"]) // the ad SDK's start and its personalisation flag stay in this test's sandbox
class PersonalisedAdSwitchTest {

    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    /** J72: with the settings' personalised-ad switch off when the ad SDK starts, the ad network is asked for non-personalised ads. */
    @Test
    fun theSettingsSwitchOffAsksTheNetworkForNonPersonalisedAds() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DataStores().getSettingsStore().setAdRecommendToggle(false)

        assertGameRewardAdPlays("kuaishou", "9001", "ks-app")

        assertEquals(false, KsAdSDK::class.java.getDeclaredField("personalRecommend").apply { isAccessible = true }.get(null))
    }
}
