package com.meta.box.ui.accountsetting

import apiserver.AppServices
import apiserver.rootGraphAt
import app.di.ViewModelModules
import com.meta.box.party.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountSwitchFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    /** J13 account switch: both accounts signed in on this device are listed; tapping the other one makes it the signed-in account again. */
    @Test
    fun tappingAKeptAccountSwitchesToIt() {
        val account = AppServices.signedIn(api.server, "13900000113")
        val first = account.userInfo.value!!
        runBlocking { account.loginByPhone("13900000213", api.server.state.sendSmsCode("13900000213")).last() }
        AppServices.await { account.userInfo.value?.takeIf { it.uuid != first.uuid } }
        loadKoinModules(ViewModelModules.viewModelModule)
        val host = rootGraphAt(R.id.account_switch_fragment)
        val screen = host.childFragmentManager.fragments.filterIsInstance<AccountSwitchFragment>().single()
        val list = screen.binding.recyclerView
        val adapter = list.adapter as AccountSwitchAdapter
        // both accounts signed in here are kept (accounts of earlier tests in this sandbox may be too)
        AppServices.await { adapter.data.takeIf { list -> list.any { it.uuid == first.uuid } && list.any { it.uuid == account.userInfo.value?.uuid } } }
        AppServices.await { list.childCount.takeIf { it > 0 } }

        // the row's tap, as the list hands it to the screen
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, adapter.data.indexOfFirst { it.uuid == first.uuid })

        AppServices.await { account.userInfo.value?.takeIf { it.uuid == first.uuid } }
        assertEquals("${first.nickname}，欢迎回来", ShadowToast.getTextOfLatestToast())
    }
}
