package com.meta.box.function.ad.receiver

import adfree.AdFreeManager
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.JerryAdInteractorDefinition
import app.cleanup.ProcessKind
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.android.bobtail.ui.view.BannerAdView
import com.meta.box.function.virtualcore.lifecycle.SSPAdLifecycle
import com.meta.box.party.R
import core.client.MetaCore
import ad.banner.BannerAdManager
import android.widget.FrameLayout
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
@Config(instrumentedPackages = ["ads2", "game", "ad.banner", "com.meta.box.function.ad.receiver", "com.meta.android.bobtail", "com.meta.box.function.virtualcore.lifecycle"]) // the ad SDK's, the receiver's and the banner's state stay in this sandbox
class AutoShowBannerTest {
    @get:Rule
    val api = AppServices.Server()

    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    /**
     * J74: a game that asked for its banner before the ad SDK was up gets it when its activity resumes, the server
     * opening the automatic banner for the game's package (SSPAdLifecycle starts AutoShowBannerAdSuspend).
     */
    @Test
    fun resumedGameGetsTheBannerTheServerOpensForIt() {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        val picture = File(app.cacheDir, "banner.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        api.server.state.bobtailAds["8001"] = mapOf("id" to "bn1", "requestId" to "r1", "title" to "方块世界", "mediaUrl" to picture.path)
        api.server.state.bannerGames += app.packageName
        startAppKoin(app, module { single { AdFreeManager(app) }; single { JerryAdInteractorDefinition.INSTANCE.invoke(this, it) } }) // as DataModule registers it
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
        // the game asks for its banner before the ad SDK is up: the receiver only notes the game
        app.sendBroadcast(Intent(app.packageName + ".banner.ad")
            .putExtra("mpg_cm_key", "k1").putExtra("mpg_cm_pkg", "com.game.demo").putExtra("mpg_cm_pos", 555))
        looper.idleFor(1, TimeUnit.SECONDS)
        val deadline = System.currentTimeMillis() + 5000
        while (!BannerAdReceiver.initSuccess && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            looper.idle()
        }
        assertEquals(null, BannerAdManager.bannerRef)

        lifecycle.onActivityResumed(Robolectric.buildActivity(Activity::class.java).setup().get())
        val gameEvents = { shadowOf(app).broadcastIntents.filter { it.action == "com.game.demo.mpg.banner.callback" }.map { it.getIntExtra("callback_event", 0) } }
        val loadDeadline = System.currentTimeMillis() + 10_000
        while (gameEvents().isEmpty() && System.currentTimeMillis() < loadDeadline) {
            Thread.sleep(20)
            looper.idle()
        }

        assertEquals(listOf(1), gameEvents()) // the game is told the banner shows
        assertTrue(BannerAdManager.bannerRef!!.get()!!.findViewById<FrameLayout>(R.id.flAdContainer)!!.getChildAt(0) is BannerAdView)
    }
}
