package com.meta.box.ui.autorefund

import android.os.Looper
import api.MetaApiService
import apiserver.AppServices
import app.interactor.SessionManager
import app.interactor.TTaiInteractor
import app.interactor.reqAutoRefund
import app.kv.DataStores
import com.meta.box.data.model.ttai.TTaiConfig
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J71: customer service offers the quick-refund entrance only with a refund amount configured (TTai 301) and the server offering it to this account. */
@RunWith(RobolectricTestRunner::class)
class AutoRefundEntranceTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theEntranceNeedsTheAmountConfigAndTheServersOffer() {
        val account = AppServices.account()
        val state = api.server.state
        val phone = "13900000071"
        runBlocking { account.loginByPhone(phone, state.sendSmsCode(phone)).last() }
        val uuid = AppServices.await { account.userInfo.value }.uuid!!
        val koin = GlobalContext.get()
        val repository = koin.get<MetaApiService>()
        val refund = SessionManager(TTaiInteractor(repository, koin.get<DataStores>().getQrDomainStore()), repository, account)

        state.ttaiConfigs[301] = TTaiConfig(301, 1, "0")
        runBlocking { refund.reqAutoRefund() }
        shadowOf(Looper.getMainLooper()).idle() // the config reaches the interactor on the main thread
        assertFalse(refund.isShowFromAmountConfig)
        assertFalse(refund.isShowFromRefundEntry)

        state.ttaiConfigs[301] = TTaiConfig(301, 1, "30")
        state.refundableUsers += uuid
        runBlocking { refund.reqAutoRefund() }
        assertTrue(AppServices.await { refund.isShowFromAmountConfig.takeIf { it } })
        assertTrue(refund.isShowFromRefundEntry)
    }
}
