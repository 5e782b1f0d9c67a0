package app.im.ui

import android.net.Uri
import android.view.View
import app.chat.list.RecordingActionListener
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.quavonia.message.ImageMessage
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J49: an image being sent shows its upload percentage; once sent, a tap opens the picture, the local file first. */
@RunWith(RobolectricTestRunner::class)
class ImageMessageProviderTest {
    @Test
    fun anImageShowsItsUploadThenOpensOnTap() {
        val provider = ImageMessageProvider()
        val view = provider.createView(RuntimeEnvironment.getApplication(), null)
        val holder = view.tag as ImageMessageProvider.ViewHolder
        val image = ImageMessage().apply {
            localUri = Uri.parse("file:///sdcard/a.jpg")
            remoteUri = Uri.parse("http://localhost/a.jpg")
        }
        val message = UIMessage(Message.obtain("u2", Conversation.ConversationType.PRIVATE, image)).apply {
            sentStatus = Message.SentStatus.SENDING
            progress = 40
        }
        val listener = RecordingActionListener()

        provider.handleClick(view, 0, image, message, listener)
        assertEquals("40%", holder.textView!!.text.toString())
        assertFalse(holder.imageView!!.hasOnClickListeners())

        message.sentStatus = Message.SentStatus.SENT
        message.progress = 100
        provider.handleClick(view, 0, image, message, listener)
        holder.imageView!!.performClick()
        assertEquals(View.GONE, holder.textView!!.visibility)
        assertEquals(listOf("/sdcard/a.jpg"), listener.images)
    }
}
