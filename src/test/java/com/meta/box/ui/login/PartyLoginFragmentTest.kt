package com.meta.box.ui.login

import adfree.AdFreeManager
import android.os.Looper
import apiserver.AppServices
import apiserver.rootGraphAt
import app.di.ApplicationInfoCreator
import app.di.ViewModelModules
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PartyLoginFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    /** J10 entry: the sign-in choices stay shut until the agreement is ticked; then WeChat opens the login page set to WeChat sign-in. */
    @Test
    fun aChoiceOpensLoginOnlyOnceTheAgreementIsTicked() {
        AppServices.account()
        loadKoinModules(listOf(ViewModelModules.viewModelModule, module { single { ApplicationInfoCreator.instance.invoke(this, it) as AdFreeManager } }))
        val host = rootGraphAt(R.id.party_login)
        val screen = host.childFragmentManager.fragments.filterIsInstance<PartyLoginFragment>().single()

        screen.binding.tvWechat.performClick()
        assertEquals(R.id.party_login, host.navController.currentDestination?.id)

        screen.binding.cbAgreeLogin.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's repeat guard
        screen.binding.tvWechat.performClick()
        AppServices.await { host.navController.currentDestination?.id?.takeIf { it == R.id.login } }
        assertEquals("wechat", LoginFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).loginType)
    }
}
