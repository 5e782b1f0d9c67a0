package com.meta.box.ui.mine

import api.MetaApiService
import apiserver.AppServices
import app.interactor.AccountInteractor
import app.interactor.ControllerInteractor
import app.interactor.UpdateChecker
import app.interactor.UserPrivilegeInteractor
import app.interactor.WeChatHolder
import app.interactor.YouthLimitManager
import app.kv.DataStores
import com.meta.box.data.model.YouthsLimitItem
import com.meta.box.data.model.controller.ControllerConfigResult
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J59: the mine tab's action grid shows the youth-mode entry once the youth-limit hit is stored. */
@RunWith(RobolectricTestRunner::class)
class MineViewModelTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theYouthEntryFollowsTheStoredYouthLimit() {
        val koin = AppServices.start()
        val app = RuntimeEnvironment.getApplication()
        val repository = koin.get<MetaApiService>()
        val kv = koin.get<DataStores>()
        koin.get<DataStores>().getYouthsLimitStore().let { it.mmkv.removeValueForKey(it.experimentKey) } // the stores outlive one test
        val controller = ControllerInteractor(repository)
        val account = AccountInteractor(app, repository, kv, koin.get())
        val viewModel = MineViewModel(account, UpdateChecker(repository), kv,
            UserPrivilegeInteractor(app, repository, account, kv, controller), WeChatHolder(app, repository, kv))

        viewModel.refreshItems()
        assertFalse(viewModel.items.value!!.any { it is YouthsLimitItem })
        YouthLimitManager(kv, controller).postYouthLimitResult(true, ControllerConfigResult())
        viewModel.refreshItems()
        assertTrue(viewModel.items.value!!.any { it is YouthsLimitItem })
    }
}
