package com.meta.box.ui.pswd

import apiserver.AppServices
import app.data2.SuccessLoginState
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J14: a signed-in user sets a password on the account, changes it, and a signed-out one is told to sign in again. */
@RunWith(RobolectricTestRunner::class)
class AccountPasswordViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun setThenChangePasswordAndSignedOutFails() {
        val account = AppServices.account()
        val user = runBlocking { account.registerByAccount("player09", "first1").last() as SuccessLoginState }.userInfo
        val vm = AccountPasswordViewModel(GlobalContext.get().get(), account)

        vm.passwordSet(user.metaNumber, "second2")
        assertEquals(true to "", AppServices.await { vm.accountPswdSetLiveData.value })
        vm.passwordChange("second2", "third3")
        assertEquals(true to "", AppServices.await { vm.accountPswdChangeLiveData.value })

        // the session ends on the server: the next change is refused with its message
        api.server.state.revoke(account.metaKV.accountCache.loginToken)
        vm.passwordChange("third3", "fourth4")
        val refused = AppServices.await { vm.accountPswdChangeLiveData.value?.takeIf { !it.first } }
        assertTrue(refused.second!!.contains("重新登录"))
    }
}
