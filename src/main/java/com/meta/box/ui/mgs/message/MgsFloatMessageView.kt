package com.meta.box.ui.mgs.message

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.interactor.MgsInteractor
import app.ui.handlers.CommonUtils
import app.util2.ToastUtils
import com.ly123.tes.mgs.quavonia.ISendTextMessageListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.meta.box.data.model.mgs.MgsChatRoomCheckMessage
import com.meta.box.data.model.mgs.MgsImUser
import com.meta.box.data.model.mgs.MgsTabEnum
import com.meta.box.data.model.mgs.TorriTor
import com.meta.box.data.model.mgs.TorriTorExtra
import com.meta.box.databinding.FloatMessageTabPrivateBinding
import com.meta.box.databinding.FloatMessageTabRoomBinding
import com.meta.box.ui.mgs.adapter.MgsGameTabAdapter
import com.meta.box.databinding.IncludeMgsFloatMessageBinding
import com.meta.box.databinding.MetaMgsInputDialogBinding
import com.meta.box.databinding.MetaMgsViewMessageAftertenBinding
import com.meta.box.party.R
import coroutine.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import raldeno.TorriTorHandler
import torritor.CloseClickHandler
import torritor.DismissClickHandler
import torritor.ExpandClickHandler
import torritor.InputEditorActionListener
import torritor.InputTextWatcher
import torritor.SendClickHandler

/**
 * The message panel shown over a game: the room chat and private chat tabs, and the input dialog
 * whose text goes to the chat room of the MGS room the player is in.
 */
