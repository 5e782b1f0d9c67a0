/*
 * Declares a list adapter for UIMessage items built on BaseMessageAdapter, plus a holder class of
 * view slots and a callback interface for message actions. The adapter keeps the context and the
 * listener that user actions on a message are reported to. setViewGravity moves a child view
 * within a FrameLayout parent.
 */
package app.chat.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.im.view.ProviderContainerView
import com.ly123.tes.mgs.quavonia.model.Message

/**
 * 消息列表适配器
 */
class MessageAdapter(
    val context: Context,
    @JvmField var listener: MessageActionListener
) : BaseMessageAdapter<UIMessage>() {

    /**
     * The view type constant, 0.
     */
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Starts false; this class only stores the flag, so the code that reads it decides what
     * selection means.
     */
    var selectable: Boolean = false

    /**
     * The id is the row position: position 3 gives id 3. An id therefore stays stable only while
     * no rows are inserted, removed or moved above it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * ViewHolder实现
     */
    class ViewHolder {
        // Every slot starts null, so each view must be assigned before it is used, and callers
        // must handle null.
        var avatar: ImageView? = null
        var avatarFrame: ImageView? = null
        var nameText: TextView? = null
        var providerContainer: ProviderContainerView? = null
        var progressBar: ProgressBar? = null
        var errorIcon: ImageView? = null
        var timeText: TextView? = null
        var contentContainer: ViewGroup? = null
        var imageView: ImageView? = null
        var playIcon: ImageView? = null
        var bubbleLayout: LinearLayout? = null
        var actionLayout: LinearLayout? = null
        var divider: View? = null
        var spacer: View? = null
        var leftAvatar: ImageView? = null
        var rightAvatar: ImageView? = null
        var leftHeaddress: ImageView? = null
        var rightHeaddress: ImageView? = null
        var leftHead: View? = null
        var rightHead: View? = null
        var leftDivider: View? = null
        var rightDivider: View? = null
        var title: TextView? = null
        var content: ProviderContainerView? = null
        var layout: View? = null
        var progress: ProgressBar? = null
        var warning: ImageView? = null
        var time: TextView? = null
    }

    /**
     * 消息操作监听器
     */
    interface MessageActionListener {
        /**
         * Receives the row position and the view that was acted on, along with the message.
         */
        fun onAction(position: Int, message: Message, action: View)
        fun onResend(message: Message)
        fun onDelete(message: Message)
        fun onUrlClick(url: String)
        fun onLinkClick(link: String)
        fun onImagesClick(imageUrls: Array<String>)
        fun onSenderClick(userId: String)
        fun onGameClick(gameId: String)
        fun onCopy(message: Message)
        fun onMessageReset(message: Message)
    }

    /**
     * The view's layout params must be FrameLayout.LayoutParams, or the cast throws
     * ClassCastException. The params object is changed in place, so the new gravity shows after
     * the next layout pass.
     */
    fun setViewGravity(view: View, gravity: Int) {
        (view.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }
}
