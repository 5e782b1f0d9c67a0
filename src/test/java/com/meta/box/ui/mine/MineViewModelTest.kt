package com.meta.box.ui.mine

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import api.MetaApiService
import apiserver.AppServices
import app.di.GameRepositoryDefinition
import app.interactor.AccountInteractor
import app.interactor.ControllerInteractor
import app.interactor.H5PageConfigManager
import app.interactor.SessionManager
import app.interactor.TTaiInteractor
import app.interactor.UpdateChecker
import app.interactor.UserPrivilegeInteractor
import app.interactor.WeChatHolder
import app.interactor.YouthLimitManager
import app.kv.DataStores
import com.meta.box.data.model.YouthsLimitItem
import com.meta.box.data.model.controller.ControllerConfigResult
import com.meta.box.party.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J59: the mine tab's action grid shows the youth-mode entry once the youth-limit hit is stored, its entries laid out as cells. */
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

        // the mine tab lays its grid of entries out as cells
        loadKoinModules(module {
            viewModel { viewModel }
            single { account }
            single { H5PageConfigManager(app, repository, kv) }
            single { YouthLimitManager(kv, controller) }
            single { UserPrivilegeInteractor(app, repository, account, kv, controller) }
            single { SessionManager(GameRepositoryDefinition.instance.invoke(this, it) as TTaiInteractor, repository, account) }
        })
        kv.getSettingsStore().mmkv.putBoolean("key_update_protocol_agree", true) // a user who agreed to the updated protocol
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val mine = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        AppServices.await { mine.requireView().findViewById<RecyclerView>(R.id.rv_list)!!.childCount.takeIf { it > 0 } }
        kv.getSettingsStore().mmkv.removeValueForKey("key_update_protocol_agree")
    }
}
