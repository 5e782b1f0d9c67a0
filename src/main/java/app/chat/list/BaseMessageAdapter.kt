/*
 * Renders chat message rows: each new row is inflated once with a holder of its sub-views, and
 * every row is then rebound for its position. Binding looks up a content converter and a display
 * tag by the runtime class of the message content in MessageProviderRegistry. It falls back to the
 * UnknownMessage entries when no converter is registered or when inflation throws. The tag and the
 * message direction then decide content, portrait, progress, warning and gravity settings, and
 * which cached user supplies avatar and frame images. A time label appears only when the date
 * category changes or more than three minutes pass since the previous row.
 */
package app.chat.list

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.ly123.tes.mgs.im.R
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.HistoryDividerMessage
import com.ly123.tes.mgs.quavonia.message.ImageMessage
import com.ly123.tes.mgs.quavonia.message.UnknownMessage
import com.ly123.tes.mgs.quavonia.model.Message
import app.usercache.MessageProviderRegistry
import app.usercache.UserCacheHolder
import app.ui.handlers.UserMessageClickHandler
import logging.Logger2.AppLog
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util4.TimeFormatter
import java.util.Calendar
import java.util.Date

/**
 * Generic row store for a BaseAdapter. getCount and getItem read items directly, so any change to
 * items shows on the next count or item lookup. getView casts the instance to MessageAdapter and
 * its items to UIMessage, so only that subclass can bind rows.
 */
abstract class BaseMessageAdapter<T>(list: List<T>? = null, layoutRes: Int = 0) : BaseAdapter() {

    /**
     * Backing list in on-screen order. getView reads the entry before each position to decide
     * whether that row shows a time label.
     */
    var items: MutableList<T> = ArrayList()

