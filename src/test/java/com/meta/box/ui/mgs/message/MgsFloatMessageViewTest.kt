package com.meta.box.ui.mgs.message

import android.app.Activity
import android.view.View
import apiserver.AppServices
import app.di.CoreServiceDefinition
import app.interactor.MgsInteractor
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.box.databinding.MetaMgsInputDialogBinding
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J43: text typed in the message panel's input dialog goes to the MGS room's chat room and shows in the panel; outside a room nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class MgsFloatMessageViewTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aTypedMessageReachesTheRoomChatAndNothingIsSentOutsideARoom() {
        val app = RuntimeEnvironment.getApplication()
        val uuid = AppServices.signedIn(api.server, "13800000043").userInfo.value!!.uuid!!
        GlobalContext.get().loadModules(listOf(module { single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor } }))
        val mgs = GlobalContext.get().get<MgsInteractor>()
        QuavoNia.initSdk(app, "1400000001")
        QuavoNia.registerMessageType(listOf(TextMessage::class.java))
        QuavoNia.login("app-key", "sig-$uuid", uuid)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MgsFloatMessageView(app, activity, object : MgsFloatMessageListener {
            override fun close() {}
            override fun getBaseParams(): Map<String, String> = mapOf("gameid" to "43")
        })
        activity.setContentView(view)
        view.binding.rlMgsInput.performClick()
        val dialog = view.inputDialog!!
        val input = MetaMgsInputDialogBinding.bind(dialog.findViewById<View>(R.id.et_mgs_message)!!.parent as View)

        input.etTorriTor.setText("一起玩吗")
        assertTrue(input.tvSendMessage.isEnabled)
        assertFalse(MgsFloatMessageView.sendMessage(view, input.etTorriTor))
        assertEquals(app.getString(R.string.mgs_message_no_room), ShadowToast.getTextOfLatestToast())

        mgs.roomInfoLiveData.value = MgsRoomInfo(roomChatId = "chat-room-43")
        input.tvSendMessage.performClick()
        val shown = AppServices.await { view.roomAdapter.messages.firstOrNull() }
        assertEquals("一起玩吗", shown.content)
        assertEquals(uuid, shown.torriTorExtra?.imUser?.id)
        assertEquals("", input.etTorriTor.text.toString())
        assertFalse(dialog.isShowing)
    }
}
