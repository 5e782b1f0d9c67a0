/*
 * Binds the rows of a welfare list in a game detail screen. A multi-type RecyclerView adapter maps
 * five item types to four layouts, and convert sends each holder by view type to a setter for a
 * title, link, CD-key, spacer or coupon row. CD-key and coupon rows share one layout, so each of
 * those setters sets the image container width and the coupon block's visibility before filling in
 * text. Both then end in setAwardStatusUi, which restyles the action button from the activity
 * state. Companion helpers turn award amounts into display strings by dividing by 100, and supply
 * the DiffUtil callback that matches rows by title or by activity type plus id.
 */
package com.meta.box.ui.detail.welfare

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meta.box.data.model.welfare.ActStatus
import com.meta.box.data.model.welfare.AwardInfo
import com.meta.box.data.model.welfare.SpaceItemBean
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.data.model.welfare.WelfareTitleBean
import com.meta.box.party.R
import app.ui.handlers.dpToPxInt
import java.text.SimpleDateFormat
import app.util2.SpannableBuilder
import app.ui.handlers.updateHeight
import app.ui.handlers.setVisibleAnimatedDefault

class GameWelfareAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    /**
     * Each entity's itemType must be one of these values: init maps them to layouts, and convert
     * casts the item by them.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_LINK = 2
        const val TYPE_CD_KEY = 3
        const val TYPE_SPACE = 4
        const val TYPE_COUPON = 5

        /**
         * Reads only the first award. A null list, an empty list, a null award or a limit of zero
         * or below all give the no-limit string. For example, couponLimitAmount 5000 becomes "50"
         * through formatCouponAmount and goes into the limit format string.
         */
        fun couponLimitText(context: Context, welfareInfo: WelfareInfo): String {
            val info = welfareInfo.awardList?.getOrNull(0)
            val couponLimitAmount = info?.couponLimitAmount ?: 0
            return if (couponLimitAmount <= 0) {
                context.getString(R.string.coupon_not_limit)
            } else {
                context.getString(R.string.welfare_coupon_limit_format, formatCouponAmount(couponLimitAmount))
            }
        }

        @JvmField val DIFF_ITEM_CALLBACK: DiffUtil.ItemCallback<MultiItemEntity> =
            object : DiffUtil.ItemCallback<MultiItemEntity>() {

                // Equality is checked only for the three bean types. Any other pairing returns
                // false, so that row counts as changed and is bound again.
                override fun areContentsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity): Boolean {
                    return if (oldItem is WelfareTitleBean && newItem is WelfareTitleBean) {
                        oldItem == newItem
                    } else if (oldItem is WelfareInfo && newItem is WelfareInfo) {
                        oldItem == newItem
                    } else if (oldItem is SpaceItemBean && newItem is SpaceItemBean) {
                        oldItem == newItem
                    } else {
                        false
                    }
                }

                // Rows with different itemTypes are never the same item. Titles match on their
                // text, so two groups with the same title count as one item. Welfare rows match on
                // actType plus activityId, and spacers or any other same-type pair always match.
                override fun areItemsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity): Boolean {
                    val oldType = oldItem.itemType
                    val newType = newItem.itemType
                    if (oldType != newType) {
                        return false
                    }
                    return if (oldItem is WelfareTitleBean && newItem is WelfareTitleBean) {
                        oldItem.title == newItem.title
                    } else if (oldItem is WelfareInfo && newItem is WelfareInfo) {
                        oldItem.actType == newItem.actType && oldItem.activityId == newItem.activityId
                    } else {
                        true
                    }
                }
            }


        /**
         * Uses only the first award. couponType 1 shows the fixed deduction amount; any other
         * type, or no award, takes the discount branch.
         */
        fun couponDeductionText(context: Context, welfareInfo: WelfareInfo): CharSequence {
            val info = welfareInfo.awardList?.getOrNull(0)
            return if (info != null && info.couponType == 1) {
                SpannableBuilder().apply {
                    appendText("")
                    appendText(formatCouponAmount(info.couponDeductionAmount))
                    setTextSizeRes(context, R.dimen.dp_20)
                }.builder
            } else {
                // couponDiscount is scaled by 100 and truncated by toInt, with null treated as 0.
                // The integer division test passes only for multiples of 100: a discount of 3.0
                // gives 300, and 300 / 100 * 100 == 300, so it shows "3".
                val amountStr = "${((info?.couponDiscount ?: 0f) * 100).toInt().run {
                    if (this / 100 * 100 == this) {
                        "${this / 100}"
                    } else {
                        "".format(this.toFloat() / 100)
                    }
                }}"
                SpannableBuilder().apply {
                    appendText(amountStr)
                    setTextSizeRes(context, R.dimen.dp_20)
                    appendText("")
                }.builder
            }
        }

        /**
         * Integer division drops the remainder, so the test is true only for whole hundreds; 500
         * gives 500 / 100 * 100 == 500 and returns "5".
         */
        fun formatCouponAmount(amount: Int): String {
            return if (amount / 100 * 100 == amount) {
                "${amount / 100}"
            } else {
                "".format(amount.toFloat() / 100)
            }
        }
    }


    /**
     * TYPE_COUPON is inflated from the same layout as TYPE_CD_KEY, so the coupon and CD-key
     * setters write to the same view ids.
     */
    init {
        addItemType(TYPE_TITLE, R.layout.item_welfare_group_title)
        addItemType(TYPE_LINK, R.layout.item_welfare_link)
        addItemType(TYPE_CD_KEY, R.layout.item_welfare_cd_key)
        addItemType(TYPE_SPACE, R.layout.item_welfare_space)
        addItemType(TYPE_COUPON, R.layout.item_welfare_cd_key)
    }


    /**
     * Each branch casts the item to the class its view type implies. An item whose itemType does
     * not match its class throws ClassCastException, and an unknown type binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            TYPE_TITLE -> {
                setWelfareGroupUi(holder, item as WelfareTitleBean)
            }
            TYPE_LINK -> {
                setLinkWelfareUI(holder, item as WelfareInfo)
            }
            TYPE_CD_KEY -> {
                setAdKeyWelfareUI(holder, item as WelfareInfo)
            }
            TYPE_SPACE -> {
                val bean = item as SpaceItemBean
                // Sets the spacer's height from bottomSpace on every bind.
                holder.getView<View>(R.id.space).updateHeight(bean.bottomSpace)
            }
            TYPE_COUPON -> {
                setCouponWelfareUI(holder, item as WelfareInfo)
            }
        }
    }

    /**
     * Coupon rows use the 90dp image container and show the coupon info block, while CD-key rows
     * use 55dp and hide it. The image here is a fixed drawable, not a loaded icon.
     */
    private fun setCouponWelfareUI(holder: BaseViewHolder, info: WelfareInfo) {
        updateImageContainerSize(holder, 90.dpToPxInt())
        holder.getView<View>(R.id.ll_parent_coupon_info).setVisibleAnimatedDefault(true)
        holder.setText(R.id.tv_deduction, couponDeductionText(context, info))
        holder.setText(R.id.tv_limit, couponLimitText(context, info))
        holder.getView<ImageView>(R.id.iv_img).setImageResource(R.drawable.bg_welfare_coupon)
        holder.setText(R.id.tv_title, info.name)
        holder.setText(R.id.tv_get_status, getShowCouponDesc(info))
        holder.setText(R.id.tv_info, info.awardList?.getOrNull(0)?.brieflyDescOne ?: "")
        setAwardStatusUi(holder, info)
    }

    private fun setWelfareGroupUi(holder: BaseViewHolder, bean: WelfareTitleBean) {
        // Shows the group title with its count in brackets; a title "Gifts" with count 3 renders
        // as "Gifts (3)".
        holder.setText(R.id.tv_title, bean.title + " (" + bean.count + ")")
    }

    /**
     * Link rows center-crop the icon before rounding its corners by 8dp, and no placeholder is
     * set. Status text and color both come from activityStatus.
     */
    private fun setLinkWelfareUI(holder: BaseViewHolder, info: WelfareInfo) {
        Glide.with(context)
            .load(getShowIcon(info))
            .transform(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                RoundedCorners(8.dpToPxInt())
            )
            .into(holder.getView<ImageView>(R.id.iv_img))
        holder.setText(R.id.tv_title, info.name)
        holder.setText(R.id.tv_time, info.actDesc ?: "")

        val statusRes = getLinkStatusText(info.activityStatus)
        // getLinkStatusText returns -1 for activities that have not started. Resource ids are
        // positive, so that value clears the text instead of being looked up.
        holder.setText(R.id.tv_status, if (statusRes > 0) context.getString(statusRes) else "")
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, getLinkStatusColor(info.activityStatus)))
    }

    private fun setAdKeyWelfareUI(holder: BaseViewHolder, info: WelfareInfo) {
        updateImageContainerSize(holder, 55.dpToPxInt())
        holder.getView<View>(R.id.ll_parent_coupon_info).setVisibleAnimatedDefault(false)
        Glide.with(context)
            .load(getShowIcon(info))
            .placeholder(R.drawable.ic_default_welfare_cdkey)
            .transform(
                RoundedCorners(10.dpToPxInt())
            ).into(holder.getView<ImageView>(R.id.iv_img))
        holder.setText(R.id.tv_title, info.name)
        // With no awards, both text fields are set to empty, so a reused holder does not keep text
        // from an earlier item.
        if (info.awardList.isNullOrEmpty()) {
            holder.setText(R.id.tv_get_status, "")
            holder.setText(R.id.tv_info, "")
        } else {
            // The isNullOrEmpty check above guarantees that there is a first element.
            val showInfo = info.awardList!![0]
            holder.setText(R.id.tv_info, showInfo.brieflyDescOne ?: "")
            holder.setText(R.id.tv_get_status, getAwardGetStatusDesc(showInfo))
        }
        setAwardStatusUi(holder, info)
    }

    /**
     * The branches are tested in order and the first match wins. The not-started state shows the
     * start time in a wrap-content, borderless, 10sp bold label. Every other state uses a 55x27dp,
     * 13sp button with a 16dp end margin. If no branch matches, tvAction keeps the style of its
     * previous bind.
     */
    private fun setAwardStatusUi(holder: BaseViewHolder, info: WelfareInfo) {
        // The first award's leftLimit, or 0 when there are no awards. So a NOT_GET row with no
        // awards reaches the grey branch unless canGetWelfare matched first.
        val getCdKeyLimitCount =
            if (info.awardList.isNullOrEmpty()) 0 else info.awardList!![0].leftLimit
        val tvAction = holder.getView<TextView>(R.id.tv_action)
        if (info.activityStatus == ActStatus.NOT_START.getStatus()) {
            tvAction.text = "${info.startTime.getWelfareShowStartTime()}"
            tvAction.setTextColor(ContextCompat.getColor(context, R.color.color_FF7310))
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
            updateAwardStatusLayoutParam(tvAction, -2, -2, 10.dpToPxInt())
            // Resource id 0 removes any background left from an earlier state.
            tvAction.setBackgroundResource(0)
            tvAction.textSize = 10f
            tvAction.paint.isFakeBoldText = true
        } else if (info.canGetWelfare()) {
            tvAction.text = ""
            tvAction.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            updateAwardStatusLayoutParam(tvAction, 55.dpToPxInt(), 27.dpToPxInt(), 16.dpToPxInt())
            tvAction.setBackgroundResource(R.drawable.shape_color_ff7310_round)
            tvAction.textSize = 13f
            tvAction.paint.isFakeBoldText = false
        } else if (info.activityStatus == ActStatus.NOT_GET.getStatus() && getCdKeyLimitCount == 0) {
            tvAction.text = ""
            tvAction.setTextColor(ContextCompat.getColor(context, R.color.color_AAAAAA))
            updateAwardStatusLayoutParam(tvAction, 55.dpToPxInt(), 27.dpToPxInt(), 16.dpToPxInt())
            tvAction.setBackgroundResource(R.drawable.shape_color_dddddd_stroke_round)
            tvAction.textSize = 13f
            tvAction.paint.isFakeBoldText = false
        } else if (info.hasUsed()) {
            tvAction.text = ""
            tvAction.setTextColor(ContextCompat.getColor(context, R.color.color_AAAAAA))
            updateAwardStatusLayoutParam(tvAction, 55.dpToPxInt(), 27.dpToPxInt(), 16.dpToPxInt())
            tvAction.setBackgroundResource(R.drawable.shape_color_dddddd_stroke_round)
            tvAction.textSize = 13f
            tvAction.paint.isFakeBoldText = false
        } else if (info.hasGotWelfare()) {
            tvAction.text = ""
            tvAction.setTextColor(ContextCompat.getColor(context, R.color.color_FF7310))
            updateAwardStatusLayoutParam(tvAction, 55.dpToPxInt(), 27.dpToPxInt(), 16.dpToPxInt())
            tvAction.setBackgroundResource(R.drawable.shape_color_ff7310_stroke_round)
            tvAction.textSize = 13f
            tvAction.paint.isFakeBoldText = false
        } else if (info.hasExpired()) {
            tvAction.text = ""
            tvAction.setTextColor(ContextCompat.getColor(context, R.color.color_AAAAAA))
            updateAwardStatusLayoutParam(tvAction, 55.dpToPxInt(), 27.dpToPxInt(), 16.dpToPxInt())
            tvAction.setBackgroundResource(R.drawable.shape_color_dddddd_stroke_round)
            tvAction.textSize = 13f
            tvAction.paint.isFakeBoldText = false
        }
    }

    /**
     * For a claimed coupon, the expiry date comes from the first award's effEndTime, and the value
     * -1 gets no date. An unclaimed coupon shows the first award's brieflyDescTwo, or an empty
     * string.
     */
    private fun getShowCouponDesc(info: WelfareInfo): String {
        var desc = ""
        if (info.hasGotWelfare()) {
            val awardInfo = info.awardList?.getOrNull(0)
            val effEndTime = awardInfo?.effEndTime ?: 0L
            desc += ""
            val date = if (effEndTime == -1L) {
                ""
                } else {
                    "${SimpleDateFormat("yyyy.MM.dd hh:mm").format(effEndTime)}"
            }
            desc += date
        } else {
            desc = info.awardList?.getOrNull(0)?.brieflyDescTwo ?: ""
        }
        return desc
    }

    /**
     * The view must sit directly in a ConstraintLayout, otherwise the cast throws. Assigning
     * layoutParams back makes the view request a new layout.
     */
    private fun updateAwardStatusLayoutParam(view: TextView, width: Int, height: Int, marginEnd: Int) {
        val tvActionParams = view.layoutParams as ConstraintLayout.LayoutParams
        tvActionParams.height = height
        tvActionParams.width = width
        tvActionParams.rightMargin = marginEnd
        view.layoutParams = tvActionParams
    }

    /**
     * HAS_GET and NOT_GET both count as ongoing and are colored orange. Every other status,
     * NOT_START included, is grey.
     */
    private fun getLinkStatusColor(statusType: Int): Int {
        return if (statusType == ActStatus.HAS_GET.getStatus()
            || statusType == ActStatus.NOT_GET.getStatus()
        ) {
            R.color.color_FF7310
        } else {
            R.color.color_AAAAAA
        }
    }

    /**
     * Returns -1 for NOT_START as a "no text" marker; the caller checks for it before calling
     * getString.
     */
    private fun getLinkStatusText(statusType: Int): Int {
        return if (statusType == ActStatus.NOT_START.getStatus()) {
            -1
        } else {
            if (statusType == ActStatus.HAS_GET.getStatus()
                || statusType == ActStatus.NOT_GET.getStatus()
            ) {
                R.string.under_way
            } else {
                R.string.already_end
            }
        }
    }

    /**
     * Uses the activity icon first, then the first award's iconUrl, and an empty string if both
     * are missing.
     */
    private fun getShowIcon(info: WelfareInfo) =
        if (info.icon.isNullOrEmpty()) {
            (info.awardList?.takeIf { it.isNotEmpty() }?.get(0)?.iconUrl
                ?: "")
        } else {
            info.icon
        }

    /**
     * Unlimited awards show a fixed string. Otherwise the remaining count is appended in orange,
     * followed by the used count, totalLimit - leftLimit, in plain text. For example, totalLimit
     * 100 and leftLimit 30 append "30" in orange and then "70".
     */
    private fun getAwardGetStatusDesc(info: AwardInfo): CharSequence {
        return if (info.unLimited) {
            context.getString(R.string.ck_key_not_limit)
        } else {
            val builder = SpannableStringBuilder()
            builder.append("")
            val leftLimit = "${info.leftLimit}"
            checkSpanText(leftLimit)
            // start is taken after the prefix is appended, so the color span covers only the
            // remaining count.
            val start = builder.length
            builder.append(leftLimit)
            val color = ContextCompat.getColor(context, R.color.color_FF7310)
            builder.setSpan(
                ForegroundColorSpan(color),
                start,
                start + leftLimit.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val usedCount = "${info.totalLimit - info.leftLimit}"
            checkSpanText(usedCount)
            builder.append(usedCount)
            builder
        }
    }

    /**
     * Rejects empty span text the same way the span builder does.
     */
    private fun checkSpanText(text: CharSequence) {
        if (TextUtils.isEmpty(text)) {
            throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
        }
    }

    /**
     * Formats the receiver as epoch milliseconds, using a new SimpleDateFormat on each call with
     * the default locale and time zone.
     */
    private fun Long.getWelfareShowStartTime(): String {
        val pattern = ""
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(this)
    }

    /**
     * The image container must be a direct child of a ConstraintLayout. Its params are written
     * back only when the width changes, so binding a row of the same type does not request a new
     * layout.
     */
    private fun updateImageContainerSize(holder: BaseViewHolder, size: Int) {
        val ivParent = holder.getView<RelativeLayout>(R.id.rl_parent_img)
        val params = ivParent.layoutParams as ConstraintLayout.LayoutParams
        if (params.width != size) {
            params.width = size
            ivParent.layoutParams = params
        }
    }
}
