/*
 * Binds one share item layout, a LinearLayout root with an icon image and a name text. Either
 * inflate method inflates the item and hands the root to bind, which finds both children or throws
 * for the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewShareVideoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivShareIcon;
    @NonNull
    public final TextView tvShareName;

    private ViewShareVideoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareIcon, @NonNull TextView tvShareName) {
        this.rootView = rootView;
        this.ivShareIcon = ivShareIcon;
        this.tvShareName = tvShareName;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    @NonNull
    public static ViewShareVideoItemBinding bind(@NonNull View rootView) {
        // Because iv_share_icon is checked first, a missing icon is reported even when the name
        // text is also absent, since the name is then never searched.
        int i = R.id.iv_share_icon;
        ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, R.id.iv_share_icon);
        if (ivShareIcon != null) {
            i = R.id.tv_share_name;
            TextView tvShareName = ViewBindings.findChildViewById(rootView, R.id.tv_share_name);
            if (tvShareName != null) {
                // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
                return new ViewShareVideoItemBinding((LinearLayout) rootView, ivShareIcon, tvShareName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
    @NonNull
    public static ViewShareVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and a false flag give a detached root with no container layout params.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ViewShareVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_share_video_item, parent, false);
        // Adding after inflation keeps the layout params built from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
