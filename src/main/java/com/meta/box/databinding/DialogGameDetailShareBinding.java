/*
 * Binds the dialog_game_detail_share layout to final public fields. Its ConstraintLayout root
 * holds a share-platform RecyclerView plus cancel and title TextViews. Both inflate overloads
 * inflate the layout and hand the result to bind. bind looks up each child by ID and builds the
 * binding only when all three are present.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogGameDetailShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvSharePlatformList;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvTitle;

    private DialogGameDetailShareBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.rvSharePlatformList = recyclerView;
        this.tvCancel = textView;
        this.tvTitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGameDetailShareBinding bind(@NonNull View view) {
        // Lookups run in field order, and id is updated before each one, so the thrown message
        // names the first missing child. For example, it names tv_cancel when the RecyclerView
        // exists but the cancel view does not.
        int id = R.id.rv_share_platform_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_share_platform_list);
        if (recyclerView != null) {
            id = R.id.tv_cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (textView != null) {
                id = R.id.tv_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (textView2 != null) {
                    // The root view itself is cast to ConstraintLayout, so bind works only on a
                    // tree whose top view has that type.
                    return new DialogGameDetailShareBinding((ConstraintLayout) view, recyclerView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameDetailShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container, and nothing
        // is attached; the caller must add the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGameDetailShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplying viewGroup lets the inflater derive layout params. When attachToParent is true,
        // viewGroup must be non-null, because addView is called on it directly.
        View inflate = layoutInflater.inflate(R.layout.dialog_game_detail_share, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
