/*
 * Shows archived notices as list rows, each with its send time and its content followed by a
 * tappable link phrase. DiffUtil matches rows by send time and rebinds a row when its notices
 * differ. convert appends the content, a lead-in and the link phrase, then spans the link phrase
 * right after appending it. It then adds a trailing phrase outside the link, and a tap on the link
 * passes that row's notice to the callback given to the constructor.
 */
package com.meta.box.ui.editor.notice;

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
import com.meta.box.databinding.AdapterEditorNoticeBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.util2.SpannableBuilder;

import kotlin.Unit;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.text.Spanned;

public final class EditorNoticeAdapter extends BaseDifferAdapter<ArchivedNotice.Notice, AdapterEditorNoticeBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Gets the notice of the row whose link was tapped.
     */
    private final Function1<ArchivedNotice.Notice, Unit> clickCallback;

    private static final DiffUtil.ItemCallback<ArchivedNotice.Notice> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<ArchivedNotice.Notice>() {

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(ArchivedNotice.Notice notice, ArchivedNotice.Notice notice2) {
            Intrinsics.checkNotNullParameter(notice, "oldItem");
            Intrinsics.checkNotNullParameter(notice2, "newItem");
            // Send time alone is the identity, so notices sent at the same time count as one row;
            // two null times also match, since Intrinsics.areEqual treats null as equal to null.
            return Intrinsics.areEqual(notice.getSendTime(), notice2.getSendTime());
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(ArchivedNotice.Notice notice, ArchivedNotice.Notice notice2) {
            Intrinsics.checkNotNullParameter(notice, "oldItem");
            Intrinsics.checkNotNullParameter(notice2, "newItem");
            // Relies on Notice.equals, so any differing field rebinds the row.
            return Intrinsics.areEqual(notice, notice2);
        }
    };

    public EditorNoticeAdapter(Function1<? super ArchivedNotice.Notice, Unit> clickCallback) {
        super(DIFF_ITEM_CALLBACK);
        Intrinsics.checkNotNullParameter(clickCallback, "clickCallback");
        this.clickCallback = (Function1<ArchivedNotice.Notice, Unit>) clickCallback;
    }

    @Override
    public AdapterEditorNoticeBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToParent false, since RecyclerView attaches item views itself.
        AdapterEditorNoticeBinding inflate = AdapterEditorNoticeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return inflate;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterEditorNoticeBinding> baseVBViewHolder, ArchivedNotice.Notice notice) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(notice, "item");
        baseVBViewHolder.getBinding().tvSendTimeNotice.setText(notice.getSendTime());
        // Without a LinkMovementMethod the TextView does not route taps to a ClickableSpan, so the
        // link would never fire.
        baseVBViewHolder.getBinding().tvNoticeContent.setMovementMethod(new LinkMovementMethod());
        TextView textView = baseVBViewHolder.getBinding().tvNoticeContent;
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        spannableBuilder.appendText(notice.getContent());
        spannableBuilder.appendText(getContext().getString(R.string.notice_click_to));
        spannableBuilder.appendText(getContext().getString(R.string.notice_my_build));
        // A new span is made on every bind and captures this bind's notice, so a recycled row
        // reports the notice it currently shows, not an earlier one.
        CallbackClickableSpan clickableSpan = new CallbackClickableSpan(() -> {
            clickCallback.invoke(notice);
            return Unit.INSTANCE;
        });
        // Make the text appended last clickable
        SpannableStringBuilder builder = spannableBuilder.builder;
        // These fields are read right after the notice_my_build append, and they give the range
        // that the span covers.
        int start = spannableBuilder.spanStart;
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later at either edge stays
        // outside the link. The span must be set before the next append so that notice_look is not
        // clickable.
        builder.setSpan(clickableSpan, start, spannableBuilder.spanLength + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.appendText(getContext().getString(R.string.notice_look));
        // The builder now holds the content, lead-in, link and trailing text, and setting it as
        // the TextView's text carries the span along with it.
        textView.setText(spannableBuilder.builder);
    }

    /**
     * Link span that forwards a tap to a no-argument callback and draws its text in a fixed blue
     * with no underline.
     */
    public static final class CallbackClickableSpan extends ClickableSpan {
        public final Function0<Unit> callback;

        public CallbackClickableSpan(Function0<Unit> function0) {
            this.callback = function0;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "widget");
            this.callback.invoke();
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            textPaint.setUnderlineText(false);
            // Runs whenever the span is drawn, so the underline stays off and the colour is this
            // blue rather than the theme's link colour.
            textPaint.setColor(Color.parseColor("#2194FE"));
        }
    }

    /**
     * Empty holder; the constructor's marker argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
