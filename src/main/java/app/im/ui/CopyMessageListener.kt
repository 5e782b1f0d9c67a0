/*
 * Handles the copy action from a message popup. It first dismisses the popup, then puts a text
 * message's body on the system clipboard, leaving the clipboard unchanged for recall notices and
 * every other content type.
 */
package app.im.ui

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import app.chat.list.MessageAdapter
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.quavonia.message.RecallNotificationMessage
import com.ly123.tes.mgs.quavonia.message.TextMessage

class CopyMessageListener(
    private val popupWindow: PopupWindow,
    private val owner: TextMessageItemProvider,
    private val context: Context,
    private val message: UIMessage,
    private val listener: MessageAdapter.MessageActionListener
) : View.OnClickListener {

    override fun onClick(view: View?) {
        popupWindow.dismiss()

        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (message.content is RecallNotificationMessage) {

        } else {
            if (message.content is TextMessage) {
                cmb.text = (message.content as TextMessage).content
            }
        }

        // Runs for every content type, including recall notices and other non-text messages where
        // nothing was copied.
        listener.onCopy(message.message)
    }
}
