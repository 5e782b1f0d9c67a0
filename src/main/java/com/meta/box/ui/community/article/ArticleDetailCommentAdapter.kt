/*
 * Renders each PlayerComment on an article's detail page as a list row. A row shows the avatar,
 * author, like state, floor label, delete control and a nested set of inflated reply views, and
 * every user action is forwarded to the OnCommentClickListener given to the constructor. convert
 * fills a row in a fixed order: static fields first, then updateListStatus for the like icon and
 * count, then initReplayList to rebuild the reply views and, through initExpandView, a trailing
 * expand row, and last initEvent to bind handlers. Like state lives in likeSet, keyed by
 * commentId, and the logged-in uuid from AccountInteractor decides which delete buttons appear.
 */
package com.meta.box.ui.community.article

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.meta.box.data.model.community.PlayerComment
import com.meta.box.data.model.community.Reply
import com.meta.box.databinding.ItemArticleDetailCommentBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.community.util.CommentReplayExpandView
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setVisibleAnimatedDefault
import app.interactor.AccountInteractor
import logging.Logger2
import com.chad.library.adapter.base.module.LoadMoreModule
import org.koin.core.context.GlobalContext
import app.util2.DateTimeUtils

/**
 * Mixes in LoadMoreModule so the hosting list can page in further comments at its end.
 */
