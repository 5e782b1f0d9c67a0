package ad.bobtail

import ad.callback.AdSkipCallback
import ad.callback.InitCallback
import ad.meta.SplashAdController
import aderror.AdError2
import ads2.AdSdkManager
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.widget.FrameLayout
import apiserver.AppServices
import apiserver.startAppKoin
import app.ad.AdInitializer
import app.cleanup.ProcessKind
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.ad.adapter.bobtail.splash.BobtailSplashAdapter
import com.meta.android.bobtail.ui.view.SplashAdView
import game.GameHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * J03/J72: a cold splash at a placement served by the app's own ad SDK: the SDK's start registers
 * the Bobtail adapter by its creator class, the splash load inits the SDK, asks the ad server for
 * the unit's ad and shows it in the splash container; the SDK's event reporter sends the show to
 * the ad server's report route, signed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads2", "game", "com.meta.android.bobtail"]) // the ad SDK's registrations and the Bobtail SDK's init stay in this test's sandbox
class BobtailSplashAdTest {
    @get:Rule
    val api = AppServices.Server()

    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    @Test
    fun coldSplashAtABobtailUnitLoadsFromTheAdServerAndShowsInTheContainer() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "splash.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        api.server.state.bobtailAds["7001"] = mapOf("id" to "sp1", "requestId" to "r1", "title" to "方块世界", "mediaUrl" to picture.path)
        startAppKoin(app)
        api.server.state.adSdkConfig = """
            {"lastTimestamp":1,
             "adPlacementList":[{"pos":5,"adLibType":0,
                "parallelList":[{"unitId":"7001","type":0,"provider":"bobtail","price":100}]}],
             "globalParameter":{"adProviderList":[{"provider":"bobtail","appUniqueKey":"bob-app","expireTime":30}]}}
        """.trimIndent()
        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
        AdInitializer.init(app, false, object : InitCallback {
            override fun onInitSuccess() {}
            override fun onError(code: Int, msg: String) {}
        })
        val manager = AdSdkManager.Holder.INSTANCE
        var deadline = System.currentTimeMillis() + 5000
        while ((manager.initState.get() != 2 || manager.secondaryInitState.get() != 2) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertTrue(manager.adConfigData.adaptersByName["bobtail"] is BobtailAdapter)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val events = mutableListOf<String>()
        GameHelper.showSplashAd(5, activity, container, object : AdSkipCallback {
            override fun onLoaded() { events += "close" }
            override fun onShow() { events += "show" }
            override fun onShowSkip() { events += "skip" }
            override fun onClose() { events += "click" }
            override fun onError(code: Int, msg: String?) { events += "error $code $msg" }
        }, 3000L)
        deadline = System.currentTimeMillis() + 10_000
        while ("show" !in events && events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            looper.idle()
        }

        assertEquals(listOf("show"), events)
        assertTrue(container.getChildAt(0) is SplashAdView)
        looper.idleFor(java.time.Duration.ofSeconds(1)) // the exposure is checked and reported a second after the picture shows
        deadline = System.currentTimeMillis() + 5000
        val shown = { api.server.state.bobtailReports.firstOrNull { it.get("kind")?.asString == "ad_show_success" } }
        while (shown() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("sp1", shown()?.get("id")?.asString)
        assertEquals(64, shown()?.get("ls")?.asString?.length)
    }

    /** J03: the user skips the shown Bobtail splash: the SDK's skip reaches the splash's listener. */
    @Test
    fun skippingTheSplashReachesItsListener() {
        val adapter = BobtailSplashAdapter()
        val skips = mutableListOf<String>()
        adapter.setAdListener(object : SplashAdController.SplashAdListener {
            override fun onAdSkip() { skips += "skip" }
            override fun onAdError(err: AdError2) {}
            override fun onAdClick() {}
            override fun onAdClose() {}
            override fun onAdShow(params: Map<String, String>?) {}
        })
        adapter.InteractionListener().onAdSkip()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("skip"), skips)
    }
}
