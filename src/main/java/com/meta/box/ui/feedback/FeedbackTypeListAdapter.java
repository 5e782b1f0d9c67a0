/*
 * Lists feedback type choices, and each row shows the item's title plus a checked or unchecked
 * icon taken from isChecked. Nothing here changes the selection, so an icon updates only when its
 * row is bound again.
 */
package com.meta.box.ui.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.data.model.feedback.FeedbackTypeItem;
import com.meta.box.databinding.ItemFeedbackTypeBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTypeListAdapter extends BaseAdapter<FeedbackTypeItem, ItemFeedbackTypeBinding> {
    public FeedbackTypeListAdapter() {
        super(null, 1, null);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemFeedbackTypeBinding> baseVBViewHolder, FeedbackTypeItem feedbackTypeItem) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(feedbackTypeItem, "item");
        baseVBViewHolder.getBinding().tvName.setText(feedbackTypeItem.getTitle());
        // The drawable is chosen on every bind, so a recycled row never keeps the icon of an
        // earlier item.
        baseVBViewHolder.getBinding().ivIcon.setImageResource(feedbackTypeItem.isChecked() ? R.drawable.icon_check_sel : R.drawable.icon_check_unsel);
    }

    @Override
    public ItemFeedbackTypeBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, because the RecyclerView adds the row to the parent itself.
        ItemFeedbackTypeBinding binding = ItemFeedbackTypeBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return binding;
    }
}
