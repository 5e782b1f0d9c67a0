package com.meta.box.ui.im.chatsetting

import apiserver.AppServices
import apiserver.rootGraphAt
import apiserver.startAppKoin
import app.di.ChatSettingViewModelDefinition
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.party.R
import com.meta.box.ui.dialog.SimpleDialogFragment
import friend.FriendApi
import friend.FriendMmkvStore
import friend.FriendRequestCountRepo
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** J50: deleting a friend from the chat settings, once confirmed, ends the friendship on the server. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingDeleteFriendTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aConfirmedDeleteEndsTheFriendship() {
        QuavoNia.initSdk(RuntimeEnvironment.getApplication(), "1400000001")
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig-ivy", "ivy")
        startAppKoin(RuntimeEnvironment.getApplication(), module {
            single { app.di.CacheStoreDefinition.INSTANCE.invoke(this, it) as app.interactor.ImInteractor }
            viewModel { ChatSettingViewModelDefinition.instance.invoke(this, it) as ChatSettingViewModel }
        })
        val me = AppServices.signedIn(api.server, "13800000050").userInfo.value!!.uuid!!
        val friend = api.server.state.newUser(guest = false).uuid!!
        api.server.state.friendships += me to friend
        FriendBiz.repository = FriendRequestCountRepo(GlobalContext.get().get<Retrofit>().create(FriendApi::class.java), FriendMmkvStore())
        val host = rootGraphAt(R.id.chatSetting, ChatSettingFragmentArgs(friend, "chat.result").toBundle())

        val page = host.childFragmentManager.fragments.filterIsInstance<ChatSettingFragment>().single()
        page.binding.slDeleteFriend.performClick()
        AppServices.await { host.childFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().singleOrNull() }.binding.btnRight.performClick()
        AppServices.await { (me to friend).takeIf { it !in api.server.state.friendships } }
    }
}
