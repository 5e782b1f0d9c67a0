package com.meta.box.ui.mine

import android.graphics.Rect
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import app.interactor.AccountInteractor
import app.interactor.UserPrivilegeInteractor
import apiserver.PayRoutes
import com.alipay.sdk.app.PayTask
import com.meta.box.data.model.privilege.PortraitFrameUse
import com.meta.box.data.model.privilege.Theme
import com.meta.box.data.model.privilege.UserDressUpInfo
import com.meta.box.data.model.JumpItem
import com.meta.box.ui.developer.DeveloperEnvFragment
import com.meta.box.ui.developer.adapter.DevEnvAdapter
import com.meta.box.ui.pay.AliPayActivity
import jsapi.JsBridgeApi
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import pandora.PandoraPrefs
import java.time.Duration
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import app.interactor.H5PageConfigManager
import app.kv.DataStores
import com.google.android.material.tabs.TabLayout
import com.meta.box.BuildConfig
import com.meta.box.StartProgram
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo
import com.meta.box.data.model.inviteuser.InviteUserSuccessPopUpInfo
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.protocol.UpdateProtocolDialogFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J02, J59, J60, J66, J84, J79, J68, J70: 我的, opened by its tab after a later start, and the pages its entries open; 首页's invite-success pop-up. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device: what fits on the screen
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.mine"]) // a later start, in its own sandbox
class MineStartTest {
    companion object {
        private val invite = InviteUserActivityInfo("invitation_activity", "邀请好友", "http://localhost/invite.png", "http://localhost/invite.html")
        private val popup = InviteUserSuccessPopUpInfo("1", "邀请成功", "好友已加入", null, "http://localhost/invite-award.html")

        // the invite campaign's entrance switched on and served
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            pandoraToggles["control_mine_invite_user_for_no_ad_privilege"] = "true"
            pandoraToggles["control_ornament"] = "true" // the user's dress-up shown
            inviteActivities[invite.activityId!!] = invite
            invitePopups += popup
        }

