package com.meta.box.ui.main

import apiserver.ApiServer
import apiserver.AppServices
import app.analytics.Pandora
import app.kv.DataStores
import com.google.android.material.tabs.TabLayout
import com.meta.box.app.MetaApplication
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import android.Manifest
import android.view.View
import android.content.pm.PackageInfo
import com.meta.bridge.PluginArchiveInfoContentProvider
import cg.ProjectManagerSingleton
import com.meta.box.ui.protocol.ProtocolDialogFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import protocol.ProtocolHelper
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
        // 首页 lays out its feed's rows
        AppServices.await { activity.findViewById<androidx.recyclerview.widget.RecyclerView?>(R.id.rv)?.childCount?.takeIf { it > 0 } }
    }

    /** The agreed start-up then loads the game container's plugin, which this machine lacks; only its start is checked. */
    @Test
    fun aFirstStartAsksForConsentAndAgreeingStartsTheAgreedStartUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        app.applicationInfo.nativeLibraryDir = app.applicationInfo.dataDir + "/lib"
        agreed(false)
        val activity = start()
        val dialog = AppServices.await { activity.supportFragmentManager.findFragmentByTag("ProtocolDialogFragment") as ProtocolDialogFragment? }
        assertNull(tabs(activity))
        val agreed = ProjectManagerSingleton.instance!!.findProject("onAgreeProtocol")
        assertFalse(agreed.started.get())

        dialog.requireDialog().findViewById<View>(R.id.tv_agree)!!.performClick()
        AppServices.await { agreed.started.get().takeIf { it } }
        // its Pandora task's first remote-config round (AB params filled; no config server here) ends and marks Pandora initialised
        AppServices.await { Pandora.initialized.takeIf { it } }
        // J82: the plugin archive the host parsed reaches the app's other processes through the host's provider
        PluginArchiveInfoContentProvider.cachedPackageName = "/data/plugin.apk"
        PluginArchiveInfoContentProvider.packageInfo = PackageInfo().apply { packageName = "plugin" }
        val answer = app.contentResolver.call(PluginArchiveInfoContentProvider.getArchiveInfoUri(app), "METHOD_NAME_GET_PLUGIN_PACKAGE_INFO", "/data/plugin.apk", null)
        assertEquals("plugin", answer!!.getParcelable<PackageInfo>("KEY_PLUGIN_PACKAGE_INFO")!!.packageName)
        assertFalse(ProtocolHelper.instance.needsAgreement())
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
