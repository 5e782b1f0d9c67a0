package com.meta.box.ui.developer

import android.os.Looper
import apiserver.AppServices
import com.meta.box.party.R
import com.meta.box.ui.developer.viewmodel.DevPandoraToggleViewModel
import com.meta.box.ui.developer.viewmodel.DeveloperViewModel
import app.kv.DataStores
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J84: only the developer code opens the developer tools, and the opening is kept for later visits; the toggle page lists each switch with its local value. */
@RunWith(RobolectricTestRunner::class)
class DeveloperViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theCodeOpensTheToolsForGood() {
        AppServices.start().get<DataStores>().getDeveloperStore().mmkv.removeValueForKey("meta_app_developer_toggle") // the stores outlive one test
        val viewModel = DeveloperViewModel()
        viewModel.getToggleStatus()
        viewModel.checkDeveloperOpen("123456")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(viewModel.developerToggleLivedata.value!!)

        viewModel.checkDeveloperOpen("869233")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(viewModel.developerToggleLivedata.value!!)

        val later = DeveloperViewModel()
        later.getToggleStatus()
        later.requestListData()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(later.developerToggleLivedata.value!!)
        assertEquals(R.id.devEnvFragment, later.developerListLivedata.value!![2].navId)
    }

    /** Coming back to the developer page lists each action once. */
    @Test
    fun aSecondVisitListsEachActionOnce() {
        val viewModel = DeveloperViewModel()
        viewModel.requestListData()
        viewModel.requestListData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, viewModel.developerListLivedata.value!!.size)
    }

    @Test
    fun theTogglePageShowsLocalValuesAndEditsByTheDefaultsType() {
        val devStore = AppServices.start().get<DataStores>().getDevSettingsStore().mmkv
        devStore.putString("control_ad_remove", "2")
        try {
            val viewModel = DevPandoraToggleViewModel()
            viewModel.requestPandoraToggleList()
            val toggles = AppServices.await { viewModel.pandoraToggleLivedata.value }.associateBy { it.key }

            assertEquals("2", toggles.getValue("control_ad_remove").localValue)
            assertEquals(Number::class, toggles.getValue("control_ad_remove").valueType)
            assertEquals("true", toggles.getValue("account_guest_show").localValue) // nothing stored: the default
            assertEquals(Boolean::class, toggles.getValue("account_guest_show").valueType)
            assertEquals(String::class, toggles.getValue("chongxie_bottom_tab_toggle").valueType)
        } finally {
            devStore.removeValueForKey("control_ad_remove") // the stores outlive one test
        }
    }
}
