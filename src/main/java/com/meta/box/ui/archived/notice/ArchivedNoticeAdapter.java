/*
 * Renders archived-game notices in a differ-based list with load-more support. Each row shows the
 * send time and a message whose link text calls back with that row's notice. Rows are matched by
 * send time and then compared by full equality. Each bind builds a new spannable from the notice
 * content and three string resources, attaches a clickable span to one segment, and sets the
 * result on the text view. A tap travels from the span through a small function object to the
 * constructor's callback.
 */
package com.meta.box.ui.archived.notice;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.meta.box.data.model.archived.ArchivedNotice;
import com.meta.box.databinding.AdapterArchivedNoticeBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.util2.SpannableBuilder;

import kotlin.Unit;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.text.Spanned;

public final class ArchivedNoticeAdapter extends BaseDifferAdapter<ArchivedNotice.Notice, AdapterArchivedNoticeBinding>
        implements LoadMoreModule {

    public static final Companion Companion = new Companion(null);

    /**
     * Identity rests on the send time alone. Two notices with the same send time therefore count
     * as one row, and DiffUtil then checks only whether their contents differ, so it reports a
     * change rather than two separate items.
     */
    private static final DiffUtil.ItemCallback<ArchivedNotice.Notice> DIFF_ITEM_CALLBACK =
            new DiffUtil.ItemCallback<ArchivedNotice.Notice>() {
                @Override
                public boolean areItemsTheSame(ArchivedNotice.Notice oldItem, ArchivedNotice.Notice newItem) {
                    return Intrinsics.areEqual(oldItem.getSendTime(), newItem.getSendTime());
                }

                @Override
                public boolean areContentsTheSame(ArchivedNotice.Notice oldItem, ArchivedNotice.Notice newItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            };

    /**
     * Receives the bound notice when its link text is tapped, and is held for the adapter's
     * lifetime.
     */
    private final Function1<ArchivedNotice.Notice, Unit> clickCallback;

    public ArchivedNoticeAdapter(Function1<? super ArchivedNotice.Notice, Unit> clickCallback) {
        super(DIFF_ITEM_CALLBACK);
        this.clickCallback = (Function1<ArchivedNotice.Notice, Unit>) clickCallback;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterArchivedNoticeBinding> holder, ArchivedNotice.Notice item) {
        holder.getBinding().tvSendTimeNotice.setText(item.getSendTime());

        // Without a link movement method the text view never passes touches to clickable spans, so
        // the link would not respond to taps.
        holder.getBinding().tvNoticeContent.setMovementMethod(new LinkMovementMethod());
        TextView tvNoticeContent = holder.getBinding().tvNoticeContent;
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        spannableBuilder.appendText(item.getContent());
        spannableBuilder.appendText(getContext().getString(com.meta.box.party.R.string.notice_click_to));
        spannableBuilder.appendText(getContext().getString(com.meta.box.party.R.string.notice_my_archive));

        // Captures this bind's item, so each new span reports the notice it was built for, even
        // after the holder is reused.
        final class NoticeClickLambda extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
            NoticeClickLambda() {
                super(0);
            }

            @Override
            public Unit invoke() {
                ArchivedNoticeAdapter.this.clickCallback.invoke(item);
                return Unit.INSTANCE;
            }
        }

        // make the text appended last clickable
        CallbackClickableSpan span = new CallbackClickableSpan(new NoticeClickLambda());
        SpannableStringBuilder builder = spannableBuilder.builder;
        // For example, if the builder reports a start of 20 and a length of 4, the span covers
        // indices 20 to 23 and its end index is 24.
        int start = spannableBuilder.spanStart;
        // This must run before the next append, which moves lastStart and lastLength.
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text added at either edge stays unstyled.
        builder.setSpan(span, start, spannableBuilder.spanLength + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended after the span is fixed, so this closing text sits outside the link.
        spannableBuilder.appendText(getContext().getString(com.meta.box.party.R.string.notice_look));
        tvNoticeContent.setText(spannableBuilder.builder);
    }

    @Override
    public AdapterArchivedNoticeBinding viewBinding(ViewGroup parent, int viewType) {
        return AdapterArchivedNoticeBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
    }

    /**
     * Holder with no members; the marker argument is ignored.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }

    /**
     * Forwards taps to a no-argument callback and draws its text in one fixed color with no
     * underline.
     */
    public static final class CallbackClickableSpan extends ClickableSpan {
        public final kotlin.jvm.functions.Function0<Unit> callback;

        public CallbackClickableSpan(kotlin.jvm.functions.Function0<Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View widget) {
            callback.invoke();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Turning the underline off replaces the default link look, and the color string is
            // parsed again on every draw-state update.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#2194FE"));
        }
    }
}
