/*
 * Binds coupon rows in a RecyclerView list whose updates the base adapter drives through DiffUtil.
 * For each coupon, convert fills the amount or discount text with spans, the minimum spend, the
 * description and the validity range. It then picks a highlighted background when the coupon can
 * be used against currentPrice. The selection icon comes from updateSelStatus, and the diff
 * callback compares only the coupon id and the selection flag. currentPrice is mutable state that
 * every bind reads.
 */
package com.meta.box.ui.fennovio.coupon.adapter;

import app.util.SpannableHelper;

import android.app.Application;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.meta.box.data.model.pay.CouponInfo;
import com.meta.box.databinding.ItemCouponListBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.util2.AppUtils;
import app.util2.DateTimeUtils;

import app.crash.CrashReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CouponListAdapter extends BaseDifferAdapter<CouponInfo, ItemCouponListBinding> {
    public static final Companion Companion = new Companion(null);

    /**
     * Empty holder with no members, created once as the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * metaApp supplies string resources. currentPrice is compared directly with each coupon's
     * limit amount, so both must be in the same units.
     */
    public CouponListAdapter(Application metaApp, int currentPrice) {
        super(DIFF_ITEM_CALLBACK);
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        this.metaApp = metaApp;
        this.currentPrice = currentPrice;
    }

    /**
     * Shows the selected or unselected icon from the coupon's isSel flag. Because the diff
     * callback compares isSel, toggling selection in a new item list rebinds the row.
     */
    private final void updateSelStatus(BaseVBViewHolder<ItemCouponListBinding> baseVBViewHolder, CouponInfo couponInfo) {
        int resId;
        if (couponInfo.isSel()) {
            resId = R.drawable.icon_coupon_sel;
        } else {
            resId = R.drawable.icon_coupon_unsel;
        }
        baseVBViewHolder.getBinding().imgCouponSel.setImageResource(resId);
    }

    public final int getCurrentPrice() {
        return this.currentPrice;
    }

    public final Application getMetaApp() {
        return this.metaApp;
    }

    /**
     * Only stores the value; rows already on screen keep their background until they are bound
     * again.
     */
    public final void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    @Override
    public ItemCouponListBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ItemCouponListBinding inflate = ItemCouponListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemCouponListBinding> baseVBViewHolder, CouponInfo couponInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(couponInfo, "item");
        updateSelStatus(baseVBViewHolder, couponInfo);
        // Type 1 is a fixed deduction shown as a currency sign plus an amount. Type 2 is a
        // discount. Any other value gets a fixed notice text instead of a number.
        int couponType = couponInfo.getCouponType();
        if (couponType == 1) {
            CharSequence amount = AppUtils.formatVersion(couponInfo.getDeductionAmount());
            TextView textView = baseVBViewHolder.getBinding().tvCouponNumber;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (TextUtils.isEmpty("¥")) {
                throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
            }
            // small currency sign followed by the large bold amount
            int symbolStart = spannableStringBuilder.length();
            int symbolLength = "¥".length();
            spannableStringBuilder.append("¥");
            // Each span starts at the builder's current length, so it covers only the piece just
            // appended. The sign gets range 0..1 at 9dp; an amount of four characters then gets
            // range 1..5 at 18dp bold.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(CrashReporter.dpToPxInt(9)), symbolStart, symbolLength + symbolStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // An empty formatted amount throws here, before the text view is touched.
            if (TextUtils.isEmpty(amount)) {
                throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
            }
            int amountStart = spannableStringBuilder.length();
            int amountLength = amount.length();
            spannableStringBuilder.append(amount);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(CrashReporter.dpToPxInt(18)), amountStart, amountLength + amountStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), amountStart, amountLength + amountStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStringBuilder);
        } else if (couponType != 2) {
            baseVBViewHolder.getBinding().tvCouponNumber.setText("暂不支持的优惠类型");
        } else {
            // Discount 8.5 gives scaled 85 and a remainder of 5, so the text is 8.5. Discount 8
            // gives 80 and a remainder of 0, so the int path yields 8.
            float scaled = couponInfo.getDiscount() * ((float) 10);
            // whole discounts are shown without a fraction
            String discountText = scaled % ((float) 10) == 0.0f ? String.valueOf((int) (scaled / ((float) 10))) : String.valueOf(scaled / ((float) 10));
            TextView discountView = baseVBViewHolder.getBinding().tvCouponNumber;
            SpannableStringBuilder discountBuilder = new SpannableStringBuilder();
            // SpannableHelper.withSuffix combines the discount text with the '折' character, and
            // the whole result gets one 18dp bold span.
            CharSequence text = SpannableHelper.withSuffix(discountText, '折');
            if (TextUtils.isEmpty(text)) {
                throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
            }
            int start = discountBuilder.length();
            int length = text != null ? text.length() : 0;
            discountBuilder.append(text);
            discountBuilder.setSpan(new AbsoluteSizeSpan(CrashReporter.dpToPxInt(18)), start, length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountView.setText(discountBuilder);
        }
        // A limit of 0 means no minimum spend; any other limit is formatted into the coupon_limit
        // string.
        if (couponInfo.getLimitAmount() == 0) {
            baseVBViewHolder.getBinding().tvCouponMax.setText(this.metaApp.getString(R.string.coupon_no_limit));
        } else {
            baseVBViewHolder.getBinding().tvCouponMax.setText(this.metaApp.getString(R.string.coupon_limit, new Object[]{AppUtils.formatVersion(couponInfo.getLimitAmount())}));
        }
        baseVBViewHolder.getBinding().tvCouponDes.setText(couponInfo.getDisplayName());
        // An end time of -1 marks a coupon without expiry. Otherwise the start and end millis are
        // formatted as yyyy.MM.dd and joined by a hyphen.
        if (couponInfo.getEndValidTime() == -1) {
            baseVBViewHolder.getBinding().tvCouponTime.setText(this.metaApp.getString(R.string.coupon_max_end_time));
        } else {
            TextView timeView = baseVBViewHolder.getBinding().tvCouponTime;
            DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
            timeView.setText(DateTimeUtils.formatMillis(couponInfo.getStartValidTime(), "yyyy.MM.dd") + '-' + DateTimeUtils.formatMillis(couponInfo.getEndValidTime(), "yyyy.MM.dd"));
        }
        updateSelStatus(baseVBViewHolder, couponInfo);
        long currentTimeMillis = System.currentTimeMillis();
        // Highlighted only when all of these hold: the limit is not above currentPrice, the status
        // is 1, the coupon has started, and it has no expiry (-1) or has not yet ended. For
        // example, with currentPrice 600, a status-1 coupon with limit 500 inside its window
        // qualifies, and one with limit 700 does not.
        if (couponInfo.getLimitAmount() <= this.currentPrice && couponInfo.getStatus() == 1 && couponInfo.getStartValidTime() <= currentTimeMillis && (couponInfo.getEndValidTime() == -1 || couponInfo.getEndValidTime() >= currentTimeMillis)) {
            baseVBViewHolder.getBinding().rlCouponNumber.setBackgroundResource(R.drawable.icon_coupon_bg_sel);
        } else {
            baseVBViewHolder.getBinding().rlCouponNumber.setBackgroundResource(R.drawable.icon_coupon_bg_un_sel);
        }
    }

    /**
     * The same item means the same coupon id. The same contents also needs equal isSel, so a
     * change in any other field of a coupon with unchanged id and selection does not rebind its
     * row.
     */
    private static final DiffUtil.ItemCallback<CouponInfo> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<CouponInfo>() {

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(CouponInfo oldItem, CouponInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getCouponId(), newItem.getCouponId()) && oldItem.isSel() == newItem.isSel();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(CouponInfo oldItem, CouponInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getCouponId(), newItem.getCouponId());
        }
    };
    private final Application metaApp;
    private int currentPrice;
}
