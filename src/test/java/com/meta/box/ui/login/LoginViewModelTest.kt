package com.meta.box.ui.login

import apiserver.AppServices
import app.data2.FailedState
import app.data2.LoginState
import app.data2.SuccessLoginState
import app.interactor.AccountInteractor
import com.meta.box.data.model.LoginSource
import com.meta.box.function.oauth.QQCallbackActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10/J11: sign-in and sign-up through the login screen's view model, the account interactor and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    private val states = mutableListOf<LoginState>()

    private fun viewModel(): Pair<LoginViewModel, AccountInteractor> {
        val account = AppServices.account()
        return LoginViewModel(GlobalContext.get().get(), account).apply {
            init(LoginSource.MINE_TOP)
            loginStateCallback.add { states += it }
        } to account
    }

    private fun last(): LoginState = AppServices.await { states.lastOrNull { it is SuccessLoginState || it is FailedState } }

    @Test
    fun registerThenSignInWithAccountAndPassword() {
        val (vm, account) = viewModel()
        vm.registerByAccountAndPassword("player01", "secret1")
        assertEquals("player01", (last() as SuccessLoginState).userInfo.account)
        assertEquals("player01", AppServices.await { account.userInfo.value }.account)

        states.clear()
        vm.registerByAccountAndPassword("player01", "other")
        assertEquals("该账号已被注册", (last() as FailedState).message)

        states.clear()
        vm.loginByAccountAndPassword("player02", "secret1")
        assertEquals("账号或密码错误", (last() as FailedState).message)
        states.clear()
        vm.loginByAccountAndPassword("player01", "secret1")
        assertEquals("player01", (last() as SuccessLoginState).userInfo.account)
    }

    /** QQ is not installed: the QQ screen answers the sign-in as cancelled and closes. */
    @Test
    fun qqSignInEndsCancelled() {
        val (vm, _) = viewModel()
        val screen = Robolectric.setupActivity(android.app.Activity::class.java)
        vm.oAuthByQQ(screen)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(QQCallbackActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(QQCallbackActivity::class.java, started).setup().get()
        assertEquals(FailedState::class.java, last()::class.java)
        assertEquals(true, activity.isFinishing)
    }
}