class MgsFloatMessageView(
    val app: Application,
    val metaApp: Context,
    val listener: MgsFloatMessageListener,
) : RelativeLayout(metaApp) {

    val binding: MetaMgsViewMessageAftertenBinding =
        MetaMgsViewMessageAftertenBinding.inflate(LayoutInflater.from(metaApp), this, true)

    /** The room tab (page 0) and the private tab (page 1) over the pager. */
    val tabBinding: IncludeMgsFloatMessageBinding = IncludeMgsFloatMessageBinding.inflate(LayoutInflater.from(metaApp), binding.flMgsTab)

    val roomAdapter = MgsMessageAdapter()

    private val roomPage = FloatMessageTabRoomBinding.inflate(LayoutInflater.from(metaApp))

    private val privatePage = FloatMessageTabPrivateBinding.inflate(LayoutInflater.from(metaApp))

    /** A line of the room's chat at the end of the list (the session's chat reaches the panel through MgsFloatViewLifecycle while it is shown). */
    fun addMessage(torriTor: TorriTor) {
        roomAdapter.add(torriTor)
        roomPage.rvFloatTorriTor.scrollToPosition(roomAdapter.itemCount - 1)
    }

    init {
        roomPage.rvFloatTorriTor.layoutManager = LinearLayoutManager(metaApp)
        roomPage.rvFloatTorriTor.adapter = roomAdapter
        val pages = listOf<View>(roomPage.root, privatePage.root)
        tabBinding.vpMgsFLoatMessage.adapter = MgsGameTabAdapter(ArrayList(pages))
        tabBinding.tlMgsFloatMessage.addTabSelectListener { tab ->
            tabBinding.vpMgsFLoatMessage.currentItem = if (tab == MgsTabEnum.PRIVATE_TAB) 1 else 0
        }
        CommonUtils.setClickListenerDefault(binding.ivFloatMessageCollapse, CloseClickHandler(this))
        CommonUtils.setClickListenerDefault(binding.rlMgsInput, ExpandClickHandler(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        inputDialog?.dismiss()
    }

    /** The input dialog while it is shown; null before the first one and after it is dismissed. */
    var inputDialog: Dialog? = null

    /** Message [FOCUS_INPUT] focuses the dialog's field once the dialog is on screen. */
    private val focusHandler = Handler(Looper.getMainLooper(), TorriTorHandler(this, 1))

    private fun createInputDialog(): Dialog {
        val dialog = Dialog(metaApp)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = MetaMgsInputDialogBinding.inflate(LayoutInflater.from(metaApp))
        dialog.setContentView(binding.root)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Nothing typed yet: the send button starts disabled, as the watcher keeps it after.
        binding.tvSendMessage.isEnabled = false
        binding.tvSendMessage.setTextColor(metaApp.resources.getColor(R.color.lite_blue_50))
        binding.etTorriTor.addTextChangedListener(InputTextWatcher(binding, this))
        binding.etTorriTor.setOnEditorActionListener(InputEditorActionListener(binding, this))
        CommonUtils.setClickListenerDefault(binding.tvSendMessage, SendClickHandler(this, binding))
        // A tap beside the field (the row around it) closes the panel, as its close button does.
        CommonUtils.setClickListenerDefault(binding.root, DismissClickHandler(this))
        dialog.setOnDismissListener { if (inputDialog === dialog) inputDialog = null }
        return dialog
    }

    companion object {
        const val FOCUS_INPUT = -233

        /** Opens the input dialog (one at a time) and asks for its field to be focused. */
        @JvmStatic
        fun showInputDialog(view: MgsFloatMessageView) {
            val dialog = view.inputDialog ?: view.createInputDialog().also { view.inputDialog = it }
            dialog.show()
            view.focusHandler.sendEmptyMessage(FOCUS_INPUT)
        }

        /**
         * Sends the field's text to the chat room of the current MGS room as the signed-in user.
         * Blank text, no room chat or no user: nothing is sent and false is returned. Otherwise the
         * field is cleared, the dialog closed, and the text checked first (as private chat does: a
         * text the check refuses is not sent, a failed check still sends it); once the IM has sent it
         * the message is shown in the room's chat like a received one; a failed send is told in a toast.
         */
        @JvmStatic
        fun sendMessage(view: MgsFloatMessageView, editText: EditText): Boolean {
            val text = editText.text.toString()
            if (text.isBlank()) return false
            val mgsInteractor = GlobalContext.get().get<MgsInteractor>()
            val chatRoomId = mgsInteractor.roomInfoLiveData.value?.roomChatId
            val user = mgsInteractor.accountInteractor.userInfo.value
            val uuid = user?.uuid
            if (chatRoomId.isNullOrEmpty() || uuid.isNullOrEmpty()) {
                ToastUtils.showShortToast(view.metaApp, view.metaApp.getString(R.string.mgs_message_no_room))
                return false
            }
            val senderInfo = UserInfo(uuid, user.nickname, user.avatar?.let { Uri.parse(it) })
            val check = MgsChatRoomCheckMessage().apply {
                chatroomId = chatRoomId
                gameId = mgsInteractor.getGameIdString()
                imMsg = MgsChatRoomCheckMessage.ImMsg().apply {
                    imContent = MgsChatRoomCheckMessage.ImMsg.ImContent().apply {
                        content = text
                        imUser = MgsChatRoomCheckMessage.ImMsg.ImContent.ImUser().apply { id = uuid; name = user.nickname; portrait = user.avatar; gender = user.gender.toString() }
                    }
                }
            }
            CoroutineScopes.appScope().launch {
                mgsInteractor.metaRepository.checkChatRoomMessage(check).collect { result ->
                    withContext(Dispatchers.Main) {
                        if (result.isSuccess && result.data != true) {
                            timber.log.Timber.d("检查文本违规 %s", result.message)
                            return@withContext
                        }
                        QuavoNia.sendTextMessage(chatRoomId, uuid, Conversation.ConversationType.CHATROOM, text, "", senderInfo,
                            object : ISendTextMessageListener {
                                override fun onSuccess(imMessage: Message) {
                                    val sender = MgsImUser(user.nickname, user.avatar, uuid, user.gender)
                                    mgsInteractor.onChatMessage(TorriTor(text, TorriTorExtra(sender, text, TorriTorExtra.TYPE_TEXT_MESSAGE)))
                                }

                                override fun onError(imMessage: Message, errorCode: Int, desc: String?) {
                                    ToastUtils.showShortToast(view.metaApp, view.metaApp.getString(R.string.mgs_message_send_failed))
                                }
                            })
                    }
                }
            }
            editText.setText("")
            view.inputDialog?.dismiss()
            return true
        }
    }
}
