package com.meta.box.ui.agreement

import android.os.Looper
import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.interactor.H5PageConfigManager
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J60: the agreements page, opened at its destination, opens each link's page from the page config (privacy protocol: id 2). */
@RunWith(RobolectricTestRunner::class)
class AgreementFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aLinkOpensItsConfiguredPage() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { H5PageConfigManager(app, get(), get()) } })
        val pages = GlobalContext.get().get<H5PageConfigManager>()
        val host = rootGraphAt(R.id.user_agreement)

        (host.childFragmentManager.primaryNavigationFragment as AgreementFragment).binding.tvPrivateProtocol.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.web, host.navController.currentDestination?.id)
        assertEquals(pages.getPageConfig(2L).url, host.navController.currentBackStackEntry?.arguments?.getString("url"))
    }
}
