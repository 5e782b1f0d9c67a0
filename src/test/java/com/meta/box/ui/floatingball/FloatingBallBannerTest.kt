package com.meta.box.ui.floatingball

import adfree.AdFreeManager
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import apiserver.AppServices
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.floatingball.FloatingBallController
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import app.kv.DataStores
import app.state.AppState
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.android.bobtail.ui.view.BannerAdView
import com.meta.box.function.virtualcore.lifecycle.SSPAdLifecycle
import com.meta.box.party.R
import core.client.MetaCore
import android.widget.FrameLayout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads2", "game", "ad.banner", "app.floatingball", "app.state", "com.meta.box.function.ad.receiver", "com.meta.android.bobtail"]) // the ad SDK's and the ball's banner state stay in this sandbox
class FloatingBallBannerTest {
    @get:Rule
    val api = AppServices.Server()

    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    /** J74: the expanded floating ball of a long-played game shows the Bobtail banner the ad server gives for position 9. */
    @Test
    fun expandedBallShowsTheBanner() {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        val picture = File(app.cacheDir, "banner.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        api.server.state.bobtailAds["8009"] = mapOf("id" to "bn9", "requestId" to "r9", "title" to "方块世界", "mediaUrl" to picture.path)
        startAppKoin(app, module { single { AdFreeManager(app) } })
        val stores = GlobalContext.get().get<DataStores>()
        stores.getDevSettingsStore().mmkv.apply { putBoolean("pandora_toggle_developer_enable", true); putString("control_suspended_ball_ad", "60") }
        stores.getAppStateStore().apply { mmkv.putInt(key("appUseDays"), 5) } // used on 5 days, played 40 minutes
        stores.getAnalyticKV().mmkv.putLong("key_play_time_all_duration_", 40 * 60_000L)
        MetaCore.get().startup(app)
        HotfixConfig.baseDir = app.filesDir
        HotfixConfig.hostName = "1.0"
        HotfixConfig.ctx = app
        PluginBootstrap.started = true
        api.server.state.adSdkConfig = """
            {"lastTimestamp":1,
             "adPlacementList":[{"pos":9,"adLibType":4,
                "parallelList":[{"unitId":"8009","type":5,"provider":"bobtail","price":100}]}],
             "globalParameter":{"adProviderList":[{"provider":"bobtail","appUniqueKey":"bob-app","expireTime":30}]}}
        """.trimIndent()
        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
        val ads = SSPAdLifecycle(app)
        ads.onAfterApplicationCreated(app)
        val deadline = System.currentTimeMillis() + 5000
        while (!AppState.initialized && System.currentTimeMillis() < deadline) {
            looper.idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        ads.onActivityResumed(Robolectric.buildActivity(Activity::class.java).setup().get())
        val ball = FloatingBallViewLifecycle(app, app)
        ball.floatingBallAdapter.createView(0)

        `FloatingBallViewLifecycle$createFloatingBallView$1`(ball).onTransitionCompleted(ball.binding.motionLayout, R.id.floating_ball_end)
        val frame = { FloatingBallController.adContainer?.get()?.findViewById<FrameLayout>(R.id.flAdContainer) }
        val loadDeadline = System.currentTimeMillis() + 10_000
        while (frame()?.getChildAt(0) == null && System.currentTimeMillis() < loadDeadline) {
            Thread.sleep(20)
            looper.idle()
        }

        assertTrue(frame()!!.getChildAt(0) is BannerAdView)
        assertTrue(FloatingBallController.isShowing)
    }
}
