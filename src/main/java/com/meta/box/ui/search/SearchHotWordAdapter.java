/*
 * Binds hot search tags to rows that show a rank number and a keyword, inflating a new row binding
 * for each view holder the list creates.
 */
package com.meta.box.ui.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meta.box.data.model.search.SearchTag;
import com.meta.box.databinding.ItemSearchHotWordLayoutBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.jvm.internal.Intrinsics;

import text.TextHighlighter;

public final class SearchHotWordAdapter extends BaseAdapter<SearchTag, ItemSearchHotWordLayoutBinding> {
    public SearchHotWordAdapter() {
        super(null, 1, null);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemSearchHotWordLayoutBinding> baseVBViewHolder, SearchTag searchTag) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(searchTag, "item");
        TextView textView = baseVBViewHolder.getBinding().tvNumber;
        // The tag id is shown as the number; ids up to 3 pass the whole text as both source and
        // highlight target, so id 2 shows a fully styled 2, while id 10 shows plain text.
        String valueOf = String.valueOf(searchTag.getId());
        // The top three hot words get a styled number
        textView.setText(searchTag.getId() <= 3 ? TextHighlighter.INSTANCE.highlight(valueOf, valueOf) : String.valueOf(searchTag.getId()));
        baseVBViewHolder.getBinding().tvWord.setText(searchTag.getKeyword());
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public ItemSearchHotWordLayoutBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        ItemSearchHotWordLayoutBinding inflate = ItemSearchHotWordLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
