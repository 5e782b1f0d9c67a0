package com.meta.box.function.ad.receiver

import ad.banner.BannerAdManager
import adfree.AdFreeManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.box.function.virtualcore.lifecycle.SSPAdLifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads2", "game", "ad.banner", "com.meta.box.function.ad.receiver"]) // the ad SDK's start, the receiver's and the banner's state stay in this sandbox
class BannerAdReceiverTest {
    @After
    fun tearDown() {
        stopKoin()
        ProjectManagerSingleton.instance = null
    }

    /** J74: a game's banner broadcast, received as the game's start registers the receiver (which starts the ad SDK), puts the banner at the bottom of the game's window. */
    @Test
    fun bannerBroadcastPutsTheBannerOverTheGame() {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        startAppKoin(app, module { single { AdFreeManager(app) } })
        app.getSharedPreferences("meta_ad_sdk", 0).edit().putString("ad_config", """{"lastTimestamp":1,"adPlacementList":[],"globalParameter":{"adProviderList":[]}}""").commit()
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
        assertTrue(banner.isAttachedToWindow)
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, (banner.layoutParams as WindowManager.LayoutParams).gravity)
        assertEquals("com.game.demo" to activity.windowManager, BannerAdManager.gamePkg to BannerAdManager.windowManager)
    }
}
