/*
 * Binds a RelativeLayout row to its number and word text views, looking up tv_number and then
 * tv_word. A missing child ends bind with a NullPointerException carrying its resource name. Both
 * inflate overloads route through bind, so returned bindings always hold both views.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemSearchHotWordLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvWord;

    private ItemSearchHotWordLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.tvNumber = textView;
        this.tvWord = textView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchHotWordLayoutBinding bind(@NonNull View view) {
        // Filled from i when tv_number is missing, otherwise from i2 when tv_word is missing. The
        // tv_word lookup is never tried if tv_number fails.
        String str;
        int i = R.id.tv_number;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_number);
        if (textView != null) {
            int i2 = R.id.tv_word;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_word);
            if (textView2 != null) {
                // The root cast is unchecked, so a root that is not a RelativeLayout throws
                // ClassCastException.
                return new ItemSearchHotWordLayoutBinding((RelativeLayout) view, textView, textView2);
            }
            str = view.getResources().getResourceName(i2);
        } else {
            str = view.getResources().getResourceName(i);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static ItemSearchHotWordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates a detached view with no parent, so its layout parameters come from the layout
        // file alone.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchHotWordLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.item_search_hot_word_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
