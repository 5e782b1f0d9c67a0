package app.chat.list

import android.view.View
import com.ly123.tes.mgs.quavonia.model.Message

/** Test helper: a chat row listener that keeps the games and images the rows asked to open. */
class RecordingActionListener : MessageAdapter.MessageActionListener {
    val games = mutableListOf<String>()
    val images = mutableListOf<String>()

    override fun onAction(position: Int, message: Message, action: View) {}
    override fun onResend(message: Message) {}
    override fun onDelete(message: Message) {}
    override fun onUrlClick(url: String) {}
    override fun onLinkClick(link: String) {}
    override fun onImagesClick(imageUrls: Array<String>) { images += imageUrls }
    override fun onSenderClick(userId: String) {}
    override fun onGameClick(gameId: String) { games += gameId }
    override fun onCopy(message: Message) {}
    override fun onMessageReset(message: Message) {}
}
