package com.meta.box.ui.mine

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import apiserver.AppServices
import app.kv.DataStores
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J71: the guest-paid bind prompt from the mine tab stores its show time (once a day) and the switch button leads on. */
@RunWith(RobolectricTestRunner::class)
class AccountGuestPayedBindDialogTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun theMinePromptStoresItsTimeAndTheSwitchLeadsOn() {
        val account = AppServices.account() // signed out again after the test
        val accounts = GlobalContext.get().get<DataStores>().getLocalAccountKV()
        accounts.delUser("guest-71") // the stores outlive one test
        account.saveLoginInfo(MetaUserInfo(uuid = "guest-71", isGuest = true))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "mine").commitNow()
        var switched = false
        val before = System.currentTimeMillis()

        AccountGuestPayedBindDialog.Companion(null).show(host, AccountGuestPayedBindDialog.SOURCE_MINE) { switched = true }
        shadowOf(Looper.getMainLooper()).idle()
        val stored = accounts.queryUser("guest-71")!!
        assertTrue(stored.dialogMineTime >= before)
        assertEquals(0L, stored.dialogHomeTime)

        val dialog = host.childFragmentManager.findFragmentByTag("Account-GuestPayedBind") as AccountGuestPayedBindDialog
        dialog.binding.tvSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switched)
        assertTrue(host.childFragmentManager.findFragmentByTag("Account-GuestPayedBind") == null)
    }
}
