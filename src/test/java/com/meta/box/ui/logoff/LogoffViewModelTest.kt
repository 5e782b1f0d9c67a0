package com.meta.box.ui.logoff

import apiserver.AppServices
import app.interactor.LogoffInteractor
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J15: log-off needs the SMS code of the bound phone, then a cooling-off period counts down. */
@RunWith(RobolectricTestRunner::class)
class LogoffViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun logoffAfterTheSmsCheckStartsTheCoolingOff() {
        val account = AppServices.account()
        val phone = "13900000015"
        val state = api.server.state
        runBlocking { account.loginByPhone(phone, state.sendSmsCode(phone)).last() }
        AppServices.await { account.userInfo.value }
        val repository = GlobalContext.get().get<api.MetaApiService>()
        val vm = LogoffViewModel(repository, account, LogoffInteractor(repository, account))

        vm.applyLogoff() // not verified yet
        assertEquals(false, AppServices.await { vm.logoffResultLiveData.value })
        vm.fetchPhoneSmsCode()
        assertEquals(true, AppServices.await { vm.fetchCodeResultLiveData.value })
        vm.verifyPhoneSmsCode(state.smsCode(phone)!!)
        assertEquals(true, AppServices.await { vm.verifySmsCodeResultLiveData.value })
        vm.applyLogoff()
        AppServices.await { vm.logoffResultLiveData.value?.takeIf { it } }
        vm.getLogoffStatus()
        assertTrue(AppServices.await { vm.logoffStatusLiveData.value } > 0)
    }
}
