package com.meta.box.ui.logoff

import android.view.View
import androidx.fragment.app.Fragment
import apiserver.AppServices
import apiserver.rootGraphAt
import app.di.ViewModelModules
import app.interactor.LogoffInteractor
import com.meta.box.party.R
import com.meta.box.ui.dialog.SimpleDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoffScreensTest {
    @get:Rule
    val api = AppServices.Server()

    /** J15 through the screens: agree to the terms, confirm, verify the bound phone's SMS code, confirm again; the cooling-off countdown then shows. */
    @Test
    fun agreeVerifyAndApplyShowsTheCountdown() {
        val phone = "13900000115"
        AppServices.signedIn(api.server, phone)
        loadKoinModules(listOf(ViewModelModules.viewModelModule, module { single { LogoffInteractor(get(), get()) } }))
        val host = rootGraphAt(R.id.logoff_agreement)
        fun <T : Fragment> screen(type: Class<T>): T = AppServices.await { host.childFragmentManager.fragments.filterIsInstance(type).lastOrNull()?.takeIf { it.view != null } }
        val clicked = mutableListOf<SimpleDialogFragment>()
        fun confirmDialog() = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().lastOrNull()?.takeIf { it.isResumed && it !in clicked } }
            .also { clicked += it }.dialog!!.findViewById<View>(R.id.btnRight)!!.performClick()

        val agreement = screen(LogoffAgreementFragment::class.java)
        agreement.binding.cbLogoffAgreementAgree.isChecked = true
        agreement.binding.tvLogoffAgreementAgree.performClick()
        confirmDialog()

        val code = screen(LogoffPhoneCodeFragment::class.java)
        assertEquals(phone, code.binding.tvLogoffPhoneCodePhone.text.toString())
        code.binding.tvLogoffPhoneCodeObtain.performClick()
        code.binding.etLogoffPhoneCodeCode.setText(AppServices.await { api.server.state.smsCode(phone) })
        code.binding.tvLogoffPhoneCodeConfirm.performClick()
        confirmDialog() // 确定注销
        confirmDialog() // 申请已提交

        val countdown = screen(LogoffTimeCountFragment::class.java)
        AppServices.await { countdown.binding.tvLogoffTimeCountTime.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertTrue(api.server.state.logoffUntil.isNotEmpty())
    }
}
