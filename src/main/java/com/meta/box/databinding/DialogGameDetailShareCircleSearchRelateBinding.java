/*
 * Binds the dialog_game_detail_share_circle_search_relate layout, a LinearLayout root holding one
 * RecyclerView. bind performs a single lookup and either wraps the root and the list or throws.
 * The inflate overloads inflate the layout and pass the tree to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogGameDetailShareCircleSearchRelateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView relatedWordListview;

    private DialogGameDetailShareCircleSearchRelateBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.relatedWordListview = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchRelateBinding bind(@NonNull View view) {
        // With only one child to find, no id variable is tracked. The exception below names
        // related_word_listview directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.related_word_listview);
        if (recyclerView != null) {
            // The root view is cast to LinearLayout, so bind works only on a tree whose top view
            // has that type.
            return new DialogGameDetailShareCircleSearchRelateBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.related_word_listview)));
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchRelateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchRelateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater adds nothing. If attachToParent is true, the view
        // is added below and viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_game_detail_share_circle_search_relate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
