/*
 * Renders image messages in the chat list. createView inflates the row and stores a ViewHolder in
 * the view's tag. handleClick later reads that holder back to fill the row from the message: it
 * shows an upload percentage label in some states and loads the image with a click handler in
 * others. buildText gives a fixed summary string for the message, and toSpannable offers no
 * spannable form.
 */
package app.im.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.list.MessageAdapter
import app.chat.list.MessageRenderer
import com.ly123.tes.mgs.im.R
import com.ly123.tes.mgs.im.model.ProviderTag
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.im.view.AsyncImageViewNew
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.ImageMessage
import com.ly123.tes.mgs.quavonia.model.Message

@ProviderTag(messageContent = ImageMessage::class, showProgress = false, showWarning = true, showReadState = false)
class ImageMessageProvider : MessageRenderer.BaseMessageRenderer<ImageMessage>() {

    class ViewHolder {
        var imageView: AsyncImageViewNew? = null//图片
        var textView: TextView? = null//sending...
    }

    override fun createView(context: Context, group: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.imrongyun_rc_item_image_message_new, null, false)

        val holder = ViewHolder()
        holder.imageView = view.findViewById(R.id.rc_chat_img)
        holder.textView = view.findViewById(R.id.tv_msg)

        // handleClick casts v.tag back to ViewHolder, so any view passed to it must come from
        // createView, or the cast throws ClassCastException.
        view.tag = holder

        return view
    }

    override fun buildText(context: Context?, messageContent: ImageMessage?): Spannable {
        return SpannableString(context?.getString(R.string.im_image_content))
    }

    override fun toSpannable(data: ImageMessage): Spannable? {
        return null
    }

    override fun handleClick(v: View, position: Int, content: ImageMessage, message: UIMessage, messageClickListener: MessageAdapter.MessageActionListener) {
        val viewHolder = v.tag as ViewHolder
        val msgType = message.progress
        val status = message.sentStatus
        // A message that is SENDING with progress 40 shows "40%", and one that is SENDING at 100
        // hides the label. A FAILED message shows the label only when QuavoNia.needResend is true
        // for its id.
        if (((status == Message.SentStatus.SENDING) && (msgType < 100)) || (status == Message.SentStatus.FAILED && QuavoNia.needResend(message.messageId))) {
            viewHolder.textView?.text = "$msgType%"
            viewHolder.textView?.visibility = View.VISIBLE
        } else {
            viewHolder.textView?.visibility = View.GONE
        }
        // While progress is from 1 to 99, the image is neither reloaded nor given a click handler;
        // 0, 100 and any value outside that range load it.
        if (msgType !in 1..99) {
            viewHolder.imageView?.setCornerRadius(20)
            // The thumbnail URI is preferred, with the remote URI as fallback; the local URI is
            // passed separately.
            viewHolder.imageView?.setResource(v.context, content.thumUri ?: content.remoteUri, content.localUri)
            viewHolder.imageView?.setOnClickListener(ImageClickHandler(content, messageClickListener))
        }
    }
}
