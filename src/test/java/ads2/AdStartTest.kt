package ads2

import ad.feed.InFeedAdController
import android.view.View
import apiserver.AppServices
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** J72, J77: the app's later start (the agreed start-up runs AdInitializer) takes the ad server's config; the home feed's ad rows show in-feed ads. */
@RunWith(RobolectricTestRunner::class)
class AdStartTest {
    companion object {
        // the in-feed placement (11) filled by Pangle's feed ads; game 1002's feed row an ad row
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            adSdkConfig = """
                {"lastTimestamp":1000,
                 "adPlacementList":[{"pos":11,"adLibType":5,"parallelList":[{"unitId":"feed11","type":2,"provider":"toutiao","price":10}]}],
                 "globalParameter":{"adProviderList":[{"provider":"toutiao","appUniqueKey":"tt-app","expireTime":30}]}}
            """.trimIndent()
            feedAdGames += 1002L
        }
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    @Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["ads2"]) // own sandbox: the start-up runs once a process
    fun theStartFetchesTheAdServersConfigAndCachesIt() {
        start()
        val config = AdSdkManager.Holder.INSTANCE.adConfigData
        assertEquals("feed11", AppServices.await { config.getPlacement(11) }.parallelList.single().unitId)
        assertEquals("tt-app", config.configsByKey["toutiao"]!!.appUniqueKey)
        val cache = File(RuntimeEnvironment.getApplication().filesDir, "meta_ad_config.json")
        assertEquals(1000L, ad.config.AdConfig().fromJson(org.json.JSONObject(AppServices.await { cache.takeIf { it.exists() } }.readText())).lastTimestamp)
        AppServices.await { api.server.state.events.firstOrNull { "meta_ad_sdk_get_net_config_success" in it.toString() } }
    }

    @Test
    @Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["ad.feed"])
    fun theHomeFeedsAdRowShowsItsInFeedAd() {
        start()
        // game 1002, the feed's second row, is an ad row: its in-feed ad loads and takes the row's place
        val ad = AppServices.await { InFeedAdController.viewMap[1] }
        assertEquals(R.id.in_feed_ad_layout, AppServices.await { ad.parent as View? }.id)
    }
}
