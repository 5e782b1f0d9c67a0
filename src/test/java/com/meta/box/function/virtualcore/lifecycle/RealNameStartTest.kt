package com.meta.box.function.virtualcore.lifecycle

import android.Manifest
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import apiserver.AppServices
import apiserver.LockArea
import app.dalraria.LockController
import app.lock.LockManager2
import app.realname.RealNameDialogManager
import app.realname.RealNameExitDialog
import app.realname.RealNameGameDialog
import com.meta.box.StartProgram
import com.meta.box.party.R
import com.meta.box.ui.mine.MineStartTest
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import core.client.startGameFromFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J40, J05 from the app's start: the lock config asks for the location; in a locked area single-player games are limited, and 游戏1, started by a user without real-name, shows the real-name limit over the game, on its own card, whose close asks first on a card too; the app is locked there. */
@RunWith(RobolectricTestRunner::class)
class RealNameStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart { lockedAreas += LockArea(30.0..31.0, 120.0..121.0) }
    }

    /** A device in the locked area that has granted the location earlier. */
    class InLockedArea : MainActivityStartTest.AgreedEarlier() {
        override fun onCreate() {
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            shadowOf(getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 120.5 })
            super.onCreate()
        }
    }

    @Test
    @Config(application = InLockedArea::class, instrumentedPackages = ["app.evdetra"]) // own sandbox: the start-up runs once a process
    fun aLimitedGameShowsTheRealNameLimitOverIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the server's answer for this place has come
        AppServices.await { LockController.isLock("single_game_compliance_configure").takeIf { it } }
        startGameFromFeed(main.get(), "游戏1")
        AppServices.await { StartProgram.find(StartProgram.windows(), "根据国家防沉迷规定，请先完成实名认证后再进入游戏") }
        val dialog = RealNameDialogManager.pendingDialogs.filterIsInstance<RealNameGameDialog>().single()
        assertEquals("2", dialog.bean.compliance)
        // Its texts on its own card, the game's screen not showing through; its close (×) asks first, on a card too; 继续认证 goes back to it
        shadowOf(Looper.getMainLooper()).idle()
        assertTextsOnOpaquePanel(dialog.view)
        dialog.binding.ivClose.performClick()
        val exit = RealNameDialogManager.pendingDialogs.filterIsInstance<RealNameExitDialog>().single()
        shadowOf(Looper.getMainLooper()).idle()
        assertTextsOnOpaquePanel(exit.view)
        exit.binding.tvRealNameRight.performClick()
        // J05: the launch's lock config locks the app here: 我的 leaves out 检查更新 and 联系客服
        AppServices.await { LockManager2.isLockedForType().takeIf { it } }
        main.get().navController!!.popBackStack(R.id.main, false)
        val mine = MineStartTest.openMine(main.get())
        assertNull(StartProgram.find(listOf(mine.binding.rvList), main.get().getString(R.string.customer_service)))
        assertNull(StartProgram.find(listOf(mine.binding.rvList), main.get().getString(R.string.check_update)))
    }

    /** Each text shown in [window] (its hint while empty) lies within a view drawn before it whose background is opaque. */
    private fun assertTextsOnOpaquePanel(window: View) {
        fun drawn(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.filter { it.isVisible }?.flatMap { drawn(it) }?.toList() ?: emptyList())
        fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        fun Drawable.opaque() = (this as? GradientDrawable)?.color?.let { Color.alpha(it.defaultColor) == 255 } ?: (opacity == PixelFormat.OPAQUE)
        val views = drawn(window)
        views.forEachIndexed { i, text ->
            if (text is TextView && !(text.text.isNullOrEmpty() && text.hint.isNullOrEmpty())) {
                assertTrue("${text.text.ifEmpty { text.hint }} lies on no opaque panel", views.take(i).any { it.background?.opaque() == true && it.onScreen().contains(text.onScreen()) })
            }
        }
    }
}
