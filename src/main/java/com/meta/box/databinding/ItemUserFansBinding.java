/*
 * Gives typed access to the image and text view of the item_user_fans layout, rooted in a
 * LinearLayout. inflate builds the tree and passes the root to bind. bind finds img_user_fans,
 * then tv_user_fans_name, and stores both with the root; a missing one makes bind throw.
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

public final class ItemUserFansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgUserFans;
    @NonNull
    public final TextView tvUserFansName;

    private ItemUserFansBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUserFans, @NonNull TextView tvUserFansName) {
        this.rootView = rootView;
        this.imgUserFans = imgUserFans;
        this.tvUserFansName = tvUserFansName;
    }

    @NonNull
    public static ItemUserFansBinding bind(@NonNull View view) {
        // i holds the id under search, so if img_user_fans is found but tv_user_fans_name is not,
        // the message names tv_user_fans_name.
        int i = R.id.img_user_fans;
        ImageView imgUserFans = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imgUserFans != null) {
            i = R.id.tv_user_fans_name;
            TextView tvUserFansName = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvUserFansName != null) {
                // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
                return new ItemUserFansBinding((LinearLayout) view, imgUserFans, tvUserFansName);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemUserFansBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemUserFansBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false makes inflate return the layout's root for bind; a true attachToParent then adds
        // it by hand and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_user_fans, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
