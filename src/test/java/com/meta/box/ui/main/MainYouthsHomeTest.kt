package com.meta.box.ui.main

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import com.meta.box.party.R
import com.meta.box.ui.mine.MineStartTest
import com.meta.box.ui.youthslimit.ToggleYouthsLimitFragment
import com.meta.box.ui.youthslimit.YouthsHomeFragment
import com.meta.box.ui.youthslimit.YouthsPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J61: turning youth mode on from 我的 (a password set twice) puts the youth home in the home tab's place: a grid of the youth games, each named under its icon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.youthslimit"]) // a later start, in its own sandbox
class MainYouthsHomeTest {
    companion object {
        // the controller's youth switch hit: 我的 offers 青少年模式
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            controllerConfig["key_lock_youths_limit"] = mapOf("results" to listOf(mapOf("isHit" to 1)))
            youthsGames += listOf(1001L, 1002L)
        }
    }

    @Test
    fun youthModeOnShowsTheYouthHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MineStartTest.tapEntry(MineStartTest.openMine(activity), activity.getString(R.string.mine_youths_limits))
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        AppServices.await { host.childFragmentManager.primaryNavigationFragment as? ToggleYouthsLimitFragment }.binding.tvToggleYouthsLimit.performClick()
        repeat(2) {
            val page = AppServices.await { host.childFragmentManager.primaryNavigationFragment as? YouthsPasswordFragment }
            page.binding.passwordLayout.findViewById<EditText>(R.id.et_password)!!.setText("1234")
            page.binding.tvSubmit.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        activity.navController!!.popBackStack(R.id.main, false)
        MineStartTest.tapTab(activity, R.string.main_bottom_navigation_home)

        val home = AppServices.await {
            (host.childFragmentManager.primaryNavigationFragment as? MainFragment)?.childFragmentManager?.fragments?.firstOrNull { it is YouthsHomeFragment && it.isVisible }
        }
        // its grid's cells: each game's icon with its name under it
        val grid = home.requireView().findViewById<RecyclerView>(R.id.rv)!!
        val cell = AppServices.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); grid.getChildAt(0)?.takeIf { it.width > 0 } }
        val name = cell.findViewById<TextView>(R.id.tv_game_name)!!
        assertEquals("游戏1", name.text.toString())
        assertTrue(name.width > 0 && name.top >= cell.findViewById<View>(R.id.iv)!!.bottom)
    }
}
