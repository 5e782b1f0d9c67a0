package com.meta.box.ui.accountsetting

import apiserver.AppServices
import app.data2.BindResult
import com.meta.box.data.model.event.LoginStatusEvent
import oauth.LoginCallbackHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13: account settings unbind WeChat: the server's refusal is shown; an unbind clears the binding here too. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun unbindWechat() {
        val phone = "13700000031"
        val account = AppServices.signedIn(api.server, phone)
        val vm = AccountSettingViewModel(account, LoginCallbackHolder())
        fun result(wanted: BindResult.BindStatus) = AppServices.await { vm.bindResultLiveData.value?.takeIf { it.status == wanted } }

        vm.unbindWechat()
        assertEquals("未绑定微信", result(BindResult.BindStatus.ERROR).message)

        api.server.state.userByPhone(phone)!!.bindWeChat = true
        account.saveLoginInfo(account.loadCachedUserInfo()!!.also { it.bindWeChat = true }, LoginStatusEvent.UPDATE)
        vm.unbindWechat()
        assertEquals(AccountSettingViewModel.OPT_UNBIND, result(BindResult.BindStatus.SUCCESS).opt)
        AppServices.await { vm.accountLiveData.value?.takeIf { !it.bindWeChat } }
        assertFalse(account.loadCachedUserInfo()!!.bindWeChat)
    }
}