        /** Taps the started app's tab named [title]. */
        fun tapTab(activity: MainActivity, title: Int) {
            val tabs = AppServices.await { activity.findViewById<TabLayout?>(R.id.tab_layout)?.takeIf { it.tabCount > 0 } }
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == activity.getString(title) }.view.performClick()
        }

        /** The started app's 我的, opened by a tap on its tab; the updated-terms notice, if shown, agreed to. */
        fun openMine(activity: MainActivity): MineFragment {
            tapTab(activity, R.string.main_bottom_navigation_mine)
            val mine = AppServices.await { activity.findViewById<View?>(R.id.rv_list) }
            AppServices.await { activity.findViewById<RecyclerView>(R.id.rv_list)!!.childCount.takeIf { it > 0 } }
            StartProgram.find(StartProgram.windows(), "同意")?.performClick()
            return androidx.fragment.app.FragmentManager.findFragment(mine)
        }

        /** Taps the entry named [name] in 我的's grid. */
        fun tapEntry(mine: MineFragment, name: String) {
            val grid = mine.binding.rvList
            AppServices.await { (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == name } }.performClick()
        }
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun theMineTabShowsTheUpdatedTermsThenItsGrid() {
        val activity = start()
        GlobalContext.get().get<DataStores>().getSettingsStore().mmkv.removeValueForKey("key_update_protocol_agree") // the stores outlive one test
        tapTab(activity, R.string.main_bottom_navigation_mine)
        val dialog = AppServices.await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.firstNotNullOfOrNull { it as? UpdateProtocolDialogFragment }?.dialog
        }
        val text = dialog.findViewById<TextView>(R.id.tv_content)!!.text as Spanned
        assertEquals(4, text.getSpans(0, text.length, ClickableSpan::class.java).size)
        // J02: 不同意 brings the second notice, whose 同意并继续 agrees for good
        dialog.findViewById<View>(R.id.tv_nope)!!.performClick()
        AppServices.await { StartProgram.find(StartProgram.windows(), "同意并继续") }.performClick()
        AppServices.await { GlobalContext.get().get<DataStores>().getSettingsStore().mmkv.getBoolean("key_update_protocol_agree", false).takeIf { it } }

        // the grid lays its rows out
        AppServices.await { activity.findViewById<RecyclerView>(R.id.rv_list)!!.childCount.takeIf { it > 0 } }
    }

    @Test
    @Config(instrumentedPackages = ["com.meta.box.ui.aboutus"]) // a fresh start: the pay starts Alipay's screen from the Application the start-up knew
    fun aboutUsAndTheAgreementsOpenFromTheGrid() {
        // J79: the user's dress-up served from the start: 我的 shows its avatar frame, and its theme behind a header of the header's own height, the entries below it on the screen
        val theme = Theme(null, null, null, null, BuildConfig.BASE_URL + "icon/3.png", null)
        api.server.state.dressUp = UserDressUpInfo(null, PortraitFrameUse(BuildConfig.BASE_URL + "icon/4.png"), theme)
        val activity = start()
        val mine = openMine(activity)
        AppServices.await { mine.binding.imgHeadDress.drawable }
        val bg = AppServices.await { mine.binding.imgMineBg.takeIf { it.drawable != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val header = mine.binding.clUserTop
        assertEquals(header.top to header.bottom, bg.top to bg.bottom)
        assertTrue(Rect().let { mine.binding.llLeCoin.getGlobalVisibleRect(it) && it.height() == mine.binding.llLeCoin.height })
        assertTrue(mine.binding.rvList.getChildAt(0).getGlobalVisibleRect(Rect()))
        val nav = activity.navController!!
        tapEntry(mine, activity.getString(R.string.about_us))
        AppServices.await { activity.findViewById<TextView?>(R.id.tv_version)?.text?.toString()?.takeIf { it == "版本号：" + BuildConfig.META_VERSION_NAME } }
        // J84: eight taps on the logo open the developer tools; their password shows the list, whose 本地开关配置 switches the developer's own toggles
        val logo = activity.findViewById<View>(R.id.logo)!!
        repeat(8) { logo.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val tools = FragmentManager.findFragment<DeveloperEnvFragment>(AppServices.await { activity.findViewById<EditText?>(R.id.etDevLock) })
        tools.binding.etDevLock.setText("<DEV_PASSWORD>") // the password as the code names it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = AppServices.await { tools.binding.recyclerView.takeIf { it.isShown } }
        val toggles = (list.adapter as DevEnvAdapter).data.indexOfFirst { (it as? JumpItem)?.name == "本地开关配置" }
        list.scrollToPosition(toggles)
        AppServices.await { list.findViewHolderForAdapterPosition(toggles)?.itemView }.performClick()
        val switch = AppServices.await { activity.findViewById<CompoundButton?>(R.id.sw_toggle) }
        switch.performClick()
        assertTrue(PandoraPrefs.isDeveloperEnabled())
        assertEquals("本地开关:开启", switch.text.toString())
        switch.performClick() // off again: the toggles stay the server's for the other tests
        assertEquals("本地开关:关闭", switch.text.toString())
        nav.popBackStack(R.id.about_us_fragment, true)

        tapEntry(openMine(activity), activity.getString(R.string.user_agreement))
        AppServices.await { activity.findViewById<View?>(R.id.tv_private_protocol) }.performClick()
        AppServices.await { nav.currentDestination?.takeIf { it.id == R.id.web } }
        assertEquals(GlobalContext.get().get<H5PageConfigManager>().getPageConfig(2L).url, nav.currentBackStackEntry!!.arguments!!.getString("url"))

        // J79: the page's JS bridge answers as the signed-in user (the start's guest)
        val page = AppServices.await { webView(activity.window.decorView) }
        val bridge = shadowOf(page).getJavascriptInterface("MetaX") as JsBridgeApi
        fun call(method: String, vararg params: Any) = JSONObject(bridge.exec(JSONObject().put("method", method).put("param", JSONArray(params.toList())).toString()))
        val me = GlobalContext.get().get<AccountInteractor>().userInfo.value!!
        assertEquals(me.uuid, JSONObject(call("getUserInfo").getString("data")).getString("uuid"))
        // its refreshUserDressUp refreshes the user's dress-up: with none served now, the theme goes
        val privilege = GlobalContext.get().get<UserPrivilegeInteractor>()
        assertEquals(theme, privilege.dressUp.value?.themeUse)
        api.server.state.dressUp = null
        assertEquals(200, call("refreshUserDressUp").getInt("code"))
        AppServices.await { privilege.dressUp.takeIf { it.value == null } }
        // J68: the page's pay with Alipay (1) takes an order and hands it to Alipay's screen; Alipay answers unpaid, so the page is told it failed (-1)
        assertEquals(200, call("startPay", 1, "vip", 600, "", "6", "10", "1000", "1").getInt("code"))
        val alipay = AppServices.await { shadowOf(activity.application).nextStartedActivity?.takeIf { it.component?.className == AliPayActivity::class.java.name } }
        Robolectric.buildActivity(AliPayActivity::class.java, alipay).create()
        assertEquals("javascript:paysuccess(-1);", AppServices.await { shadowOf(page).lastLoadedUrl?.takeIf { it.startsWith("javascript:paysuccess") } })
        // J70/J68: a coin recharge (scene 172) that Alipay pays (a test's say, and the server's): the page is told it succeeded (0) once the balance is loaded
        PayRoutes.leCoins = 60L
        PayTask.paid = true
        call("startCommonPay", """{"productCode":"lecoin-60","productName":"60乐币","price":600,"pay_type":1,"sceneCode":"172"}""")
        val recharge = AppServices.await { shadowOf(activity.application).nextStartedActivity?.takeIf { it.component?.className == AliPayActivity::class.java.name } }
        api.server.state.paidOrders += recharge.getStringExtra("orderId")!!
        Robolectric.buildActivity(AliPayActivity::class.java, recharge).create()
        AppServices.await { shadowOf(page).lastLoadedUrl?.takeIf { it == "javascript:paysuccess(0);" } }
        PayTask.paid = false
        AppServices.await { GlobalContext.get().get<UserPrivilegeInteractor>().balance.value?.takeIf { it.leCoinNum == 60L } }
    }

    private fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::webView)

    @Test
    @Config(instrumentedPackages = ["com.meta.box.data.model.inviteuser"]) // a fresh start: the toggle and the campaign are fetched by the start-up
    fun theInviteEntranceOpensTheCampaignPage() {
        val activity = start()
        val mine = openMine(activity)
        AppServices.await { mine.binding.rlInviteUserEntrance.takeIf { it.isShown } }.performClick()
        val nav = activity.navController!!
        AppServices.await { nav.currentDestination?.takeIf { it.id == R.id.web } }
        assertEquals(invite.url, nav.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    @Config(instrumentedPackages = ["com.meta.box.ui.home"]) // a fresh start: 首页 asks for its pop-ups when it first loads
    fun theInviteSuccessPopupOnHomeOpensItsPage() {
        val activity = start()
        val title = AppServices.await { StartProgram.find(StartProgram.windows(), activity.getString(R.string.invite_success_title)) }
        title.rootView.performClick() // the whole banner is its button
        val nav = activity.navController!!
        AppServices.await { nav.currentDestination?.takeIf { it.id == R.id.web } }
        assertEquals(popup.link, nav.currentBackStackEntry!!.arguments!!.getString("url"))
    }
}
