package com.meta.box.ui.autorefund

import android.os.Looper
import apiserver.AppServices
import app.interactor.AccountInteractor
import app.interactor.SessionManager
import app.util2.GuestPayUtil
import com.m7.imkfsdk.chat.ChatActivity
import com.meta.box.StartProgram
import com.meta.box.data.model.H5PageConfigItem
import com.meta.box.data.model.ttai.TTaiConfig
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.mine.MineStartTest
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J63, J71: 我的's customer service opens the chat at the desk picked (在线客服); it offers the refund to a guest the server offers it to, and its notice leads to the orders; a guest who paid is asked to bind on 我的 and 首页. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.autorefund"]) // a later start, in its own sandbox
class AutoRefundStartTest {
    companion object {
        private val orders = H5PageConfigItem(21L, "自动退款订单信息", "http://localhost/refund-orders.html")

        // a refund amount configured (TTai 301) and its orders page; a guest who paid is asked to bind on 我的 and 首页 (toggle 2)
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            ttaiConfigs[301] = TTaiConfig(301, 1, "30")
            h5Pages[orders.code] = orders
            pandoraToggles["control_tourist_no_pay"] = "2"
        }
    }

    /** A later start; the guest it signs in, and its activity. */
    private fun start(): Pair<String, MainActivity> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value?.uuid } to activity
    }

    private fun tap(text: String) = AppServices.await { StartProgram.find(StartProgram.windows(), text) }.performClick()

    @Test
    fun theRefundEntranceOfCustomerServiceLeadsToTheOrders() {
        val (guest, activity) = start()
        api.server.state.refundableUsers += guest
        val mine = MineStartTest.openMine(activity)
        AppServices.await { GlobalContext.get().get<SessionManager>().takeIf { it.isShowFromAmountConfig && it.isShowFromRefundEntry } } // 我的 asks on resume
        MineStartTest.tapEntry(mine, activity.getString(R.string.customer_service))
        tap("在线客服") // J63: the online desk opens the chat at its node
        val chat = AppServices.await { shadowOf(activity.application).nextStartedActivity?.takeIf { it.component?.className == ChatActivity::class.java.name } }
        assertEquals("node-online", chat.getStringExtra("currentNodeId"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // 我的's grid takes one tap a moment
        MineStartTest.tapEntry(mine, activity.getString(R.string.customer_service))
        tap(activity.getString(R.string.youth_refund_entrance))
        tap(activity.getString(R.string.auto_refund_notice_agree))
        val nav = activity.navController!!
        AppServices.await { nav.currentDestination?.takeIf { it.id == R.id.web } }
        assertEquals(orders.url, nav.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    @Config(instrumentedPackages = ["app.util2"]) // own sandbox: GuestPayUtil reads its toggle once a process
    fun aGuestWhoPaidIsAskedToBind() {
        val activity = start().second
        GuestPayUtil.markGuestAccountPayed() // a payment ended well (the pay stand-in answers unpaid)
        MineStartTest.openMine(activity)
        val nav = activity.navController!!
        fun bindLeadsToTheUpgrade() {
            tap(activity.getString(R.string.account_bind_sure))
            AppServices.await { nav.currentDestination?.takeIf { it.id == R.id.account_upgrade } }
        }
        bindLeadsToTheUpgrade()
        // back on the main page, 首页 asks too (我的 asks once a day)
        activity.onBackPressedDispatcher.onBackPressed()
        AppServices.await { nav.currentDestination?.takeIf { it.id != R.id.account_upgrade } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // 首页 shows it a moment later
        bindLeadsToTheUpgrade()
    }
}
