package com.meta.box.function.ad.receiver

import ad.banner.BannerAdManager
import adfree.AdFreeManager
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import apiserver.AppServices
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.android.bobtail.ui.view.BannerAdView
import com.meta.box.party.R
import core.client.MetaCore
import com.meta.box.function.virtualcore.lifecycle.SSPAdLifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads2", "game", "ad.banner", "com.meta.box.function.ad.receiver", "com.meta.android.bobtail"]) // the ad SDK's start, the receiver's and the banner's state stay in this sandbox
class BannerAdReceiverTest {
    @get:Rule
    val api = AppServices.Server()

    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    /**
     * J74: a game's banner broadcast, received as the game's start registers the receiver (which starts the ad SDK), puts the
     * banner frame at the bottom of the game's window and shows in it the Bobtail banner the ad server gives for the game's position.
     */
    @Test
    fun bannerBroadcastPutsTheBannerOverTheGame() {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        val picture = File(app.cacheDir, "banner.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        api.server.state.bobtailAds["8001"] = mapOf("id" to "bn1", "requestId" to "r1", "title" to "方块世界", "mediaUrl" to picture.path)
        startAppKoin(app, module { single { AdFreeManager(app) } })
        // the container is up, as VirtualCore.init leaves it at startup (the callbacks to the game go through it)
        MetaCore.get().startup(app)
        HotfixConfig.baseDir = app.filesDir
        HotfixConfig.hostName = "1.0"
        HotfixConfig.ctx = app
        PluginBootstrap.started = true
        api.server.state.adSdkConfig = """
            {"lastTimestamp":1,
             "adPlacementList":[{"pos":555,"adLibType":4,
                "parallelList":[{"unitId":"8001","type":5,"provider":"bobtail","price":100}]}],
             "globalParameter":{"adProviderList":[{"provider":"bobtail","appUniqueKey":"bob-app","expireTime":30}]}}
        """.trimIndent()
        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
        val lifecycle = SSPAdLifecycle(app)
        lifecycle.onAfterApplicationCreated(app)
        looper.idleFor(1, TimeUnit.SECONDS)
        val deadline = System.currentTimeMillis() + 5000
        while (!BannerAdReceiver.initSuccess && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            looper.idle()
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        lifecycle.onActivityResumed(activity)

        app.sendBroadcast(Intent(app.packageName + ".banner.ad")
            .putExtra("mpg_cm_key", "k1").putExtra("mpg_cm_pkg", "com.game.demo").putExtra("mpg_cm_pos", 555))
        looper.idle()
        val banner = BannerAdManager.bannerRef!!.get()!!
        val frame = banner.findViewById<FrameLayout>(R.id.flAdContainer)!!
        val gameEvents = { shadowOf(app).broadcastIntents.filter { it.action == "com.game.demo.mpg.banner.callback" }.map { it.getIntExtra("callback_event", 0) } }
        val loadDeadline = System.currentTimeMillis() + 10_000
        while (gameEvents().isEmpty() && System.currentTimeMillis() < loadDeadline) {
            Thread.sleep(20)
            looper.idle()
        }

        assertEquals(listOf(1), gameEvents()) // the game is told the banner shows
        assertTrue(frame.getChildAt(0) is BannerAdView)
        assertTrue(banner.isAttachedToWindow)
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, (banner.layoutParams as WindowManager.LayoutParams).gravity)
        assertEquals("com.game.demo" to activity.windowManager, BannerAdManager.gamePkg to BannerAdManager.windowManager)
    }
}
