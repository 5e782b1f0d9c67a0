package ads2

import apiserver.AppServices
import app.ad.startAdSdkWith
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** J72: the ad SDK's start fetches the ad server's config, so its placements exist, and caches it for the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads2"]) // own sandbox: the SDK starts once a process
class AdSdkConfigTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theStartTakesTheServedConfigAndCachesIt() {
        val app = RuntimeEnvironment.getApplication()
        api.server.state.adSdkConfig = """
            {"lastTimestamp":1000,
             "adPlacementList":[{"pos":72,"adLibType":1,"videoType":1,
                "serialList":[{"unitId":"u72","type":1,"provider":"gdt","price":10}]}],
             "globalParameter":{"adProviderList":[{"provider":"gdt","appUniqueKey":"k72","expireTime":30}]}}
        """.trimIndent()
        // the cache a start before left: an older config
        val manager = startAdSdkWith(app, """{"lastTimestamp":999,"adPlacementList":[{"pos":71}]}""")

        assertEquals("u72", manager.adConfigData.getPlacement(72).serialList.single().unitId)
        assertEquals("k72", manager.adConfigData.configsByKey["gdt"]!!.appUniqueKey)
        assertEquals(1000L, ad.config.AdConfig().fromJson(org.json.JSONObject(File(app.filesDir, "meta_ad_config.json").readText())).lastTimestamp)
    }
}
