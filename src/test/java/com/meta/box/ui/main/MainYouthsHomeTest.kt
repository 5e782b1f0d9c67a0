package com.meta.box.ui.main

import android.os.Looper
import android.widget.EditText
import apiserver.ApiServer
import apiserver.AppServices
import app.kv.DataStores
import com.meta.box.app.MetaApplication
import com.meta.box.party.R
import com.meta.box.ui.youthslimit.ToggleYouthsLimitFragment
import com.meta.box.ui.youthslimit.YouthsHomeFragment
import com.meta.box.ui.youthslimit.YouthsPasswordFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J61: turning youth mode on (a password set twice) puts the youth home in the home tab's place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MetaApplication::class, instrumentedPackages = ["com.meta.box.ui.youthslimit"]) // own sandbox: the start-up runs once a process
class MainYouthsHomeTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        val store = GlobalContext.get().get<DataStores>().getYouthsLimitStore()
        store.mmkv.putBoolean(store.experimentKey, false) // the stores outlive one test
        store.mmkv.putBoolean(store.limitOpenedKey, false)
        store.mmkv.removeValueForKey(store.passwordKey)
        api.stop()
    }

    @Test
    fun youthModeOnShowsTheYouthHome() {
        val stores = GlobalContext.get().get<DataStores>()
        stores.getSettingsStore().mmkv.putBoolean("key_protocol_agree", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? MainFragment }
        AppServices.await { main.childFragmentManager.findFragmentByTag(MainFragment.tabTag(MainViewModel.loadMainItems()[0])) }
        val nav = activity.navController!!
        nav.navigate(R.id.youths_toggle_fragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        AppServices.await { host.childFragmentManager.primaryNavigationFragment as? ToggleYouthsLimitFragment }.binding.tvToggleYouthsLimit.performClick()
        repeat(2) {
            val page = AppServices.await { host.childFragmentManager.primaryNavigationFragment as? YouthsPasswordFragment }
            page.binding.passwordLayout.findViewById<EditText>(R.id.et_password)!!.setText("1234")
            page.binding.tvSubmit.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        nav.popBackStack(R.id.main, false)

        val home = AppServices.await {
            (host.childFragmentManager.primaryNavigationFragment as? MainFragment)?.childFragmentManager?.fragments?.firstOrNull { it is YouthsHomeFragment && it.isVisible }
        }
        assertTrue(home.isAdded)
    }
}
