/*
 * Binds the item_game_circle_top layout, a RelativeLayout root with two TextViews, to typed
 * fields. The inflate overloads create the layout and pass its root to bind, which requires both
 * text views and throws otherwise.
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

public final class ItemGameCircleTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCircleTop;

    @NonNull
    public final TextView tvContent;

    private ItemGameCircleTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCircleTop,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvCircleTop = tvCircleTop;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameCircleTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameCircleTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout root, not the parent.
        // addView then attaches it on request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_game_circle_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCircleTopBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so a break reports tv_circle_top or tv_content,
        // whichever is missing first.
        missingId: {
            id = R.id.tv_circle_top;
            TextView tvCircleTop = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if rootView is not a RelativeLayout.
            return new ItemGameCircleTopBinding((RelativeLayout) rootView, tvCircleTop, tvContent);
        }
        // Converts the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
