/*
 * Receives new IM SDK messages, converts them with MessageConverter and passes them to registered
 * listeners. A command message named "typing" becomes a TypingStatus update for each listener in
 * MetaTypingListeners, and other commands pass their data to QuavoNiaManager.commandListeners.
 * Non-command messages are wrapped in an ImMessageEvent for QuavoNiaManager.imMessageListeners.
 */
package app.im

import com.ly123.tes.mgs.quavonia.message.CommandMessage
import com.ly123.tes.mgs.quavonia.message.ImMessageEvent
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.TypingStatus
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import convert.MessageConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2.AppLog
import typing.MetaTypingListeners
import typing.typingNotifyCoroutine

class MetaMessageListener: V2TIMAdvancedMsgListener() {

    override fun onRecvNewMessage(message: V2TIMMessage?) {
        AppLog.log("quavoNia %s %s %s %s", message?.elemType, message?.customElem.toString(), message?.isExcludedFromLastMessage, message?.isExcludedFromUnreadCount)
        val msg = if (message != null) MessageConverter.convert(message) else null
        // A null SDK message or a null conversion result ends handling here, so no listener is
        // called.
        if (msg == null) return
        AppLog.log("quavoNia %s ", msg)
        if (msg.content is CommandMessage) {
            val cmd = msg.content as CommandMessage

            if (cmd.name == "typing") { //特殊处理分发
                MetaTypingListeners.listeners.forEach {
                    // The command's data picks the typing kind by enum name: TXT or IMAGE when it
                    // matches, otherwise UNKNOWN, so data equal to "IMAGE" gives
                    // MessageType.IMAGE.
                    it.onTypingStatusChanged(
                        msg.conversationType, msg.targetId, listOf(
                            TypingStatus(
                                msg.senderUserId, if (cmd.data == Message.MessageType.TXT.name) Message.MessageType.TXT else if (cmd.data == Message.MessageType.IMAGE.name) Message.MessageType.IMAGE else Message.MessageType.UNKNOWN, msg.sentTime
                            )
                        )
                    )


                    // Runs typingNotifyCoroutine on the IO dispatcher in GlobalScope, so this
                    // receive callback does not wait for it.
                    GlobalScope.launch(Dispatchers.IO) {
                        typingNotifyCoroutine(
                            msg.conversationType,
                            msg.targetId,
                            msg.senderUserId,
                            msg.sentTime
                        )
                    }

                }
            } else {
                QuavoNiaManager.commandListeners.forEach {
                    it.onReceived(cmd.data)
                }
            }
        } else {
            AppLog.log("quavoNia %s ", msg)
            val event = ImMessageEvent(msg, 0, false, false)
            QuavoNiaManager.imMessageListeners.forEach {
                it.onReceived(event)
            }
        }

    }

    /**
     * Read receipts and revoked messages are received but not handled.
     */
    override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>?) {
    }

    override fun onRecvMessageRevoked(msgID: String?) {
    }

}
