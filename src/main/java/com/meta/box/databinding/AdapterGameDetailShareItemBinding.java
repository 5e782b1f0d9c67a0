/*
 * Binds the adapter_game_detail_share_item layout: a ConstraintLayout root with an icon ImageView
 * and a title TextView. inflate goes to bind, which finds iv_icon, then tv_title, and throws if
 * either lookup returns null. The ids match those in the V2 and cycle search item bindings, but
 * every lookup is confined to this rootView.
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

public final class AdapterGameDetailShareItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private AdapterGameDetailShareItemBinding(@NonNull ConstraintLayout rootView,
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
    public static AdapterGameDetailShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params, and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGameDetailShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets bind receive the row root itself, whether or not
        // addView runs next.
        View root = inflater.inflate(R.layout.adapter_game_detail_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGameDetailShareItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each search so the error path can name whichever view was
            // missing first.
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

            // Reached only with both views present; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new AdapterGameDetailShareItemBinding((ConstraintLayout) rootView, ivIcon,
                    tvTitle);
        }
        // getResourceName maps the failed id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
