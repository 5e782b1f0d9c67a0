package com.meta.box.function.virtualcore.lifecycle

import android.Manifest
import android.location.Location
import android.location.LocationManager
import apiserver.AppServices
import apiserver.LockArea
import app.dalraria.LockController
import app.lock.LockManager2
import app.realname.RealNameDialogManager
import app.realname.RealNameGameDialog
import com.meta.box.StartProgram
import com.meta.box.party.R
import com.meta.box.ui.mine.MineStartTest
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import core.client.startGameFromFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J40, J05 from the app's start: the lock config asks for the location; in a locked area single-player games are limited, and 游戏1, started by a user without real-name, shows the real-name limit over the game; the app is locked there. */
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
        assertEquals("2", RealNameDialogManager.pendingDialogs.filterIsInstance<RealNameGameDialog>().single().bean.compliance)
        // J05: the launch's lock config locks the app here: 我的 leaves out 检查更新 and 联系客服
        AppServices.await { LockManager2.isLockedForType().takeIf { it } }
        main.get().navController!!.popBackStack(R.id.main, false)
        val mine = MineStartTest.openMine(main.get())
        assertNull(StartProgram.find(listOf(mine.binding.rvList), main.get().getString(R.string.customer_service)))
        assertNull(StartProgram.find(listOf(mine.binding.rvList), main.get().getString(R.string.check_update)))
    }
}
