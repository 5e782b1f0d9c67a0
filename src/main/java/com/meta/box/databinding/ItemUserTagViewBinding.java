/*
 * Gives typed access to the image and text view of the item_user_tag_view layout, rooted in a
 * LinearLayout. Inflating hands the root to bind, which finds img_block_game_circle and
 * tv_block_name in that order. It keeps them with the root, or throws when one is missing.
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

public final class ItemUserTagViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgBlockGameCircle;
    @NonNull
    public final TextView tvBlockName;

    private ItemUserTagViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBlockGameCircle, @NonNull TextView tvBlockName) {
        this.rootView = rootView;
        this.imgBlockGameCircle = imgBlockGameCircle;
        this.tvBlockName = tvBlockName;
    }

    @NonNull
    public static ItemUserTagViewBinding bind(@NonNull View view) {
        // Each lookup stores its id in i first; with img_block_game_circle absent, the search
        // stops there and the message names it without trying tv_block_name.
        int i = R.id.img_block_game_circle;
        ImageView imgBlockGameCircle = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imgBlockGameCircle != null) {
            i = R.id.tv_block_name;
            TextView tvBlockName = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvBlockName != null) {
                // Casting the root throws ClassCastException unless bind was given a LinearLayout.
                return new ItemUserTagViewBinding((LinearLayout) view, imgBlockGameCircle, tvBlockName);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemUserTagViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemUserTagViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Keeping attachToRoot false returns the inflated root itself; attaching happens
        // afterwards, requires a non-null viewGroup, and occurs before bind can throw.
        View root = layoutInflater.inflate(R.layout.item_user_tag_view, viewGroup, false);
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