class ArticleDetailCommentAdapter(
    val onCommentClickListener: OnCommentClickListener
) : BaseDifferAdapter<PlayerComment, ItemArticleDetailCommentBinding>(DIFF_CALLBACK), LoadMoreModule {
    companion object {

        const val REPLAY_DEFAULT_COUNT = 3

        /**
         * Largest count the expand row promises. It applies when three replies are shown and more
         * than 13 exist in total, since 13 is 3 shown plus 10.
         */
        const val REPLAY_EXPAND_COUNT = 10

        /**
         * Rows are identified by commentId. Contents count as unchanged when the id, reply list
         * size and replyCount all match, so a change only to ups or content does not cause the
         * diff to rebind the row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PlayerComment>() {
            override fun areItemsTheSame(oldItem: PlayerComment, newItem: PlayerComment): Boolean {
                return oldItem.commentId == newItem.commentId
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: PlayerComment,
                newItem: PlayerComment
            ): Boolean {
                // Two null reply lists compare equal, but a null list and an empty one do not,
                // because null is not equal to 0.
                return oldItem.commentId == newItem.commentId && oldItem.reply?.size == newItem.reply?.size && oldItem.replyCount == newItem.replyCount
            }
        }
    }

    /**
     * Resolved once from Koin's global context when the adapter is built, so Koin must already be
     * started by then.
     */
    private val accountInteractor: AccountInteractor = GlobalContext.get().get<AccountInteractor>()

    /**
     * Builds one reply row and wires its handlers. It inflates with a null parent, so layout
     * params on the XML root are not applied. position is the reply's index in comment.reply,
     * while holder.layoutPosition is read only when a click happens, so it reflects where the row
     * sits at that moment.
     */
    private fun getReplayView(
        comment: PlayerComment,
        replay: Reply,
        holder: BaseVBViewHolder<ItemArticleDetailCommentBinding>,
        position: Int
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_comment_replay, null).apply {
            // Uses userInfo.portrait when present and falls back to the reply's own avatar field;
            // the placeholder shows while the image loads.
            Glide.with(this@ArticleDetailCommentAdapter.context)
                .load(replay.userInfo?.portrait ?: replay.avatar)
                .placeholder(R.drawable.icon_default_avatar)
                .into(findViewById<ImageView>(R.id.img_user)!!)

            val userName = replay.userInfo?.nickname ?: replay.username
            // There are three cases. With no repliedName the line is the plain name. With both
            // names present it becomes name, then the comment_replay text, then repliedName, with
            // colours. With only repliedName present it is assembled without spans.
            if (replay.repliedName.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_name)!!.text = userName
            } else if (!replay.repliedName.isNullOrEmpty() && !userName.isNullOrEmpty()) {
                // Spans: dark over the name, gray over the two characters that follow it, and dark
                // over the rest. Example: with "Ann", a two-character comment_replay text and
                // "Bo", the total length is 7, so gray covers 3..5 and the final dark span covers
                // 5..6.
                val spanStr = SpannableString(
                    StringBuilder().append(userName)
                        .append(this@ArticleDetailCommentAdapter.context.getString(R.string.comment_replay))
                        .append(replay.repliedName).toString()
                ).also { sp ->
                    sp.setSpan(
                        ForegroundColorSpan(Color.parseColor("#333333")),
                        0,
                        userName.length - 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    sp.setSpan(
                        ForegroundColorSpan(Color.parseColor("#999999")),
                        userName.length,
                        userName.length + 2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    sp.setSpan(
                        ForegroundColorSpan(Color.parseColor("#333333")),
                        userName.length + 2,
                        sp.length - 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                findViewById<TextView>(R.id.tv_name)!!.text = spanStr
            } else {
                // This branch is reached only when repliedName is set but the resolved name is
                // null or empty.
                val builder = StringBuilder()
                if (replay.username.isNullOrBlank().not()) {
                    builder.append(userName)
                }
                builder.append(this@ArticleDetailCommentAdapter.context.getString(R.string.comment_replay))
                if (replay.repliedName.isNullOrBlank().not()) {
                    builder.append(replay.repliedName)
                }
                findViewById<TextView>(R.id.tv_name)!!.text = builder
            }

            findViewById<TextView>(R.id.tv_content)!!.text = replay.content
            // tv_up marks official replies; it is set explicitly in both branches.
            if (replay.official) {
                findViewById<TextView>(R.id.tv_up)!!.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_up)!!.visibility = View.GONE
            }
            // Delete and its divider appear only when the logged-in uuid equals the reply's uuid.
            // With no user logged in, the left side is null and the comparison fails for a
            // non-null reply uuid.
            findViewById<View>(R.id.tv_delete)!!.setVisibleAnimatedDefault(
                accountInteractor.userInfo.value?.uuid.equals(
                    replay.uuid
                )
            )
            findViewById<View>(R.id.view_diver2)!!.setVisibleAnimatedDefault(
                accountInteractor.userInfo.value?.uuid.equals(replay.uuid)
            )

            findViewById<TextView>(R.id.tv_time)!!.apply {
                text = DateTimeUtils.formatTimeAgo(this@ArticleDetailCommentAdapter.context, replay.replyTime)
            }

            // Passes the reply id, the row's current adapter position and the reply's index, so
            // the owner can locate both levels to remove.
            findViewById<View>(R.id.tv_delete)!!.setClickListenerDefault {
                onCommentClickListener.onReplyDelete(
                    comment,
                    replay.replyId,
                    holder.layoutPosition,
                    position
                )
            }

            findViewById<View>(R.id.rl_user)!!.setClickListenerDefault {
                onCommentClickListener.onUserClick(replay.uuid)
            }

            // The reply button and the whole row both start a reply to this reply with identical
            // arguments.
            findViewById<View>(R.id.tv_replay)!!.setClickListenerDefault {
                onCommentClickListener.onReplyClick(
                    comment,
                    replay.replyId,
                    holder.layoutPosition,
                    position
                )
            }

            findViewById<LinearLayout>(R.id.ll_item)!!.apply {
                setClickListenerDefault {
                    onCommentClickListener.onReplyClick(
                        comment,
                        replay.replyId,
                        holder.layoutPosition,
                        position
                    )
                }
                // Returning true consumes the long press, so the row's click handler does not also
                // fire.
                setOnLongClickListener {
                    onCommentClickListener.onReplyLongPress(replay)
                    return@setOnLongClickListener true
                }
            }
        }

        return view
    }

    /**
     * Holds the commentIds shown as liked by the current user. updateListStatus reads it to pick
     * the icon, the like toggle edits it, and it is public so the owner can seed or read it.
     */
    var likeSet: HashSet<String> = HashSet()

    /**
     * Runs last in convert, so every handler captures the item and holder being bound now.
     */
    private fun initEvent(
        holder: BaseVBViewHolder<ItemArticleDetailCommentBinding>,
        item: PlayerComment
    ) {
        holder.binding.tvDelete.setClickListenerDefault {
            onCommentClickListener.onCommentDelete(item, holder.layoutPosition)
        }
        // likeSet is changed before updateListStatus so the right icon is chosen. item.ups itself
        // is never changed here, so the shown count is relative to the bound value: with ups 5,
        // liking shows 6, and unliking a seeded entry shows 4. The bounce runs only on like.
        holder.binding.llCommentLike.setClickListenerDefault {
            if (likeSet.contains(item.commentId)) {
                likeSet.remove(item.commentId)
                updateListStatus(holder, item.commentId, item.ups - 1, true)
                onCommentClickListener.onCommentLike(item, holder.layoutPosition, false)
            } else {
                likeSet.add(item.commentId)
                updateListStatus(holder, item.commentId, item.ups + 1, true)
                onCommentClickListener.onCommentLike(item, holder.layoutPosition, true)
            }
        }
        holder.binding.tvAuthor.setClickListenerDefault {
            onCommentClickListener.onUserClick(item.uuid)
        }
        holder.binding.imgUser.setClickListenerDefault {
            onCommentClickListener.onUserClick(item.uuid)
        }

        // Tapping the content area or the reply button opens the same comment action.
        holder.binding.llContent.setClickListenerDefault {
            onCommentClickListener.onCommentContentClick(item, holder.layoutPosition)
        }
        holder.binding.tvReplay.setClickListenerDefault {
            onCommentClickListener.onCommentContentClick(item, holder.layoutPosition)
        }


        // Consumes the long press so the content click does not also fire.
        holder.binding.llContent.setOnLongClickListener {
            onCommentClickListener.onCommentLongPress(item)
            true
        }
    }

    /**
     * Appends an expand row only when the server's replyCount exceeds the replies held locally.
     * With exactly three shown, the label gives the remaining count capped at 10: replyCount 8
     * gives 5, and 20 gives 10. Any other size gets the generic "more" text.
     */
    private fun initExpandView(
        holder: BaseVBViewHolder<ItemArticleDetailCommentBinding>,
        item: PlayerComment
    ) {

        (item.reply ?: emptyList<Reply>()).also { replies ->

            if (item.replyCount > replies.size) {
                // The callback sends the first reply's id, or "" when the list is empty but
                // replyCount is positive.
                val replayMoreView = CommentReplayExpandView(context) {
                    onCommentClickListener.onExpandReplies(
                        item,
                        replies.firstOrNull()?.replyId ?: "",
                        holder.layoutPosition
                    )
                }

                if (replies.size == 3) {
                    if (item.replyCount <= 13) {
                        replayMoreView.setExpandCount(
                            context.getString(
                                R.string.aricle_replay_expand,
                                item.replyCount - replies.size
                            )
                        )
                    } else {
                        replayMoreView.setExpandCount(
                            context.getString(
                                R.string.aricle_replay_expand,
                                REPLAY_EXPAND_COUNT
                            )
                        )
                    }
                } else {
                    replayMoreView.setExpandCount(context.getString(R.string.article_repaly_expand_more))
                }
                holder.binding.rvCommentTwo.addView(replayMoreView)
            }
        }
    }

    private fun initReplayList(
        holder: BaseVBViewHolder<ItemArticleDetailCommentBinding>,
        item: PlayerComment
    ) {
        // Logs the declared reply count and whether the inline list is empty, to help compare the
        // two.
        Logger2.log(
            "commentList  %s   %s",
            item.replyCount,
            item.reply?.isEmpty()
        )
        //重复添加
        if (holder.binding.rvCommentTwo.childCount != 0) {
            // Rows are recycled, so reply views left from the comment previously bound to this
            // holder must go before new ones are added.
            holder.binding.rvCommentTwo.removeAllViews()
        }

        // The container shows when replies exist or replyCount is positive. With a count but an
        // empty list, it holds only the expand row.
        if (item.reply.isNullOrEmpty().not() || item.replyCount > 0) {

            holder.binding.rvCommentTwo.setVisibleAnimatedDefault()
            // The loop index becomes replyPosition in the reply callbacks.
            item.reply?.forEachIndexed { index, reply ->
                holder.binding.rvCommentTwo.addView(getReplayView(item, reply, holder, index))
            }
            initExpandView(holder, item)
        } else {
            holder.binding.rvCommentTwo.hide()
        }
    }

    /**
     * Every position argument is holder.layoutPosition read when the click happens. replyPosition
     * is the index within the comment's reply list.
     */
    interface OnCommentClickListener {

        fun onCommentContentClick(data: PlayerComment, position: Int)

        //展开评论评论
        fun onExpandReplies(data: PlayerComment, replayId: String, position: Int)

        //二级那评论
        fun onReplyClick(
            comment: PlayerComment,
            replayId: String,
            position: Int,
            replyPosition: Int
        )

        fun onUserClick(uuid: String)

        fun onCommentLongPress(content: PlayerComment)

        fun onCommentDelete(data: PlayerComment, position: Int)

        fun onReplyDelete(data: PlayerComment, replyId: String, position: Int, replyPosition: Int)

        fun onReplyLongPress(content: Reply)

        fun onCommentLike(data: PlayerComment, position: Int, like: Boolean)
    }

    /**
     * Sets icon and colour from likeSet membership; the count shown is the count argument,
     * independent of that membership. The animation lifts the icon 20 px over 100 ms, then returns
     * it over 300 ms with a bounce, starting from its current translationY.
     */
    @SuppressLint("SetTextI18n")
    private fun updateListStatus(
        holder: BaseVBViewHolder<ItemArticleDetailCommentBinding>,
        commentId: String,
        count: Long,
        doAnim: Boolean = false
    ) {
        if (likeSet.contains(commentId)) {
            holder.binding.imgLike.setImageResource(R.drawable.icon_comment_like_sel)
            holder.binding.tvLikeCount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ff5000
                )
            )
            if (doAnim) {
                val height = 20f
                val translationYAnimator = ObjectAnimator.ofFloat(
                    holder.binding.imgLike,
                    "translationY",
                    holder.binding.imgLike.translationY,
                    holder.binding.imgLike.translationY - height
                )
                val translationYAnimator2 = ObjectAnimator.ofFloat(
                    holder.binding.imgLike,
                    "translationY",
                    holder.binding.imgLike.translationY - height,
                    holder.binding.imgLike.translationY
                )
                val animatorSet = AnimatorSet().apply {
                    translationYAnimator.duration = 100
                    translationYAnimator2.duration = 300
                    // after() orders the two animators so the return starts once the lift ends.
                    play(translationYAnimator2).after(translationYAnimator)
                    translationYAnimator2.interpolator = BounceInterpolator()
                }
                animatorSet.start()
            }
        } else {
            holder.binding.imgLike.setImageResource(R.drawable.icon_comment_like_unsel)
            holder.binding.tvLikeCount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
        }
        // Zero or negative counts hide the label. Otherwise 15300 becomes 15300/10000f = 1.53 in
        // the ten-thousand string, 2500 becomes 2.5 in the thousand string, and 999 prints as is;
        // the format strings decide the decimals shown.
        if (count <= 0) {
            holder.binding.tvLikeCount.hide()
        } else {
            holder.binding.tvLikeCount.text = when {
                count >= 10_000 -> {
                    context.getString(R.string.article_like_count_ten_thousand, count / 10000f)
                }

                count >= 1000 -> {
                    context.getString(R.string.article_like_count_thousand, count / 1000f)
                }

                else -> {

                    "$count"
                }
            }
            holder.binding.tvLikeCount.setVisibleAnimatedDefault()
        }
    }

    /**
     * Order matters: the reply views are rebuilt before handlers are bound, and the like state is
     * set without animation so binding never bounces the icon.
     */
    override fun convert(
        holder: BaseVBViewHolder<ItemArticleDetailCommentBinding>,
        item: PlayerComment
    ) {
        Glide.with(context)
            .load(item.userInfo?.portrait ?: item.avatar)
            .placeholder(R.drawable.icon_default_avatar)
            .into(holder.binding.imgUser)

        // The label shows when either the comment itself or its author's userInfo is flagged
        // official.
        holder.binding.articleCommentLabel.visibility =
            if (item.official || item.userInfo?.isOfficial == true) View.VISIBLE else View.GONE

        holder.binding.tvAuthor.text = item.userInfo?.nickname ?: item.username

        updateListStatus(holder, item.commentId, item.ups)

        holder.binding.tvContent.text = item.content
        // Only top equal to 1 shows the pinned marker; every other value hides it.
        when (item.top) {
            1 -> {
                holder.binding.tvUp.visibility = View.VISIBLE
            }

            else -> {
                holder.binding.tvUp.visibility = View.GONE
            }
        }

        // Text is set only for a non-empty floor. When the floor is empty, the label and its
        // divider are hidden instead, so stale text from a recycled row is never visible.
        if (!TextUtils.isEmpty(item.floor)) {
            holder.binding.tvCommentFloor.text = context.getString(R.string.article_floor, item.floor)
        }

        holder.binding.tvCommentFloor.setVisibleAnimatedDefault(
            !TextUtils.isEmpty(item.floor)
        )
        holder.binding.viewDiver0.setVisibleAnimatedDefault(
            !TextUtils.isEmpty(item.floor)
        )

        // A null uuid when logged out never equals a non-null comment uuid, so delete stays
        // hidden.
        val uuid = accountInteractor.userInfo.value?.uuid
        holder.binding.tvDelete.setVisibleAnimatedDefault(uuid.equals(item.uuid))
        holder.binding.viewDiver2.setVisibleAnimatedDefault(uuid.equals(item.uuid))
        holder.binding.tvTime.text = DateTimeUtils.formatTimeAgo(context, item.commentTime)

        initReplayList(holder, item)
        initEvent(holder, item)
    }


    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun viewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemArticleDetailCommentBinding = ItemArticleDetailCommentBinding
        .inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
}
