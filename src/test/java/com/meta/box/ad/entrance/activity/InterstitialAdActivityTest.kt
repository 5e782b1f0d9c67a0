package com.meta.box.ad.entrance.activity

import ad.bridge.AdState
import adfree.AdFreeManager
import android.app.Application
import android.content.Intent
import android.os.Looper
import apiserver.startAppKoin
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import core.client.MetaCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * J26: the interstitial a game asks for before it goes on; with no ad placed at its position (and
 * no relive picture to stand in) the game is told the ad failed (event 2) and the screen closes.
 */
// The ad layer keeps its state in singletons for the process: an own sandbox (instrumenting the ad
// package sets one apart) starts it as a fresh app process would.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ad"])
class InterstitialAdActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun startAdLayer(): Application {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { AdFreeManager(app) } })
        MetaCore.get().startup(app)
        // the container is up, as VirtualCore.init leaves it at startup (broadcasts to the game go through it)
        HotfixConfig.baseDir = app.filesDir
        HotfixConfig.hostName = "1.0"
        HotfixConfig.ctx = app
        PluginBootstrap.started = true
        return app
    }

    @Test
    fun anInterstitialWithNoAdTellsTheGameItFailedAndCloses() {
        val app = startAdLayer()
        val intent = Intent(app, InterstitialAdActivity::class.java)
            .putExtra("mpg_cm_pkg", "com.example.game10")
            .putExtra("mpg_cm_pos", 10)

        val activity = Robolectric.buildActivity(InterstitialAdActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val callback = shadowOf(app).broadcastIntents.single { it.action == "com.example.game10.mpg.interstitial.callback" }
        assertEquals(2, callback.getIntExtra("callback_event", 0))
    }

    /** J73: a repackaged game's rewarded video (position 901) with no ad filled goes back to the game and frees the one-ad flag. */
    @Test
    fun aRepackGameRewardedVideoWithNoAdClosesAndFreesTheShowFlag() {
        val app = startAdLayer()
        val intent = Intent(app, RepackGameAdActivity::class.java).putExtra("packagename", "com.example.game901")

        val activity = Robolectric.buildActivity(RepackGameAdActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertFalse(AdState.isShowing)
    }
}
