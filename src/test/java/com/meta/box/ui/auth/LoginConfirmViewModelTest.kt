package com.meta.box.ui.auth

import apiserver.AppServices
import apiserver.SsoRoutes
import com.meta.box.BuildConfig
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J12: the QR's confirm address signs the other device in once; a used code is refused. */
@RunWith(RobolectricTestRunner::class)
class LoginConfirmViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun confirmSignsTheRequestInOnce() {
        val account = AppServices.account()
        val phone = "13900000012"
        runBlocking { account.loginByPhone(phone, api.server.state.sendSmsCode(phone)).last() }
        val user = AppServices.await { account.userInfo.value }
        SsoRoutes.requests["qr-1"] = ""
        val vm = LoginConfirmViewModel(GlobalContext.get().get())
        val url = BuildConfig.BASE_URL.trimEnd('/') + "/auth/v1/sso/confirm?code=qr-1"

        val results = java.util.concurrent.CopyOnWriteArrayList<DataResult<*>>()
        GlobalScope.launch(Dispatchers.Unconfined) { vm.loginConfirmResult.collect { results += it } }

        vm.confirmLogin(url)
        assertEquals(true, AppServices.await { results.getOrNull(0) }.isSuccess)
        assertEquals(user.uuid, SsoRoutes.requests["qr-1"])
        vm.confirmLogin(url)
        assertFalse(AppServices.await { results.getOrNull(1) }.isSuccess)
    }
}