    /**
     * Scans backwards using equals, so with duplicates the highest index wins. It returns -1 when
     * nothing matches or the list is empty. Example: items [a, b, a] searched for a gives 2.
     */
    fun lastIndexOf(item: T): Int {
        var index = count
        // Post-decrement: the test uses the old value and the body sees it minus one. A count of 3
        // visits 2, 1 and 0, then stops.
        while (index-- > 0) {
            if (item == getItem(index)) {
                return index
            }
        }
        return -1
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): T? {
        // A position at or past the end yields null instead of throwing, and getView treats null
        // as a missing message.
        if (position >= items.size) {
            return null
        }
        return items[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // Inflation and view lookups run only for new rows. Recycled rows reuse the holder stored
        // in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from((this as MessageAdapter).context).inflate(R.layout.item_rc_message, null, false)
            val holder: MessageAdapter.ViewHolder = MessageAdapter.ViewHolder().apply {
                leftAvatar = convertView.findViewById(R.id.rc_left)
                rightAvatar = convertView.findViewById(R.id.rc_right)
                leftHeaddress = convertView.findViewById(R.id.rc_left_headdress)
                rightHeaddress = convertView.findViewById(R.id.rc_right_headdress)
                leftHead = convertView.findViewById(R.id.rc_rl_left_head)
                rightHead = convertView.findViewById(R.id.rc_rl_right_head)
                leftDivider = convertView.findViewById(R.id.view_diver_left)
                rightDivider = convertView.findViewById(R.id.view_diver_right)
                title = convertView.findViewById(R.id.rc_title)
                content = convertView.findViewById(R.id.rc_content)
                layout = convertView.findViewById(R.id.rc_layout)
                progress = convertView.findViewById(R.id.rc_progress)
                warning = convertView.findViewById(R.id.rc_warning)
                time = convertView.findViewById(R.id.rc_time)
            }
            convertView.tag = holder
            val timeView = holder.time
            (this as MessageAdapter).selectable = timeView != null && timeView.visibility == View.GONE
        }
        // A null here comes from an out-of-range position. The row is then returned unchanged
        // after logging.
        val message: UIMessage? = getItem(position) as UIMessage?
        val holder = convertView!!.tag as MessageAdapter.ViewHolder
        if (message == null) {
            AppLog.log("MessageListAdapter Message is null !")
            return convertView
        }

        val adapter = (this as MessageAdapter)
        // Converter and tag are keyed by the exact runtime class of the content. A class without
        // its own registration therefore takes the UnknownMessage entries below.
        var provider = MessageProviderRegistry.getInstance().converters[message.content.javaClass]
        var tag = MessageProviderRegistry.getInstance().tags[message.content.javaClass]
        if(provider==null) {
            provider = MessageProviderRegistry.getInstance().converters[UnknownMessage::class.java]
            tag = MessageProviderRegistry.getInstance().tags[UnknownMessage::class.java]
        }

        // Reached only when even the UnknownMessage converter is missing. The recycled view is
        // returned with whatever it showed before.
        if (provider == null) {
            AppLog.log("MessageListAdapter provider is null !")
            return convertView
        }

        var contentView: View? = null
        try {
            // The content container inflates the provider's view. On any exception, both converter
            // and tag are replaced by the UnknownMessage pair and inflation is retried, so the row
            // shows the fallback view.
            contentView = holder.content?.inflate(provider)
        } catch (e: Exception) {
            AppLog.log("MessageListAdapter bindView contentView inflate error %s", e)
            provider = MessageProviderRegistry.getInstance().converters[UnknownMessage::class.java]
            tag = MessageProviderRegistry.getInstance().tags[UnknownMessage::class.java]
            contentView = holder.content?.inflate(provider)
        }
        // Click wiring uses the final provider, which may be the fallback, together with the
        // adapter's listener.
        provider!!.handleClick(contentView, position, message.content, message, adapter.listener)

        // Without a tag, no visibility or gravity rules run, and the row keeps the state of its
        // previous binding.
        if (tag == null) {
            return convertView
        }
        // A hidden tag collapses content, time, title and both heads. Because rows are recycled,
        // the else branch must restore the content visibility that an earlier hidden message
        // switched off.
        if (tag.hide) {
            holder.content?.visibility = View.GONE
            holder.time?.visibility = View.GONE
            holder.title?.visibility = View.GONE
            holder.leftHead?.visibility = View.GONE
            holder.rightHead?.visibility = View.GONE
        } else {
            holder.content?.visibility = View.VISIBLE
        }
        // Initial warning state from the tag. Both direction branches below can override it.
        holder.warning?.visibility = if (tag.showWarning) View.VISIBLE else View.GONE

        // Outgoing messages use the right head and the locally cached user. Incoming ones use the
        // left head and look up the user by targetId.
        if (message.messageDirection == Message.MessageDirection.SEND) {
            if (tag.showPortrait && tag.showSenderPortrait) {
                holder.rightHead?.visibility = View.VISIBLE

                val userInfo = UserCacheHolder.cachedUser
                // The divider shows only when the user's chat bubble nineBit value is non-empty. A
                // null anywhere in the chain counts as empty.
                holder.rightDivider?.visibility = if (userInfo?.dressUseOther?.chatBubbleUse?.nineBit.isNullOrEmpty()) View.GONE else View.VISIBLE

            } else {
                holder.rightHead?.visibility = View.GONE
            }
            holder.leftHead?.visibility = View.GONE
            if (!tag.centerInHorizontal) {
                holder.layout?.let { adapter.setViewGravity(it, Gravity.RIGHT) }
                // The content child's layoutParams must be FrameLayout.LayoutParams for this cast
                // to succeed.
                holder.content?.currentView?.let { (it.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL }
                holder.title?.gravity = Gravity.RIGHT
            } else {
                holder.layout?.let { adapter.setViewGravity(it, Gravity.CENTER) }
                holder.content?.currentView?.let { (it.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER }
                holder.title?.gravity = Gravity.CENTER_HORIZONTAL
                // Only centered messages clear the content background to transparent.
                holder.content?.setBackgroundColor(Color.TRANSPARENT)
            }

            // While sending, progress follows tag.showProgress and the warning is hidden. Any
            // status other than SENDING or FAILED hides both.
            if (message.sentStatus == Message.SentStatus.SENDING) {
                holder.warning?.visibility = View.GONE
                if (tag.showProgress) {
                    holder.progress?.visibility = View.VISIBLE
                } else {
                    holder.progress?.visibility = View.GONE
                }
            } else if (message.sentStatus == Message.SentStatus.FAILED) {
                // For a failed send that QuavoNia reports as needing a resend, progress is shown
                // (except for image content) and the warning is hidden. Otherwise progress hides,
                // and the warning shows only if the tag allows it.
                if (QuavoNia.needResend(message.messageId)) {
                    holder.progress?.visibility = if (message.message.content is ImageMessage) View.GONE else View.VISIBLE
                    holder.warning?.visibility = View.GONE
                } else {
                    holder.progress?.visibility = View.GONE
                    if (tag.showWarning) {
                        holder.warning?.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.progress?.visibility = View.GONE
                holder.warning?.visibility = View.GONE
            }
            // Outgoing rows never show the title.
            holder.title?.visibility = View.GONE

        } else {
            if (tag.showPortrait && tag.showReceiverPortrait) {
                holder.leftHead?.visibility = View.VISIBLE

                // The cache lookup uses the conversation's targetId, not the sender id.
                val userInfo = UserCacheHolder.getUser(message.targetId)
                holder.leftDivider?.visibility = if (userInfo?.dressUseOther?.chatBubbleUse?.nineBit.isNullOrEmpty()) View.GONE else View.VISIBLE

            } else {
                holder.leftHead?.visibility = View.GONE
            }
            holder.rightHead?.visibility = View.GONE

            if (!tag.centerInHorizontal) {
                holder.layout?.let { adapter.setViewGravity(it, Gravity.LEFT) }
                holder.content?.currentView?.let { (it.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL }
                holder.title?.gravity = Gravity.LEFT
            } else {
                holder.layout?.let { adapter.setViewGravity(it, Gravity.CENTER) }
                holder.content?.currentView?.let { (it.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER }
                holder.title?.gravity = Gravity.CENTER_HORIZONTAL
                holder.content?.setBackgroundColor(Color.TRANSPARENT)
            }
            // Incoming rows always hide progress and warning, overriding the tag's showWarning set
            // earlier.
            holder.progress?.visibility = View.GONE
            holder.warning?.visibility = View.GONE
        }
        // Avatar loading keys off the head visibilities just set, so only a visible head gets an
        // image and a frame.
        if (holder.rightHead?.visibility == View.VISIBLE) {

            if (!TextUtils.isEmpty(message.getSenderUserId())) {
                // The right avatar always comes from the cached current user; the sender id only
                // gates whether it loads. The corner radius is 360 dp converted to pixels with
                // +0.5 rounding. For example, density 3 gives 1080.5, truncated to 1080 px.
                Glide.with(holder.rightAvatar!!)
                        .load(UserCacheHolder.cachedUser?.portraitUri)
                        .error(R.drawable.placeholder_corner_360)
                        .placeholder(R.drawable.placeholder_corner_360)
                        .transform(RoundedCorners(((adapter as MessageAdapter).context.resources.displayMetrics.density * 360f + 0.5f).toInt()))
                        .into(holder.rightAvatar!!)
                // With no frame URL, the overlay is hidden so a recycled row does not keep an old
                // frame.
                if (UserCacheHolder.cachedUser?.dressUseOther?.portraitFrameUse?.frameUrl.isNullOrEmpty()) {
                    holder.rightHeaddress?.visibility = View.GONE
                } else {
                    Glide.with(holder.rightAvatar!!)
                            .load(UserCacheHolder.cachedUser?.dressUseOther?.portraitFrameUse?.frameUrl)
                            .into(holder.rightHeaddress!!)
                    holder.rightHeaddress?.visibility = View.VISIBLE
                }
            }
        } else if (holder.leftHead?.visibility == View.VISIBLE && !TextUtils.isEmpty(message.senderUserId)) {
            // The gate checks senderUserId, but the cache lookup uses targetId.
            var user = UserCacheHolder.getUser(message.getTargetId())

            // 缓存中没有用户信息时使用消息自带的用户信息
            if (user == null) {
                user = message.userInfo
            }

            // Unlike the right avatar, no error drawable is set here. A null user leaves the load
            // with a null portrait.
            Glide.with(holder.leftAvatar!!)
                    .load(user?.portraitUri)
                    .placeholder(R.drawable.placeholder_corner_360)
                    .transform(RoundedCorners(((adapter as MessageAdapter).context.resources.displayMetrics.density * 360f + 0.5f).toInt()))
                    .into(holder.leftAvatar!!)
            if (user?.dressUseOther?.portraitFrameUse?.frameUrl.isNullOrEmpty()) {
                holder.leftHeaddress?.visibility = View.GONE
            } else {
                Glide.with(holder.leftHeaddress!!)
                        .load(user?.dressUseOther?.portraitFrameUse?.frameUrl)
                        .into(holder.leftHeaddress!!)
                holder.leftHeaddress?.visibility = View.VISIBLE
            }

        }

        // A new handler is created on each bind so it captures this row's message. Both heads
        // share it.
        val messageClickHandler = UserMessageClickHandler(message, adapter, 1)
        holder.rightHead?.setOnClickListener(messageClickHandler)
        holder.leftHead?.setOnClickListener(messageClickHandler)

        // The warning tap handler receives this bind's position, message and row view.
        holder.warning?.setOnClickListener(MessageClickListener(adapter, position, message, convertView))

        tag.hide
        var showTime = false
        // Time text is built only when the adapter is not selectable and the tag is not hidden.
        // Otherwise showTime stays false and the time view is hidden at the end.
        if (!adapter.selectable) {
            if (!tag.hide) {

                val sentTime = message.sentTime
                val context = convertView.context
                // Stays empty when sentTime is not positive. It becomes null for any date category
                // other than the three handled ones.
                var displayTime: String? = ""
                if (sentTime > 0) {
                    val date = Date(sentTime)
                    val dateCategory = TimeFormatter.getDateCategory(date)
                    val currentTime = System.currentTimeMillis()
                    val calendarSentTime = Calendar.getInstance()
                    calendarSentTime.timeInMillis = sentTime
                    val calendarCurrentTime = Calendar.getInstance()
                    calendarCurrentTime.timeInMillis = currentTime
                    when (dateCategory) {
                        // 今天
                        6 -> displayTime = TimeFormatter.formatTime(sentTime, context)
                        // 昨天
                        15 -> displayTime = context.resources.getString(R.string.rc_yesterday_format) + " " + TimeFormatter.formatTime(sentTime, context)
                        // 更早
                        2014 -> {
                            // Both calendars come from Calendar.getInstance, so week-of-month
                            // follows the default locale's first day of the week.
                            val month = calendarSentTime.get(Calendar.MONTH)
                            val year = calendarSentTime.get(Calendar.YEAR)
                            val weekOfMonth = calendarSentTime.get(Calendar.WEEK_OF_MONTH)
                            val currentMonth = calendarCurrentTime.get(Calendar.MONTH)
                            val currentYear = calendarCurrentTime.get(Calendar.YEAR)
                            val currentWeekOfMonth = calendarCurrentTime.get(Calendar.WEEK_OF_MONTH)
                            var timeString: String
                            // Older messages from the current year show a month/day date when the
                            // month or week of month differs, and a weekday name when both match.
                            // Messages from other years get a date that includes the year.
                            if (year == currentYear) {
                                if (month != currentMonth || weekOfMonth != currentWeekOfMonth) {
                                    if (context.resources.configuration.locale.country == "") {
                                        val dateString = "" + context.resources.getString(R.string.rc_month_format) + "" + context.resources.getString(R.string.rc_day_format)
                                        timeString = TimeFormatter.formatDate(date, dateString)
                                    } else {
                                        timeString = TimeFormatter.formatDate(date, "M/d")
                                    }
                                } else {
                                    timeString = when (calendarSentTime.get(Calendar.DAY_OF_WEEK)) {
                                        Calendar.MONDAY -> context.resources.getString(R.string.rc_monday_format)
                                        Calendar.TUESDAY -> context.resources.getString(R.string.rc_tuesday_format)
                                        Calendar.WEDNESDAY -> context.resources.getString(R.string.rc_wednesday_format)
                                        Calendar.THURSDAY -> context.resources.getString(R.string.rc_thuresday_format)
                                        Calendar.FRIDAY -> context.resources.getString(R.string.rc_friday_format)
                                        Calendar.SATURDAY -> context.resources.getString(R.string.rc_saturday_format)
                                        Calendar.SUNDAY -> context.resources.getString(R.string.rc_sunsay_format)
                                        else -> ""
                                    }
                                }
                            } else {
                                if (context.resources.configuration.locale.country == "") {
                                    val dateString = "yyyy" + context.resources.getString(R.string.rc_year_format) + "" + context.resources.getString(R.string.rc_month_format) + "" + context.resources.getString(R.string.rc_day_format)
                                    timeString = TimeFormatter.formatDate(date, dateString)
                                } else {
                                    timeString = TimeFormatter.formatDate(date, "yyyy/M/d")
                                }
                            }
                            // The clock time is appended after a space in every older-message
                            // case. Example: a weekday match yields the weekday string, a space,
                            // then formatTime's output.
                            displayTime = timeString + " " + TimeFormatter.formatTime(sentTime, context)
                        }
                        else -> displayTime = null
                    }
                }
                // The text is set even if the label ends up hidden.
                holder.time?.text = displayTime

                // The first row shows its time unless its content is a HistoryDividerMessage.
                if (position == 0) {
                    showTime = message.message?.content !is HistoryDividerMessage
                } else {
                    // The row shows its time when its date category differs from the previous
                    // row's, or when the gap exceeds 180000 ms. Example: with the previous row at
                    // 10:00:00 on the same day, 10:03:00 stays hidden because the gap equals the
                    // limit, while 10:03:01 shows.
                    val preMessage = adapter.getItem(position - 1) as UIMessage?
                    val sentTime = message.sentTime
                    val preSentTime = preMessage!!.sentTime
                    val sentDate = Date(sentTime)
                    val preSentDate = Date(preSentTime)
                    if (TimeFormatter.getDateCategory(sentDate) != TimeFormatter.getDateCategory(preSentDate)) {
                        showTime = true
                    } else if (sentTime - preSentTime > 3 * 60 * 1000) {
                        showTime = true
                    }
                }
            }
        }

        // Visibility is set on every bind, which resets recycled rows whichever branch ran.
        holder.time?.visibility = if (showTime) View.VISIBLE else View.GONE
        return convertView
    }

}
