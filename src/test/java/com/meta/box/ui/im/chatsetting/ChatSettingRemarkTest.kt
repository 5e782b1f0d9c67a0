package com.meta.box.ui.im.chatsetting

import android.os.Looper
import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.di.ChatSettingViewModelDefinition
import app.di.RemarkViewModelDefinition
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.party.R
import friend.FriendApi
import friend.FriendMmkvStore
import friend.FriendRequestCountRepo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** J50: a remark set on the remark page from chat settings is saved for the friend and names the friend there. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingRemarkTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aRemarkSetOnItsPageNamesTheFriend() {
        val friend = api.server.state.newUser(guest = false)
        QuavoNia.initSdk(RuntimeEnvironment.getApplication(), "1400000001")
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig-ivy", "ivy")
        startAppKoin(RuntimeEnvironment.getApplication(), module {
            single { app.di.CacheStoreDefinition.INSTANCE.invoke(this, it) as app.interactor.ImInteractor }
            viewModel { ChatSettingViewModelDefinition.instance.invoke(this, it) as ChatSettingViewModel }
            viewModel { RemarkViewModelDefinition.instance.invoke(this, it) as RemarkViewModel }
        })
        val me = AppServices.signedIn(api.server, "13800000050").userInfo.value!!.uuid!!
        FriendBiz.repository = FriendRequestCountRepo(GlobalContext.get().get<Retrofit>().create(FriendApi::class.java), FriendMmkvStore())
        val host = rootGraphAt(R.id.chatSetting, ChatSettingFragmentArgs(friend.uuid, "chat.result").toBundle())
        val page = host.childFragmentManager.fragments.filterIsInstance<ChatSettingFragment>().single()
        AppServices.await { page.friendInfo }

        page.binding.slRemarks.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val remarkPage = host.childFragmentManager.primaryNavigationFragment as RemarkAlertFragment
        remarkPage.binding.etRemarlk.setText("老同学")
        remarkPage.binding.tvCommit.performClick()

        AppServices.await { page.view?.let { page.binding.tvFriendName.text.toString() }?.takeIf { it == "老同学" } }
        assertEquals("老同学", api.server.state.remarks[me to friend.uuid!!])
    }
}
