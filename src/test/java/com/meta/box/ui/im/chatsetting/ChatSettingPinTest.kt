package com.meta.box.ui.im.chatsetting

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.ChatSettingViewModelDefinition
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J50: the chat settings destination pins the conversation when its pin switch is turned on. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingPinTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun turningThePinSwitchOnPinsTheConversation() {
        QuavoNia.initSdk(RuntimeEnvironment.getApplication(), "1400000001")
        QuavoNia.logout()
        QuavoNia.login("app-key", "sig-ivy", "ivy")
        startAppKoin(RuntimeEnvironment.getApplication(), module {
            single { app.di.CacheStoreDefinition.INSTANCE.invoke(this, it) as app.interactor.ImInteractor }
            viewModel { ChatSettingViewModelDefinition.instance.invoke(this, it) as ChatSettingViewModel }
        })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root)
        graph.startDestination = R.id.chatSetting
        host.navController.setGraph(graph, ChatSettingFragmentArgs("friend-50", "chat.result").toBundle())
        shadowOf(Looper.getMainLooper()).idle()

        val page = host.childFragmentManager.fragments.filterIsInstance<ChatSettingFragment>().single()
        page.binding.slMessageTop.getSwitch().performClick()
        var pinned: Boolean? = null
        AppServices.await {
            shadowOf(Looper.getMainLooper()).idle()
            QuavoNia.getConversationTop(Conversation.ConversationType.PRIVATE, "friend-50") { pinned = it }
            pinned?.takeIf { it }
        }
        assertEquals(true, pinned)
    }
}
