package com.meta.box.ui.youthslimit

import android.os.Looper
import android.view.View
import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.interactor.ControllerInteractor
import app.interactor.YouthLimitManager
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import app.kv.AppStateStore
import app.kv.DataStores
import app.util2.DateTimeUtils
import com.meta.box.party.R
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J61: the youth-mode toggle page, opened at its destination, says whether the limit is on and offers the password change only then. */
@RunWith(RobolectricTestRunner::class)
class ToggleYouthsLimitFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    private fun shown(): ToggleYouthsLimitFragment {
        val host = rootGraphAt(R.id.youths_toggle_fragment)
        return host.childFragmentManager.primaryNavigationFragment as ToggleYouthsLimitFragment
    }

    @Test
    fun labelsFollowTheStoredLimit() {
        val store = AppServices.start().get<DataStores>().getYouthsLimitStore()
        store.mmkv.putBoolean(store.limitOpenedKey, false) // the stores outlive one test
        val off = shown().binding
        assertEquals("开启青少年模式", off.tvToggleYouthsLimit.text.toString())
        assertEquals("青少年模式未开启", off.tvSubTitle.text.toString())
        assertEquals(View.GONE, off.changePassword.visibility)

        store.mmkv.putBoolean(store.limitOpenedKey, true)
        try {
            val on = shown().binding
            assertEquals("关闭青少年模式", on.tvToggleYouthsLimit.text.toString())
            assertEquals(View.VISIBLE, on.changePassword.visibility)
        } finally {
            store.mmkv.putBoolean(store.limitOpenedKey, false)
        }
    }

    @Test
    fun theNoticeTellsTheActivityWhenItCloses() {
        val stores = AppServices.start().get<DataStores>()
        stores.getAppStateStore().let { it.mmkv.putLong(it.appOpenTimesDelegate.resolveKey(it, AppStateStore.delegatedProperties[1]), 2) } // not the first open
        stores.getYouthsLimitStore().mmkv.removeValueForKey(stores.getYouthsLimitStore().tipFlagKeyPrefix + DateTimeUtils.getTodayString())
        val screen = shown()
        var told = false
        // as the home waits for it before its other notices, having shown it in its own child manager
        screen.requireActivity().supportFragmentManager.setFragmentResultListener(YouthsLimitDialog.Tag, screen.viewLifecycleOwner) { _, _ -> told = true }
        assertTrue(YouthsLimitDialog().show(screen.childFragmentManager))
        shadowOf(Looper.getMainLooper()).idle()
        (screen.childFragmentManager.findFragmentByTag(YouthsLimitDialog.Tag) as YouthsLimitDialog).binding.tvKnow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(told)
    }

    @Test
    fun aSetPasswordTurnsTheLimitOnAndOnlyItTurnsItOff() {
        startAppKoin(RuntimeEnvironment.getApplication(), module { // as the app's data module has them
            single { ControllerInteractor(get()) }
            single { YouthLimitManager(get(), get()) }
        })
        val koin = GlobalContext.get()
        val store = koin.get<DataStores>().getYouthsLimitStore()
        store.mmkv.putBoolean(store.limitOpenedKey, false)
        store.mmkv.removeValueForKey(store.passwordKey)
        val host = rootGraphAt(R.id.youths_toggle_fragment)
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!
        fun enter(password: String) {
            val page = screen() as YouthsPasswordFragment
            page.binding.passwordLayout.findViewById<EditText>(R.id.et_password)!!.setText(password)
            page.binding.tvSubmit.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        try {
            (screen() as ToggleYouthsLimitFragment).binding.tvToggleYouthsLimit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            enter("1234")
            enter("1234") // asked again
            assertTrue(store.isLimitOpened())
            assertEquals(true, koin.get<YouthLimitManager>().youthLimitResult.value)
            assertTrue(YouthLimitManager(koin.get(), koin.get()).isYouthLimitEnabled()) // as the next start finds it
            assertEquals("关闭青少年模式", (screen() as ToggleYouthsLimitFragment).binding.tvToggleYouthsLimit.text.toString())

            (screen() as ToggleYouthsLimitFragment).binding.tvToggleYouthsLimit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            enter("9999")
            assertTrue(store.isLimitOpened())
            assertTrue(screen() is YouthsPasswordFragment)
            enter("1234")
            assertFalse(store.isLimitOpened())
            assertFalse(YouthLimitManager(koin.get(), koin.get()).isYouthLimitEnabled())
            assertTrue(screen() is ToggleYouthsLimitFragment)
        } finally {
            store.mmkv.putBoolean(store.limitOpenedKey, false)
            store.mmkv.removeValueForKey(store.experimentKey)
            store.mmkv.removeValueForKey(store.passwordKey)
        }
    }
}
