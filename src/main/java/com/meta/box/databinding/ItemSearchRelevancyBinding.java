/*
 * Binds a RelativeLayout row to its icon and text views and exposes the root a second time as
 * rlRoot. bind looks up iv_icon and then tv_text, throwing a NullPointerException that names the
 * first absent ID. inflate loads the layout and always hands it to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemSearchRelevancyBinding implements ViewBinding {
    @NonNull
    public final ImageView ivIcon;
    /**
     * Same object as rootView, because bind passes the cast root for both, so changes through
     * either reach the one view.
     */
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvText;

    private ItemSearchRelevancyBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.ivIcon = imageView;
        this.rlRoot = relativeLayout2;
        this.tvText = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchRelevancyBinding bind(@NonNull View view) {
        String str;
        int i = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (imageView != null) {
            // The cast happens before tv_text is searched, so a root of another type throws
            // ClassCastException even when tv_text is also missing.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            int i2 = R.id.tv_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
            if (textView != null) {
                return new ItemSearchRelevancyBinding(relativeLayout, imageView, relativeLayout, textView);
            }
            // Reached when iv_icon was found but tv_text was not; the else branch below names
            // iv_icon instead.
            str = view.getResources().getResourceName(i2);
        } else {
            str = view.getResources().getResourceName(i);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static ItemSearchRelevancyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflating with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchRelevancyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout parameters. With z true, viewGroup must be non-null
        // because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.item_search_relevancy, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
