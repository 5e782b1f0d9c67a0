package com.meta.box.ui.main

import apiserver.ApiServer
import apiserver.AppServices
import app.kv.DataStores
import com.google.android.material.tabs.TabLayout
import com.meta.box.app.MetaApplication
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The launcher started as the app starts it: the Application of the manifest (startup projects, Koin), then MainActivity's scenes. Own sandbox: the start-up projects run once per app process. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MetaApplication::class, instrumentedPackages = ["com.meta.box.ui.main"])
class MainActivityStartTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    private fun agreed(value: Boolean) =
        GlobalContext.get().get<DataStores>().getSettingsStore().mmkv.putBoolean("key_protocol_agree", value)

    private fun tabs(activity: MainActivity): TabLayout? =
        activity.findViewById<TabLayout?>(R.id.tab_layout)?.takeIf { it.tabCount > 0 }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun anAgreedStartShowsTheBottomTabsWithTheFirstSelected() {
        agreed(true)
        val activity = start()
        val tabs = AppServices.await { tabs(activity) }

        val items = MainViewModel.loadMainItems()
        assertEquals(items.map { activity.getString(it.titleRes) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(tabs.getTabAt(0)!!.isSelected)
        assertNotNull(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentByTag(MainFragment.tabTag(items[0])))
    }
}
