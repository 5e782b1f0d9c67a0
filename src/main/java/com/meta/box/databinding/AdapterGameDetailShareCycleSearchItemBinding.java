/*
 * Binds the adapter_game_detail_share_cycle_search_item layout: a LinearLayoutCompat root with an
 * icon ImageView and a title TextView. inflate resolves to bind, which fills both fields or
 * throws. The iv_icon and tv_title ids also appear in other bindings, but each lookup searches
 * only under the rootView it is given, so views from another layout are never picked up.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterGameDetailShareCycleSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private AdapterGameDetailShareCycleSearchItemBinding(
            @NonNull LinearLayoutCompat rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGameDetailShareCycleSearchItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGameDetailShareCycleSearchItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params; attaching waits for the attachToParent check
        // below.
        View root = inflater.inflate(R.layout.adapter_game_detail_share_cycle_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGameDetailShareCycleSearchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_icon is checked before tv_title, so it is the id reported when both are absent.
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

            // Both children were found; the cast requires the root to be a LinearLayoutCompat and
            // throws ClassCastException otherwise.
            return new AdapterGameDetailShareCycleSearchItemBinding((LinearLayoutCompat) rootView,
                    ivIcon, tvTitle);
        }
        // id holds the missing view's id, and its resource name goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
