package com.meta.box.ui.splash

import adfree.AdFreeManager
import android.os.Looper
import apiserver.startAppKoin
import app.ad.AdInitializer.AdPreloader
import app.kv.DataStores
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/**
 * J04: the hot-start splash. With no ad placed at position 6 and no Relive ad switched on, the
 * load fails and the screen closes at once (not after the 3 s fallback), counting no show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["game", "app.ad", "com.meta.box.ad"]) // the ad layer's singletons start fresh, as in a new app process
class HotSplashActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aHotSplashWithNoAdClosesAtOnceAndCountsNoShow() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { AdFreeManager(app) } })
        val activity = Robolectric.buildActivity(HotSplashActivity::class.java).setup().get()
        // runs what is due now only: the 3 s fallback stays pending
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertFalse(AdPreloader.splashPreloaded)
        val timestamps = GlobalContext.get().get<DataStores>().getAdTimestampStore()
        assertEquals(0, timestamps.kv.getInt("key_hot_splash_a_d_today_showed_times", 0))
    }
}
