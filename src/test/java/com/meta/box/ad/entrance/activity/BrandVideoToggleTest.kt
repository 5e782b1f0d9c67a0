package com.meta.box.ad.entrance.activity

import adfree.AdFreeManager
import android.content.Intent
import android.os.Looper
import apiserver.startAppKoin
import app.ad.AdInitializer
import app.kv.DataStores
import org.junit.After
import org.junit.Assert.assertEquals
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
 * J75: the brand-video toggle (on how many days a player sees the brand video), refreshed as a game's launch refreshes
 * it, lets a game's rewarded ad with no ad filled play the brand video.
 */
// the toggle is read once a process: an own sandbox reads it after this test sets it
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ad.entrance"])
class BrandVideoToggleTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theBrandVideoToggleLetsAGameWithNoAdPlayTheBrandVideo() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { AdFreeManager(app) } })
        GlobalContext.get().get<DataStores>().getDevSettingsStore().mmkv.apply {
            putBoolean("pandora_toggle_developer_enable", true)
            putString("brand_video", "1")
        }
        AdInitializer.refreshBrandVideo()

        val game = Intent().putExtra("mpg_cm_pkg", "com.example.game75").putExtra("mpg_cm_key", "key75").putExtra("mpg_cm_pos", 75)
        val adScreen = Robolectric.buildActivity(InterModalAdActivity::class.java, Intent(app, InterModalAdActivity::class.java).putExtra(Intent.EXTRA_INTENT, game)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BrandVideoActivity::class.java.name, shadowOf(adScreen).nextStartedActivity?.component?.className)
    }
}
