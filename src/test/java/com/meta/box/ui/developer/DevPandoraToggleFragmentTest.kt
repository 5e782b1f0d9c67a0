package com.meta.box.ui.developer

import apiserver.AppServices
import apiserver.rootGraphAt
import app.di.ViewModelModules
import com.meta.box.party.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pandora.PandoraPrefs

/** J84: the toggle page's local switch turns the developer's own toggle values on and off (own sandbox: the toggle outlives other tests). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ui.developer"])
class DevPandoraToggleFragmentTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theLocalSwitchTurnsTheDeveloperTogglesOnAndOff() {
        AppServices.start().loadModules(listOf(ViewModelModules.viewModelModule))
        val page = rootGraphAt(R.id.devPandoraToggleFragment).childFragmentManager.primaryNavigationFragment as DevPandoraToggleFragment
        val switch = page.binding.swToggle

        switch.performClick()
        assertTrue(PandoraPrefs.isDeveloperEnabled())
        assertEquals("本地开关:开启", switch.text.toString())
        switch.performClick()
        assertFalse(PandoraPrefs.isDeveloperEnabled())
        assertEquals("本地开关:关闭", switch.text.toString())
    }
}
