/*
 * Binds the dialog_game_detail_share_friends_list layout: a LinearLayout root with a close
 * ImageView, a RecyclerView and a TextView. bind looks up the three children by ID in that order,
 * throws naming the first missing one, and otherwise fills the final fields through the private
 * constructor. Both inflate overloads inflate the layout and delegate to bind, so every binding
 * passes the same checks.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogGameDetailShareFriendsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView resultListview;
    @NonNull
    public final TextView tv;

    private DialogGameDetailShareFriendsListBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivClose = imageView;
        this.resultListview = recyclerView;
        this.tv = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGameDetailShareFriendsListBinding bind(@NonNull View view) {
        // id always names the lookup in progress. If ivClose is found but result_listview is not,
        // the message names result_listview, and tv is never looked up.
        int id = R.id.ivClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (imageView != null) {
            id = R.id.result_listview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.result_listview);
            if (recyclerView != null) {
                id = R.id.tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv);
                if (textView != null) {
                    // The root is cast to LinearLayout, so only a tree whose top view has that
                    // type can be bound.
                    return new DialogGameDetailShareFriendsListBinding((LinearLayout) view, imageView, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameDetailShareFriendsListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGameDetailShareFriendsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup only lets the inflater derive layout params. When attachToParent is
        // true, the view is added to viewGroup below, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_game_detail_share_friends_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
