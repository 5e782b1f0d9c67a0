package com.meta.box.ui.mgs.message

import android.app.Activity
import android.view.View
import apiserver.AppServices
import app.di.CoreServiceDefinition
import app.interactor.MgsInteractor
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

/** J43: outside a room, text typed in the message panel's input dialog is not sent (sent in a room: MgsGameInviteStartTest). */
@RunWith(RobolectricTestRunner::class)
class MgsFloatMessageViewTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun nothingIsSentOutsideARoom() {
        val app = RuntimeEnvironment.getApplication()
        AppServices.signedIn(api.server, "13800000043")
        GlobalContext.get().loadModules(listOf(module { single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor } }))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MgsFloatMessageView(app, activity, object : MgsFloatMessageListener {
            override fun close() {}
            override fun getBaseParams(): Map<String, String> = mapOf("gameid" to "43")
        })
        activity.setContentView(view)
        view.binding.rlMgsInput.performClick()
        val input = MetaMgsInputDialogBinding.bind(view.inputDialog!!.findViewById<View>(R.id.et_mgs_message)!!.parent as View)

        input.etTorriTor.setText("一起玩吗")
        assertTrue(input.tvSendMessage.isEnabled)
        assertFalse(MgsFloatMessageView.sendMessage(view, input.etTorriTor))
        assertEquals(app.getString(R.string.mgs_message_no_room), ShadowToast.getTextOfLatestToast())
    }
}
