package com.meta.box.ui.parental

import apiserver.AppServices
import com.meta.box.data.model.parental.ParentModelParams
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** J62: parental mode opens with a password; a wrong password is refused with the server's message; limits set are read back; it closes only with the password. */
@RunWith(RobolectricTestRunner::class)
class ParentalViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun passwordGuardsParentalModeAndItsLimits() {
        val account = AppServices.signedIn(api.server, "13900000062")
        val vm = ParentalViewModel(GlobalContext.get().get(), account, GlobalContext.get().get())

        vm.openParentalModel("1234")
        assertEquals(true to "", AppServices.await { vm.openLiveData.value })
        vm.checkParentalModelPswd("0000")
        assertEquals(false to "密码错误", AppServices.await { vm.checkPasswordLiveData.value })

        vm.loadChargeItems()
        vm.loadTimeItems()
        vm.selectChargeItem(vm.chargeItems.value!![1])
        vm.selectTimeItem(vm.timeItems.value!![0])
        val pay = vm.chargeItems.value!!.single { it.isChecked }.payLimit
        val time = vm.timeItems.value!!.single { it.isChecked }.playTimeLimit
        vm.updateParentalModel(ParentModelParams(payLimit = pay, playTimeLimit = time))
        assertEquals(true, AppServices.await { vm.updateLiveData.value })
        vm.queryParentalModel()
        assertEquals(ParentModelParams(payLimit = 1000, playTimeLimit = 1800), AppServices.await { vm.gameLimitLiveData.value })

        vm.closeParentalModel("0000")
        assertEquals(false to "密码错误", AppServices.await { vm.closeLiveData.value })
        vm.closeParentalModel("1234")
        assertEquals(true to "", AppServices.await { vm.closeLiveData.value?.takeIf { it.first } })
    }
}
