/*
 * Renders chat messages that carry a game card. createView inflates the card layout and stores a
 * ViewHolder in the view's tag. handleClick later reads that tag, parses the message's JSON game
 * info, and fills in the name, a rounded icon and a size/popularity line; it also attaches the
 * click listener, so this is where the card gets its data. createView must therefore have produced
 * the view before handleClick runs. buildText supplies a fixed string for text summaries, and
 * toSpannable returns null.
 */
package app.chat.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.handlers.GameCardClickHandler as ItemClickListener
import app.chat.list.MessageAdapter
import app.chat.list.MessageRenderer
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.util2.FormatUtil
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.ly123.tes.mgs.im.model.ProviderTag
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.quavonia.message.GameCardMessage
import com.meta.box.party.R
import app.util2.GsonHolder as GsonUtil

@ProviderTag(
    messageContent = GameCardMessage::class,
    showReadState = false,
    showWarning = true,
)
class GameCardItemProvider : MessageRenderer.BaseMessageRenderer<GameCardMessage>() {

    @Suppress("SpellCheckingInspection")
    override fun createView(ctx: Context, vpt: ViewGroup?): View {
        // The layout is inflated without a parent, so it is not attached here and the list places
        // it later.
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_im_game_card, null)
        view.tag = ViewHolder(view)
        return view
    }

    override fun handleClick(
        v: View,
        pos: Int,
        msgContent: GameCardMessage?,
        msg: UIMessage?,
        listener: MessageAdapter.MessageActionListener?
    ) {
        // Parse the card payload; malformed JSON yields null
        val gameCardInfo = msgContent?.gameInfo?.let { json ->
            runCatching {
                GsonUtil.gson.fromJson<GameCardMessage.GameCardInfo>(
                    json,
                    object : TypeToken<GameCardMessage.GameCardInfo>() {}.type
                )
            }.getOrNull()
        }

        // The cast only succeeds for views built by createView; any other view throws
        // ClassCastException here.
        val holder = v.tag as ViewHolder
        // If the payload is missing or fails to parse, nothing is rebound, so the views keep their
        // previous contents and no click listener is set.
        if (gameCardInfo != null) {
            holder.gameName.text = gameCardInfo.gameName
            Glide.with(v.context)
                .load(gameCardInfo.gameIcon)
                .placeholder(R.drawable.placeholder_corner_10)
                .transform(RoundedCornersTransform((v.context.resources.displayMetrics.density * 10.0f + 0.5f).toInt()))
                .into(holder.gameIcon)

            val info = SpannableStringBuilder("")
            // Sizes of 1024 bytes or less are left out, so small or unknown sizes produce no size
            // text.
            if (gameCardInfo.gameFileSize > 1024L) {
                info.append(FormatUtil.formatFileSize(gameCardInfo.gameFileSize)).append("  ")
            }
            if (gameCardInfo.gameDownloadCount > 0L) {
                val count = gameCardInfo.gameDownloadCount
                val countText = when {
                    // The count is scaled with the default-locale String.format; 150000000 gives
                    // "1.5亿", 25000 gives "2.5万", and exactly 10000 prints as "10000".
                    count > 100000000L -> String.format("%.1f亿", count / 1E8f)
                    count > 10000L -> String.format("%.1f万", count / 10000.0f)
                    else -> count.toString()
                }
                info.append(countText + "人气")
            }
            holder.gameInfo.text = info
            v.setOnClickListener(ItemClickListener(gameCardInfo, listener, 1))
        }
    }

    override fun buildText(ctx: Context?, content: GameCardMessage?): Spannable {
        return SpannableString(ctx?.getString(R.string.im_game_card_content))
    }

    override fun toSpannable(content: GameCardMessage?): Spannable? {
        return null
    }

    @Suppress("SpellCheckingInspection")
    class ViewHolder(view: View) {
        /**
         * The !! throws at construction if the inflated layout lacks any of the three ids.
         */
        val gameIcon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.ivGameIcon)!!
        val gameName: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tvGameName)!!
        val gameInfo: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tvGameInfo)!!
    }
}
