package com.meta.box.ui.login

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import apiserver.AppServices
import app.interactor.AccountInteractor
import app.interactor.LogoffInteractor
import app.kv.DataStores
import app.kv.UserStore
import com.google.gson.Gson
import com.meta.box.BuildConfig
import com.meta.box.StartProgram
import com.meta.box.data.model.ttai.TTaiConfig
import com.meta.box.party.R
import com.meta.box.ui.community.profile.EditProfileFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.logoff.LogoffAgreementFragment
import com.meta.box.ui.logoff.LogoffPhoneCodeFragment
import com.meta.box.ui.logoff.LogoffTimeCountFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.mine.MineStartTest
import com.meta.box.ui.pswd.AccountPasswordSetFragment
import com.meta.box.ui.pswd.GuestAccountLogoutTipsDialogFragment
import com.meta.box.ui.pswd.PasswordSetSuccessDialogFragment
import com.meta.box.ui.pswd.RealAccountLogoutTipsDialogFragment
import com.meta.box.ui.realname.RealNameFragment
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J10, J16, J14, J15, J18, J13: from 我的 after a later start, as the guest the start signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.login"]) // a later start, in its own sandbox
class AccountStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart { }
    }

    /** A later start signed in as an account, not verified, whose log-off cooling-off ends 30 seconds after the start; the remote config has 首页 remind of the real name. */
    class SignedInCoolingOff : MainActivityStartTest.AgreedEarlier() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            api.server.state.pandoraToggles += mapOf("real_name_flexible" to "1", "real_name_flexible_frequency" to "1")
            val user = api.server.state.newUser(guest = false, phone = "13800000015")
            api.server.state.logoffUntil[user.uuid!!] = java.util.Date().time + 30_000 // the wall clock, as the server reads it (this class runs on Robolectric's)
            UserStore(MMKV.mmkvWithID("id_common", MMKV.MULTI_PROCESS_MODE), MMKV.mmkvWithID("id_meta_app", MMKV.MULTI_PROCESS_MODE)).apply {
                setUuid(user.uuid)
                setLoginToken(api.server.state.issueToken(user))
                setUserInfo(Gson().toJson(user))
            }
        }
    }

    private fun <T> page(activity: MainActivity, type: Class<T>): T = AppServices.await {
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment?.takeIf(type::isInstance)?.let(type::cast)
    }

    private fun shown(text: String): View? = StartProgram.find(StartProgram.windows(), text)

    /** The dialog's window is transparent: its texts lie on its root's own opaque panel. */
    private fun assertTextsOnPanel(dialog: DialogFragment) = assertTextsOnPanel(AppServices.await { (dialog.view as ViewGroup?)?.takeIf { it.width > 0 } })

    private fun assertTextsOnPanel(root: ViewGroup) {
        val panel = root.background
        assertTrue("${root.resources.getResourceEntryName(root.getChildAt(0).id)}: no opaque panel", (panel as? GradientDrawable)?.color?.defaultColor?.let(Color::alpha) == 255 || (panel as? ColorDrawable)?.alpha == 255)
        fun texts(view: View): List<TextView> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() })
        for (text in texts(root)) {
            val bounds = Rect().also(text::getDrawingRect).also { root.offsetDescendantRectToMyCoords(text, it) }
            assertTrue("${text.text}: off the panel", Rect(0, 0, root.width, root.height).contains(bounds))
        }
    }

    /** 账号设置 -> 切换账号, from 我的. */
    private fun openAccountSwitch(activity: MainActivity) {
        MineStartTest.tapEntry(MineStartTest.openMine(activity), activity.getString(R.string.account_setting))
        AppServices.await { activity.findViewById<View?>(R.id.v_account_switch) }.performClick()
    }

    @Test
    fun aGuestLogsInWithPhoneAndCodeVerifiesItsRealNameSetsAPasswordAsksToLogOffEditsItsNameAndSwitchesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val guest = MineStartTest.openMine(activity).binding.tvUsername.text.toString()
        // J13: the guest's 完善账号信息 opens 升级账号, which offers the phone's code first
        MineStartTest.openMine(activity).binding.tvImproveInfo.performClick()
        AppServices.await { shown(activity.getString(R.string.phone_login_get_verifacation_code)) }
        activity.navController!!.popBackStack(R.id.main, false)
        // J10: 切换账号's 添加账号 opens the login page: the phone, then the code the server texted to it
        openAccountSwitch(activity)
        (AppServices.await { shown(activity.getString(R.string.account_switch_add)) }.parent as View).performClick()
        val login = page(activity, LoginFragment::class.java)
        login.binding.inputPhone.setText("13800000010")
        login.binding.tvSendSmsCodeOrAccountLogin.performClick()
        login.binding.inputCode.setText(AppServices.await { api.server.state.smsCode("13800000010") })
        val user = AppServices.await { api.server.state.userByPhone("13800000010") }

        // J16: the new account is asked for its real name next; the server refuses a malformed ID number and takes a real one
        val realName = page(activity, RealNameFragment::class.java)
        realName.binding.etIdentifyRealName.setText("张三")
        realName.binding.etIdentifyNumber.setText("12345")
        realName.binding.tvStartIdentifyCertification.performClick()
        AppServices.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "身份证号格式不正确" } }
        realName.binding.etIdentifyNumber.setText("110101199003077774")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's repeat guard
        realName.binding.tvStartIdentifyCertification.performClick()
        AppServices.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.real_name_already_auth) } }
        assertTrue(user.bindIdCard)
        // back on the switch list, which shows the new account; 账号与安全 shows its phone and its real name verified
        AppServices.await { shown(user.nickname!!) }
        activity.onBackPressedDispatcher.onBackPressed()
        AppServices.await { shown("13800000010") }
        assertNotNull(shown("已认证"))
        // 实名认证 opened again shows the name and number verified; its 重新填写 clears the real name with them, and the form is filled anew
        activity.findViewById<View>(R.id.v_real_name)!!.performClick()
        val verified = page(activity, RealNameFragment::class.java).binding
        AppServices.await { verified.etIdentifyNumber.text?.takeIf { it.toString() == "110101199003077774" } }
        assertEquals("张三", verified.etIdentifyRealName.text.toString())
        assertFalse(verified.etIdentifyRealName.isEnabled)
        verified.tvEdit.performClick()
        val clear = AppServices.await { StartProgram.windows().lastOrNull { it.findViewById<View>(R.id.et_id) != null } }
        assertEquals(null, StartProgram.find(listOf(clear), "内容")) // no placeholder word under its title
        // its texts lie on its own white card, not on 实名认证's lines (the dialog's window is transparent)
        assertTextsOnPanel(clear.findViewById<View>(R.id.title)!!.parent as ViewGroup)
        clear.findViewById<EditText>(R.id.et_name)!!.setText("张三")
        clear.findViewById<EditText>(R.id.et_id)!!.setText("110101199003077774")
        clear.findViewById<View>(R.id.btnRight)!!.performClick()
        AppServices.await { verified.etIdentifyRealName.takeIf { it.isEnabled && it.text.isNullOrEmpty() } }
        assertFalse(user.bindIdCard)
        verified.etIdentifyRealName.setText("张三")
        verified.etIdentifyNumber.setText("110101199003077774")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        verified.tvStartIdentifyCertification.performClick()
        AppServices.await { user.bindIdCard.takeIf { it } } // verified again, the page closes
        // J14: 账号密码 -> 设置密码: the server keeps the password; the row offers 修改 now
        AppServices.await { activity.findViewById<View?>(R.id.tv_set_pswd) }.performClick()
        val password = page(activity, AccountPasswordSetFragment::class.java)
        password.binding.etPassword.setText("secret123")
        password.binding.btnNextStep.performClick()
        AppServices.await { ShadowToast.getTextOfLatestToast().takeIf { it == "设置成功" } }
        assertEquals("secret123", api.server.state.passwords[user.uuid])
        AppServices.await { shown("修改") }
        // 退出登录 asks first, on the dialog's own panel; closed, the account stays
        activity.findViewById<View>(R.id.v_logout)!!.performClick()
        val logoutTips = AppServices.await { activity.supportFragmentManager.findFragmentByTag(RealAccountLogoutTipsDialogFragment.TAG) as RealAccountLogoutTipsDialogFragment? }
        assertTextsOnPanel(logoutTips)
        logoutTips.binding.ivClose.performClick()
        // J15: 注销账号: the terms agreed, the bound phone's SMS code, confirmed twice; the cooling-off countdown shows
        activity.findViewById<View>(R.id.v_logoff)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        val clicked = mutableListOf<SimpleDialogFragment>()
        fun confirm() = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().lastOrNull()?.takeIf { it.isResumed && it !in clicked } }
            .also { clicked += it }.dialog!!.findViewById<View>(R.id.btnRight)!!.performClick()
        val agreement = page(activity, LogoffAgreementFragment::class.java)
        agreement.binding.cbLogoffAgreementAgree.isChecked = true
        agreement.binding.tvLogoffAgreementAgree.performClick()
        confirm()
        val code = page(activity, LogoffPhoneCodeFragment::class.java)
        code.binding.tvLogoffPhoneCodeObtain.performClick()
        code.binding.etLogoffPhoneCodeCode.setText(AppServices.await { api.server.state.smsCode("13800000010") })
        code.binding.tvLogoffPhoneCodeConfirm.performClick()
        confirm() // 确定注销
        confirm() // 申请已提交
        val countdown = page(activity, LogoffTimeCountFragment::class.java)
        AppServices.await { countdown.binding.tvLogoffTimeCountTime.takeIf { it.isShown && it.text.isNotEmpty() } }
        assertTrue(api.server.state.logoffUntil.containsKey(user.uuid))
        // 账号设置 opened again shows 注销中 and opens the countdown; 撤销注销 there, and 注销账号 begins with the terms again
        activity.navController!!.popBackStack(R.id.main, false)
        MineStartTest.tapEntry(MineStartTest.openMine(activity), activity.getString(R.string.account_setting))
        AppServices.await { shown("注销中") }
        activity.findViewById<View>(R.id.v_logoff)!!.performClick()
        page(activity, LogoffTimeCountFragment::class.java).binding.tvLogoffTimeCountCancel.performClick()
        AppServices.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.cancel_logoff) } }
        val back = System.currentTimeMillis() + 1000 // the page asks the server again as it comes back
        AppServices.await { activity.findViewById<View?>(R.id.v_logoff)?.takeIf { System.currentTimeMillis() > back } }.performClick()
        page(activity, LogoffAgreementFragment::class.java)
        activity.navController!!.popBackStack(R.id.main, false)

        // J18: 我的's name -> the homepage's 编辑资料: the new name reaches the server and 我的
        api.server.state.ttaiConfigs[10002] = TTaiConfig(10002, 1, BuildConfig.BASE_URL + "config/city.json")
        api.server.route("GET", "config/city.json") { api.server.json(listOf(mapOf("name" to "香港"), mapOf("name" to "广东省", "city" to listOf(mapOf("name" to "深圳市"))))) }
        MineStartTest.openMine(activity).binding.llUserName.performClick()
        AppServices.await { activity.findViewById<View?>(R.id.tv_comm_home_page_top_edit_profile)?.takeIf { it.isShown } }.performClick()
        val edit = page(activity, EditProfileFragment::class.java)
        // 所在地 (a tap opens it once the cities are in): 广东省, listed after a region without cities, is picked with its own city
        val picker = AppServices.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); edit.binding.rlUserCity.performClick(); StartProgram.windows().firstOrNull { it.findViewById<View>(R.id.tv_city_finish) != null } }
        picker.findViewById<NumberPicker>(R.id.options1)!!.value = 1
        picker.findViewById<View>(R.id.tv_city_finish)!!.performClick()
        assertEquals("广东省·深圳市", edit.binding.rlUserCity.findViewById<TextView>(R.id.tv_desc)!!.text.toString())
        assertFalse(edit.binding.loading.isShown) // no loading until a save
        edit.binding.etUserName.setText("新名字")
        edit.binding.tvUserMessageSave.performClick()
        AppServices.await { user.nickname?.takeIf { it == "新名字" } }
        AppServices.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.save_edit_profile_success) } } // the app has it too
        activity.navController!!.popBackStack(R.id.main, false)
        AppServices.await { MineStartTest.openMine(activity).binding.tvUsername.text?.takeIf { it == "新名字" } }

        // J13: 切换账号 (each row says how its account last signed in) back to the guest, who is 我的's user again
        openAccountSwitch(activity)
        AppServices.await { shown(activity.getString(R.string.last_login_type, "设备")) } // the guest's
        (AppServices.await { shown(guest) }.parent as View).performClick()
        assertEquals("$guest，欢迎回来", AppServices.await { ShadowToast.getTextOfLatestToast() })
        activity.navController!!.popBackStack(R.id.main, false)
        AppServices.await { MineStartTest.openMine(activity).binding.tvUsername.text?.takeIf { it == guest } }
        // J14: the guest's 退出登录 asks it to set a password first; its 设置密码 opens the set page, whose success dialog follows, each on its own panel
        MineStartTest.tapEntry(MineStartTest.openMine(activity), activity.getString(R.string.account_setting))
        AppServices.await { shown("未设置") }
        activity.findViewById<View>(R.id.v_logout)!!.performClick()
        val guestTips = AppServices.await { activity.supportFragmentManager.findFragmentByTag(GuestAccountLogoutTipsDialogFragment.TAG) as GuestAccountLogoutTipsDialogFragment? }
        assertTextsOnPanel(guestTips)
        guestTips.binding.tvSetPswd.performClick()
        val guestPassword = page(activity, AccountPasswordSetFragment::class.java)
        guestPassword.binding.etPassword.setText("secret456")
        guestPassword.binding.btnNextStep.performClick()
        assertTextsOnPanel(AppServices.await { guestPassword.childFragmentManager.findFragmentByTag(PasswordSetSuccessDialogFragment.TAG) as PasswordSetSuccessDialogFragment? })
    }

    @Test
    @Config(application = SignedInCoolingOff::class, instrumentedPackages = ["com.meta.box.ui.logoff"]) // own sandbox: the start-up runs once a process
    fun homeRemindsOfTheRealNameAndTheCoolingOffTheStartBeganLogsTheAccountOutAtItsEnd() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // J19, J16: 首页 reminds the unverified account of its real name (once: the count is kept); 去实名 opens 实名认证
        AppServices.await { shown("实名认证提醒") }
        api.server.state.pandoraToggles.clear() // read now; the class's other start runs without them
        val koin = GlobalContext.get()
        assertEquals(1, koin.get<DataStores>().getRealNameStore().getDialogShownCount())
        shown("去实名")!!.performClick()
        page(activity, RealNameFragment::class.java)
        // J15: the countdown the start-up began ends: the account is logged out, a guest signed in
        val logoff = koin.get<LogoffInteractor>()
        AppServices.await { logoff.timer }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        AppServices.await { koin.get<AccountInteractor>().userInfo.value?.takeIf { it.isGuest } }
        assertEquals(0L, logoff.remainingSeconds)
    }
}
