package com.meta.box.ui.login

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import adfree.AdFreeManager
import app.di.ApplicationInfoCreator
import app.di.ViewModelModules
import com.meta.box.data.model.LoginSource
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @get:Rule
    val api = AppServices.Server()

    /** J10: the login screen, opened through the nav graph, switches to account login and signs in with account and password on the server (a wrong password is refused); the signed-in user is kept. */
    @Test
    fun accountAndPasswordSignInStoresTheUser() {
        val user = api.server.state.newUser(false).apply { account = "player09"; bindIdCard = true }
        api.server.state.passwords[user.uuid!!] = "secret099"
        val account = AppServices.account()
        // the data module's AdFreeManager, which the screen takes when it is made (the data module itself is left out of the test Koin)
        loadKoinModules(listOf(ViewModelModules.viewModelModule, module { single { ApplicationInfoCreator.instance.invoke(this, it) as AdFreeManager } }))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        graph.startDestination = R.id.login
        host.navController.setGraph(graph, LoginFragmentArgs("", false, 0L, -1, LoginSource.MINE_TOP, null).toBundle())
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()

        screen.binding.ivAccountOrPhoneLogin.performClick()
        screen.binding.inputAccountNumber.setText("player09")
        screen.binding.inputAccountPassword.setText("secret098") // a wrong password is refused
        screen.binding.tvSendSmsCodeOrAccountLogin.performClick()
        assertEquals("账号或密码错误", AppServices.await { ShadowToast.getTextOfLatestToast() })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the button's double-click guard
        screen.binding.inputAccountPassword.setText("secret099")
        screen.binding.tvSendSmsCodeOrAccountLogin.performClick()

        assertEquals(user.uuid, AppServices.await { account.userInfo.value }.uuid)
    }
}
