package com.meta.box.ui.accountsetting

import apiserver.AppServices
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J13: an account user binds a phone with its SMS code; a wrong code is refused with the server's message. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun bindPhoneWithItsCode() {
        val account = AppServices.account()
        runBlocking { account.registerByAccount("player13", "pw1313").last() }
        val vm = BindPhoneViewModel(GlobalContext.get().get(), account)
        val phone = "13700000013"
        fun status(wanted: BindPhoneViewModel.BindPhoneStatus) =
            AppServices.await { vm.bindPhoneLiveData.value?.takeIf { it.first == wanted } }

        vm.getCode(phone)
        status(BindPhoneViewModel.BindPhoneStatus.GetCodSuccess)
        vm.bindPhone(phone, "000000x")
        assertEquals("验证码错误或已过期", status(BindPhoneViewModel.BindPhoneStatus.Fail).second)
        vm.bindPhone(phone, api.server.state.smsCode(phone)!!)
        status(BindPhoneViewModel.BindPhoneStatus.BindSuccess)
        assertEquals(phone, AppServices.await { account.userInfo.value?.takeIf { it.bindPhone } }.phoneNumber)
    }
}
