package com.chat.imkfsdk

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.startAppKoin
import app.community.nav.CustomerServiceLauncher
import app.di.DeviceInfo2
import app.interactor.ControllerInteractor
import app.interactor.DeviceInteractor
import app.interactor.KeFuInteractor
import app.interactor.UserPrivilegeInteractor
import adfree.AdFreeManager
import com.m7.imkfsdk.chat.ChatActivity
import com.meta.box.data.model.kefu.CustomerServiceSource
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder

/**
 * J63: customer service from the mine tab's entry: the start reads the privilege and last-order
 * answers (none here: not privileged, no order), the user picks an entrance of the service's
 * schedule and its chat opens with the device and account details.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceLauncherTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun pickingAnEntranceOpensItsChatWithTheUsersDetails() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { DeviceInteractor(get(), get(), get()) }
            single { DeviceInfo2(get(), get(), get(), app) }
            single { KeFuInteractor(get(), get(), get(), get()) }
            single { UserPrivilegeInteractor(app, get(), get(), get(), ControllerInteractor(get())) }
            single { AdFreeManager(app) }
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        CustomerServiceLauncher.`launchCustomerService$default`(CustomerServiceLauncher.INSTANCE, activity, null, null,
            CustomerServiceSource.Normal, null, false, null, false, null, 118)
        val dialog = AppServices.await {
            activity.supportFragmentManager.findFragmentByTag("QuestionTypeChooseDialog") as QuestionTypeChooseDialog?
        }
        val items = dialog.requireView().findViewById<RecyclerView>(R.id.rv_items)!!
        items.measure(0, 0)
        items.layout(0, 0, 500, 500)
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("entrance-online", chat.getStringExtra("entranceId"))
        // the start wraps the details once, the schedule chat once more
        val outer = JSONObject(URLDecoder.decode(JSONObject(chat.getStringExtra("customField")!!).getString("customField"), "UTF-8"))
        val details = JSONObject(URLDecoder.decode(outer.getString("customField"), "UTF-8"))
        assertEquals("0", details.getString("privilegedUser"))
        assertEquals("无", details.getString("最近充值时间"))
        assertEquals("0", details.getString("uuid"))
    }
}
