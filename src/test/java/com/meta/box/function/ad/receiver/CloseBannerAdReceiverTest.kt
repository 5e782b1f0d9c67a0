package com.meta.box.function.ad.receiver

import ad.banner.BannerAdManager
import adfree.AdFreeManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.widget.FrameLayout
import apiserver.startAppKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class CloseBannerAdReceiverTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** J74: a game's close broadcast takes the banner off the game's window only when the banner is that game's. */
    @Test
    fun closeBroadcastRemovesOnlyThatGamesBanner() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { AdFreeManager(app) } })
        val wm = Robolectric.buildActivity(Activity::class.java).setup().get().windowManager
        val banner = FrameLayout(app)
        wm.addView(banner, WindowManager.LayoutParams())
        shadowOf(Looper.getMainLooper()).idle()
        // as BannerShowTask leaves it for com.game.a
        BannerAdManager.gamePkg = "com.game.a"
        BannerAdManager.windowManager = wm
        BannerAdManager.bannerRef = WeakReference(banner)
        BannerAdManager.iShownBanner = true
        val close = { pkg: String ->
            CloseBannerAdReceiver.INSTANCE.onReceive(app, Intent(app.packageName + ".banner.ad.operation")
                .putExtra("mpg_cm_pkg", pkg).putExtra("mpg_cm_banner_operation", 1))
            shadowOf(Looper.getMainLooper()).idle()
            banner.isAttachedToWindow to BannerAdManager.iShownBanner
        }
        assertEquals(true to true, close("com.game.b"))
        assertEquals(false to false, close("com.game.a"))
    }
}
