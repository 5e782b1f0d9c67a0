/*
 * Wraps a layout whose root is itself the refresh ImageView, so there are no children to look up.
 * bind checks the root for null and casts it, and both rootView and imgRefresh point at that same
 * view. The inflate overloads inflate the layout and delegate to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

import java.util.Objects;

public final class ViewCommunityRefreshBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;
    @NonNull
    public final ImageView imgRefresh;

    private ViewCommunityRefreshBinding(@NonNull ImageView root, @NonNull ImageView img) {
        this.rootView = root;
        this.imgRefresh = img;
    }

    @NonNull
    public static ViewCommunityRefreshBinding bind(@NonNull View root) {
        // A null root fails here with a NullPointerException whose message is rootView, before the
        // cast runs.
        Objects.requireNonNull(root, "rootView");
        // The root must be an ImageView. Any other type throws ClassCastException.
        ImageView img = (ImageView) root;
        return new ViewCommunityRefreshBinding(img, img);
    }

    @NonNull
    public static ViewCommunityRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommunityRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.view_community_refresh, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }
}
