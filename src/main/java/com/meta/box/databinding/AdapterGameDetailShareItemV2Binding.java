/*
 * Binds the adapter_game_detail_share_item_v2 layout: a ConstraintLayout root holding an icon
 * ImageView and a title TextView. The fields and lookups are the same as in
 * AdapterGameDetailShareItemBinding, but this one inflates its own v2 layout. bind returns a
 * binding only when both views are found and otherwise throws with the missing id's name.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterGameDetailShareItemV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private AdapterGameDetailShareItemV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGameDetailShareItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root comes back detached, with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGameDetailShareItemV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the v2 layout resource differs from the non-v2 binding; the inflate and attach
        // steps are the same.
        View root = inflater.inflate(R.layout.adapter_game_detail_share_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGameDetailShareItemV2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // First lookup; if iv_icon is missing, the break happens here and tv_title is never
            // searched.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both views were found; a root that is not a ConstraintLayout makes this cast throw
            // ClassCastException.
            return new AdapterGameDetailShareItemV2Binding((ConstraintLayout) rootView, ivIcon,
                    tvTitle);
        }
        // id is the lookup that returned null; its resource name makes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
