package app.im.ui

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.PopupWindow
import app.chat.list.RecordingActionListener
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J49: a received text shows in the default bubble colours when the sender wears none, and copy puts its text on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class TextMessageItemProviderTest {
    @Test
    fun aReceivedTextShowsAndCopies() {
        val app = RuntimeEnvironment.getApplication()
        val provider = TextMessageItemProvider()
        val view = provider.createView(app, null)
        val text = TextMessage.obtain("你好 http://localhost/a")
        val message = UIMessage(Message.obtain("u2", Conversation.ConversationType.PRIVATE, text).apply {
            messageDirection = Message.MessageDirection.RECEIVE
        })
        val listener = RecordingActionListener()

        provider.handleClick(view, 0, text, message, listener)
        val textView = (view.tag as TextMessageItemProvider.ViewHolder).textView!!
        assertEquals("你好 http://localhost/a", textView.text.toString())
        assertEquals(Color.parseColor("#282828"), textView.currentTextColor)

        CopyMessageListener(PopupWindow(app), provider, app, message, listener).onClick(null)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("你好 http://localhost/a", clipboard.text.toString())
    }
}
