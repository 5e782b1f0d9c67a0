package com.meta.box.ui.pswd

import android.os.Looper
import apiserver.AppServices
import apiserver.rootGraphAt
import app.di.ViewModelModules
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountPasswordFindFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    /** J14 find password: the account number leads to its bound phone (shown masked), the SMS code sent there is checked, then the new-password page opens for that account. */
    @Test
    fun accountThenSmsCodeOpensPasswordSet() {
        val user = api.server.state.newUser(false, phone = "13900000114")
        AppServices.account()
        loadKoinModules(ViewModelModules.viewModelModule)
        val host = rootGraphAt(R.id.account_password_find, AccountPasswordFindFragmentArgs(AccountPasswordFindFragment.PAGE_META_NUMBER, null).toBundle())
        val screen = host.childFragmentManager.fragments.filterIsInstance<AccountPasswordFindFragment>().single()

        screen.binding.et233Number.setText(user.metaNumber)
        screen.binding.btnNextStep.performClick()
        assertEquals("139****0114", AppServices.await { screen.binding.tvPhoneNumber.text.toString().takeIf { it.contains("****") } })
        screen.binding.tvVerifyCode.performClick()
        screen.binding.etPhoneCode.setText(AppServices.await { api.server.state.smsCode("13900000114") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's repeat guard
        screen.binding.btnNextStep.performClick()

        AppServices.await { host.navController.currentDestination?.id?.takeIf { it == R.id.account_password_set } }
        assertEquals(user.metaNumber, AccountPasswordSetFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).metaNumber)
    }

    /** J14 set password (no account number passed: the signed-in user's own): closing the success dialog leaves the set page. */
    @Test
    fun closingTheSuccessDialogLeavesTheSetPage() {
        AppServices.signedIn(api.server, "13900000214")
        loadKoinModules(ViewModelModules.viewModelModule)
        val host = rootGraphAt(R.id.account_password_find, AccountPasswordFindFragmentArgs(AccountPasswordFindFragment.PAGE_META_NUMBER, null).toBundle())
        host.navController.navigate(R.id.account_password_set, AccountPasswordSetFragmentArgs(null).toBundle())
        val screen = AppServices.await { host.childFragmentManager.fragments.filterIsInstance<AccountPasswordSetFragment>().singleOrNull()?.takeIf { it.view != null } }
        screen.binding.etPassword.setText("secret99")
        screen.binding.btnNextStep.performClick()
        val dialog = AppServices.await { screen.childFragmentManager.fragments.filterIsInstance<PasswordSetSuccessDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        dialog.binding.ivClose.performClick()
        AppServices.await { host.navController.currentDestination?.id?.takeIf { it == R.id.account_password_find } }
    }
}
