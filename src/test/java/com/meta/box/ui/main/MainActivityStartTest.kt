package com.meta.box.ui.main

import android.content.Context
import android.view.View
import apiserver.ApiServer
import apiserver.AppServices
import app.analytics.Pandora
import app.di.DeviceInfo2
import app.hotfix2.PluginBootstrap
import app.interactor.AccountInteractor
import app.kv.SettingsStore
import app.mainscene.MainBottomNavigationItem
import cg.ProjectManagerSingleton
import com.google.android.material.tabs.TabLayout
import com.meta.box.StartProgram
import com.meta.box.app.MetaApplication
import com.meta.box.party.R
import com.meta.box.ui.protocol.ProtocolDialogFragment
import com.meta.bridge.PluginArchiveInfoContentProvider
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import android.content.pm.PackageInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import protocol.ProtocolHelper

/**
 * The launcher started as the app starts it, on a device as an install leaves it (StartProgram.device): the Application of the manifest (startup projects,
 * Koin), then MainActivity's scenes. Each test in its own sandbox (its own instrumented packages):
 * the start-up projects run once per app process.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    /** A later start: an earlier start's consent is on the device (the app's MMKV files) before the Application is created. */
    open class AgreedEarlier : MetaApplication() {
        override fun attachBaseContext(base: Context) {
            StartProgram.device(base)
            MMKV.initialize(base)
            SettingsStore(MMKV.mmkvWithID("id_meta_app", MMKV.MULTI_PROCESS_MODE)).setProtocolAgreed()
            super.attachBaseContext(base)
        }
    }

    private fun tabs(activity: MainActivity): TabLayout? =
        activity.findViewById<TabLayout?>(R.id.tab_layout)?.takeIf { it.tabCount > 0 }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The agreed start-up has run every task to its end, the container's plugin loaded, and the main screen shows its tabs, the first selected. */
    private fun assertAgreedStartUpReachesTheTabs(activity: MainActivity, project: String): TabLayout {
        val agreed = ProjectManagerSingleton.instance!!.findProject(project)
        AppServices.await { agreed.deferred?.takeIf { it.isCompleted } }
        assertTrue(PluginBootstrap.started)
        val tabs = AppServices.await { tabs(activity) }
        val items = MainViewModel.loadMainItems()
        assertEquals(items.map { activity.getString(it.titleRes) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(tabs.getTabAt(0)!!.isSelected)
        assertNotNull(tabFragment(activity, items[0]))
        // 首页 lays out its feed's rows
        AppServices.await { activity.findViewById<androidx.recyclerview.widget.RecyclerView?>(R.id.rv)?.childCount?.takeIf { it > 0 } }
        return tabs
    }

    private fun tabFragment(activity: MainActivity, item: MainBottomNavigationItem) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.findFragmentByTag(MainFragment.tabTag(item))

    @Test
    @Config(application = MetaApplication::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.protocol"])
    fun aFirstStartAsksForConsentAndAgreeingRunsTheAgreedStartUpToTheTabs() {
        val app = RuntimeEnvironment.getApplication()
        StartProgram.device(app)
        val activity = start()
        val dialog = AppServices.await { activity.supportFragmentManager.findFragmentByTag("ProtocolDialogFragment") as ProtocolDialogFragment? }
        assertNull(tabs(activity))
        assertFalse(ProjectManagerSingleton.instance!!.findProject("onAgreeProtocol").started.get())

        dialog.requireDialog().findViewById<View>(R.id.tv_agree)!!.performClick()
        // the pre-prompt for the device-info permission that follows: declined
        AppServices.await { StartProgram.find(StartProgram.windows(), "拒绝") }.performClick()
        val tabs = assertAgreedStartUpReachesTheTabs(activity, "onAgreeProtocol")
        assertFalse(ProtocolHelper.instance.needsAgreement())
        // sign-in ends: the guest login waited for the Shuzilm device id, which the SDK hands over
        AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value }
        // its Pandora task's first remote-config round (AB params filled; no config server here) ends
        AppServices.await { Pandora.initialized.takeIf { it } }
        // J81: the events it tracks are uploaded (gzipped) to the analytics service
        AppServices.await { api.state.events.firstOrNull() }
        // J82: the plugin archive the host parsed reaches the app's other processes through the host's provider
        val answer = app.contentResolver.call(PluginArchiveInfoContentProvider.getArchiveInfoUri(app), "METHOD_NAME_GET_PLUGIN_PACKAGE_INFO",
            PluginArchiveInfoContentProvider.cachedPackageName, null)
        assertEquals(app.packageName, answer!!.getParcelable<PackageInfo>("KEY_PLUGIN_PACKAGE_INFO")!!.packageName)

        // the 创作 tab opens
        val items = MainViewModel.loadMainItems()
        val editor = items.indexOf(MainBottomNavigationItem.MOBILE_EDITOR)
        tabs.getTabAt(editor)!!.select()
        AppServices.await { tabFragment(activity, MainBottomNavigationItem.MOBILE_EDITOR)?.takeIf { it.isResumed } }
    }

    @Test
    @Config(application = AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.app"])
    fun aLaterStartGoesThroughTheAgreedStartUpStraightToTheTabs() {
        val activity = start()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ProtocolDialogFragment"))
        // the Application's create ran the agreed start-up
        assertAgreedStartUpReachesTheTabs(activity, "onCreate")
        // its umeng step signed the analytics profile in under the device's only id
        val profileId = MobclickAgent::class.java.getDeclaredField("profileId").apply { isAccessible = true }.get(null)
        assertEquals(GlobalContext.get().get<DeviceInfo2>().getOnlyId(), profileId)
    }
}
