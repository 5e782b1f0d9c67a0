/*
 * Binds a LinearLayout tab to its icon and title by ID lookup and fails with a
 * NullPointerException naming the first absent child. Inflate loads the layout, optionally
 * attaches it, and defers to bind, so both public fields are never null on a returned instance.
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

public final class ItemRankTabLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView imgFire;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tabTitle;

    private ItemRankTabLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.imgFire = imageView;
        this.tabTitle = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRankTabLayoutBinding bind(@NonNull View view) {
        // Resource name of the missing ID: i holds img_fire and i2 holds tab_title, and the branch
        // taken decides which one is named.
        String str;
        int i = R.id.img_fire;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_fire);
        if (imageView != null) {
            int i2 = R.id.tab_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tab_title);
            if (textView != null) {
                // The root cast is unchecked, so a different root type throws ClassCastException.
                return new ItemRankTabLayoutBinding((LinearLayout) view, imageView, textView);
            }
            str = view.getResources().getResourceName(i2);
        } else {
            str = view.getResources().getResourceName(i);
        }
        // Shared throw for both failures. For example, when only tab_title is absent, str comes
        // from i2 and the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static ItemRankTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRankTabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false. When z is true the view is added to viewGroup afterwards,
        // so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_rank_tab_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
