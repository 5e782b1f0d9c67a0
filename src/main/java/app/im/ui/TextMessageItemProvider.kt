/*
 * Renders text chat messages: createView inflates a bubble layout and stores a ViewHolder in the
 * root tag, and handleClick binds each message to it. The bubble image comes from the sender's
 * chat bubble data (cached user for sent messages, the cached or attached user for received ones).
 * It is downloaded with Glide, decoded, and applied as a nine-patch background by applyNinePatch.
 * The text color comes from the same data, and any failure falls back to a default bubble resource
 * or color. buildText supplies a short preview string.
 */
package app.im.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.list.MessageAdapter.MessageActionListener
import app.chat.list.MessageRenderer
import app.usercache.UserCacheHolder
import app.util4.ImageHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ly123.tes.mgs.im.R
import com.ly123.tes.mgs.im.model.ProviderTag
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.im.view.AutoLinkTextView
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.MessageContent
import logging.Logger2 as Logger
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

@ProviderTag(messageContent = TextMessage::class, showReadState = false, showWarning = true)
class TextMessageItemProvider : MessageRenderer.BaseMessageRenderer<TextMessage>() {

    companion object {
        /**
         * Uses the nine-patch chunk embedded in the decoded bitmap so the bubble stretches
         * correctly. It throws when the chunk header is malformed, and loadBubbleBackground
         * catches that and shows its default resource.
         */
        fun applyNinePatch(
            provider: TextMessageItemProvider,
            context: Context,
            view: View,
            bitmap: Bitmap
        ) {
            val chunk = bitmap.ninePatchChunk
            if (NinePatch.isNinePatchChunk(chunk)) {
                val resources = context.resources
                // Chunk bytes are in native byte order, so the buffer must match or the counts and
                // ints below read wrongly.
                val buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder())
                // Parse the nine-patch chunk stored in the bitmap
                val imageHolder: ImageHolder? = run {
                    // A zero first byte yields null, which requireNotNull below turns into an
                    // IllegalArgumentException.
                    if (buffer.get().toInt() == 0) return@run null
                    val holder = ImageHolder()
                    // Each of the next three bytes is an array length, read in the order x, y,
                    // indexes.
                    holder.xCoords = IntArray(buffer.get().toInt())
                    holder.yCoords = IntArray(buffer.get().toInt())
                    holder.indexes = IntArray(buffer.get().toInt())

                    run {
                        // Lengths must be non-zero and even: 4 passes, while 3 fails because (3
                        // and 1) is 1.
                        if (holder.xCoords.size == 0 || (holder.xCoords.size and 1) != 0) {
                            throw RuntimeException("length")
                        }
                    }
                    run {
                        if (holder.yCoords.size == 0 || (holder.yCoords.size and 1) != 0) {
                            throw RuntimeException("length")
                        }
                    }
                    // These ints are read and discarded only to advance the buffer to the bounds
                    // fields.
                    buffer.getInt()
                    buffer.getInt()
                    holder.bounds.left = buffer.getInt()
                    holder.bounds.right = buffer.getInt()
                    holder.bounds.top = buffer.getInt()
                    holder.bounds.bottom = buffer.getInt()
                    buffer.getInt()
                    // The arrays are filled in the same order their lengths were read.
                    ImageHolder.readInts(holder.xCoords, buffer)
                    ImageHolder.readInts(holder.yCoords, buffer)
                    ImageHolder.readInts(holder.indexes, buffer)
                    return@run holder
                }

                requireNotNull(imageHolder)

                // The parsed bounds are passed as the drawable's padding.
                view.background = NinePatchDrawable(
                    resources,
                    bitmap,
                    chunk,
                    imageHolder.bounds,
                    null
                )
            } else {
                Logger.log("nineImage false")
                view.background = BitmapDrawable(bitmap)
            }

        }
    }

    override fun createView(context: Context, viewGroup: ViewGroup?): View {
        var view = LayoutInflater.from(context).inflate(R.layout.rc_item_destruct_text_message, null)
        // handleClick casts the root tag back to ViewHolder, so it only works on views made here.
        view.tag = ViewHolder().apply {
            textView = view.findViewById<View>(R.id.tv_message) as AutoLinkTextView
        }
        return view
    }

    /**
     * Binds the message to the view: the background first, then the text, color, long-click
     * handler and link styling.
     */
    override fun handleClick(v: View, position: Int, content: TextMessage, message: UIMessage, listener: MessageActionListener) {

        val textMessage = content as TextMessage
        val holder = v.tag as ViewHolder

        // Sent messages use the current user's bubble and the right-side default, and received
        // ones use the sender's bubble and the left-side default.
        if (message.messageDirection == Message.MessageDirection.SEND) {
            try {
                holder.textView?.let {
                    loadBubbleBackground(v.context, it, UserCacheHolder.cachedUser?.dressUseOther?.chatBubbleUse?.nineBit, R.drawable.imrongyun_rc_ic_bubble_right_new)
                }
            } catch (e: Exception) {
                holder.textView?.setBackgroundResource(R.drawable.imrongyun_rc_ic_bubble_right_new)
            }
        } else {
            try {
                // Falls back to the user info attached to the message when the cache has no entry
                // for the sender.
                val user = UserCacheHolder.getUser(message.targetId) ?: message.userInfo
                holder.textView?.let {
                    loadBubbleBackground(v.context, it, user?.dressUseOther?.chatBubbleUse?.nineBit, R.drawable.imrongyun_rc_ic_bubble_left_new)
                }
            } catch (e: Exception) {
                holder.textView?.setBackgroundResource(R.drawable.imrongyun_rc_ic_bubble_left_new)
            }
        }
        try {
            holder.textView?.text = textMessage.content

            if (message.messageDirection == Message.MessageDirection.SEND) {
                try {
                    // A null or unparsable color string makes parseColor throw, so the catch
                    // applies white.
                    holder.textView?.setTextColor(Color.parseColor(
                        UserCacheHolder.cachedUser?.dressUseOther?.chatBubbleUse?.textColor))
                } catch (e: Exception) {
                    holder.textView?.setTextColor(Color.parseColor("#FFFFFF"))
                }
            } else {
                try {
                    val user = UserCacheHolder.getUser(message.targetId) ?: message.userInfo
                    holder.textView?.setTextColor(Color.parseColor(user?.dressUseOther?.chatBubbleUse?.textColor))
                } catch (e: Exception) {
                    holder.textView?.setTextColor(Color.parseColor("#282828"))
                }
            }
            holder.textView?.setOnLongClickListener(
                MessageLongClickListener(
                    this,
                    v,
                    message,
                    listener
                )
            )
            holder.textView?.stripUnderlines()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun buildText(context: Context?, content: TextMessage): Spannable? {
        var textMessage = content as TextMessage
        // Destruct messages never expose their text in the preview, only the fixed string.
        if (textMessage.isDestruct) {
            return SpannableString(context?.getString(R.string.rc_message_content_burn))
        } else {
            try {
                textMessage.content?.let {
                    // The preview is capped at 100 characters: a 250-character message yields its
                    // first 100.
                    val text = if (it.length > 100) it.substring(0, 100) else it
                    return SpannableString(context?.let { text })
                }
            } catch (e: Exception) {

            }
        }
        return null
    }

    /**
     * Returns null for every message.
     */
    override fun toSpannable(content: TextMessage): Spannable? {
        content as TextMessage
        return null
    }

    /**
     * Shows the default resource at once when url is null or empty, otherwise loads the image
     * asynchronously.
     */
    fun loadBubbleBackground(context: Context, view: View, url: String?, defaultResId: Int) {
        // Glide rejects a destroyed activity, so the load is skipped.
        if (context is Activity && context.isDestroyed) return
        // Remember which bubble this view now shows, so an older load does not replace it.
        view.setTag(R.id.tv_message, url)

        if (url.isNullOrEmpty()) {
            view.setBackgroundResource(defaultResId)
            return
        }

        Glide.with(context)
            .asFile()
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // Recycled views can start several loads. If url A is still loading when the
                    // view is rebound to url B, A's result sees tag B and is dropped.
                    if (view.getTag(R.id.tv_message) != url) return
                    try {
                        FileInputStream(resource).use { fileInputStream ->
                            val bitmap = BitmapFactory.decodeStream(fileInputStream)
                            // If decoding returns null, passing it to the non-null parameter
                            // throws, and the catch below shows the default.
                            applyNinePatch(this@TextMessageItemProvider, context, view, bitmap)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        view.setBackgroundResource(defaultResId)
                    }
                }

                // Nothing to release, because the downloaded file is decoded into a new bitmap
                // when it arrives.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Holds the text view looked up once in createView.
     */
    class ViewHolder {
        var textView: AutoLinkTextView? = null
    }
}
