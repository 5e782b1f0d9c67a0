/*
 * Renders search-suggestion rows and colours the part of each display name that matches the
 * current search key. Callers set the key through setMSearchKey, and convert reads it each time a
 * row binds. Changing the key does not rebind rows that are already shown.
 */
package com.meta.box.ui.community.game.adapter;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.data.model.search.SearchGameInfo;
import com.meta.box.databinding.ItemSearchRelevancyBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import android.text.Spanned;

public final class SearchRelevancyAdapter extends BaseAdapter<SearchGameInfo, ItemSearchRelevancyBinding> {
    /**
     * Starts empty. With an empty key, indexOf returns 0 and the span covers 0..0, so nothing is
     * coloured.
     */
    private String mSearchKey = "";

    public SearchRelevancyAdapter() {
        super(null, 1, null);
    }

    public final String getMSearchKey() {
        return this.mSearchKey;
    }

    public final void setMSearchKey(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mSearchKey = str;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemSearchRelevancyBinding> holder, SearchGameInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        try {
            String displayName = item.getDisplayName();
            SpannableStringBuilder builder;
            if (displayName != null) {
                String key = this.mSearchKey;
                // Highlights the first occurrence of the search key; falls back to plain text
                try {
                    builder = new SpannableStringBuilder(displayName);
                    ForegroundColorSpan span = new ForegroundColorSpan(holder.getBinding().tvText.getContext().getResources().getColor(R.color.color_333333));
                    // The search is case-sensitive and starts at index 0. A name of "Abc" with key
                    // "x" gives -1, setSpan(-1, 0) throws, and the catch below shows plain text.
                    int start = StringsKt.indexOf(displayName, key, 0, false);
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the match takes the
                    // colour and text inserted at its end does not.
                    builder.setSpan(span, start, key.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    builder = new SpannableStringBuilder(displayName);
                }
            } else {
                // A null display name clears the row text.
                builder = null;
            }
            holder.getBinding().tvText.setText(builder);
        } catch (Exception unused) {
            // If anything above throws, the row falls back to the raw display name.
            holder.getBinding().tvText.setText(item.getDisplayName());
        }
    }

    @Override
    public ItemSearchRelevancyBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemSearchRelevancyBinding inflate = ItemSearchRelevancyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }
}
