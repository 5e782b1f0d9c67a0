package com.meta.box.ui.realname

import apiserver.AppServices
import app.interactor.H5PageConfigManager
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J16: the real-name form is refused without a name, else saved and the verified detail shown; then it can be cleared once. */
@RunWith(RobolectricTestRunner::class)
class RealNameViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun submittedRealNameIsSavedShownAndCleared() {
        val account = AppServices.account()
        val phone = "13900000016"
        runBlocking { account.loginByPhone(phone, api.server.state.sendSmsCode(phone)).last() }
        val user = AppServices.await { account.userInfo.value }
        val koin = GlobalContext.get()
        val vm = RealNameViewModel(koin.get(), account, H5PageConfigManager(koin.get(), koin.get(), koin.get()))

        vm.startRealName("com.example.game1", "", "110101200001011232")
        assertEquals(5, AppServices.await { vm.realNameLiveData.value }.code)
        vm.startRealName("com.example.game1", "张三", "110101200001011232")
        val detail = AppServices.await { vm.realNameLiveData.value?.takeIf { it.code != 5 } }
        assertEquals(user.uuid, detail.data?.uuid)
        assertEquals("com.example.game1", detail.data?.packageName)

        val clear = com.meta.box.ui.realname.dialog.RealNameClearViewModel(koin.get())
        clear.clearRealName("张三", "110101200001011232")
        assertEquals(true, AppServices.await { clear.realNameClearSuccess.value }.first)
        clear.realNameClearSuccess.value = null
        clear.clearRealName("张三", "110101200001011232") // nothing saved any more
        assertEquals(false, AppServices.await { clear.realNameClearSuccess.value }.first)
    }
}
