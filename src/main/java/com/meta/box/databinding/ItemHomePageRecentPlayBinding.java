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

/** Binding for item_home_page_recent_play: one recently played game of a user's homepage. */
public final class ItemHomePageRecentPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivHomePageRecentGameIcon;
    @NonNull
    public final TextView tvHomePageRecentGameName;
    @NonNull
    public final TextView tvHomePageRecentGamePlaying;
    @NonNull
    public final TextView tvHomePageRecentGameTime;
    @NonNull
    public final View viewHomePageRecentGamePlaying;
    @NonNull
    public final View viewRecentGameLine;

    private ItemHomePageRecentPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomePageRecentGameIcon, @NonNull TextView tvHomePageRecentGameName, @NonNull TextView tvHomePageRecentGamePlaying, @NonNull TextView tvHomePageRecentGameTime, @NonNull View viewHomePageRecentGamePlaying, @NonNull View viewRecentGameLine) {
        this.rootView = rootView;
        this.ivHomePageRecentGameIcon = ivHomePageRecentGameIcon;
        this.tvHomePageRecentGameName = tvHomePageRecentGameName;
        this.tvHomePageRecentGamePlaying = tvHomePageRecentGamePlaying;
        this.tvHomePageRecentGameTime = tvHomePageRecentGameTime;
        this.viewHomePageRecentGamePlaying = viewHomePageRecentGamePlaying;
        this.viewRecentGameLine = viewRecentGameLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePageRecentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_page_recent_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePageRecentPlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivHomePageRecentGameIcon;
            ImageView ivHomePageRecentGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHomePageRecentGameIcon == null) {
                break missingId;
            }
            id = R.id.tvHomePageRecentGameName;
            TextView tvHomePageRecentGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePageRecentGameName == null) {
                break missingId;
            }
            id = R.id.tvHomePageRecentGamePlaying;
            TextView tvHomePageRecentGamePlaying = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePageRecentGamePlaying == null) {
                break missingId;
            }
            id = R.id.tvHomePageRecentGameTime;
            TextView tvHomePageRecentGameTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePageRecentGameTime == null) {
                break missingId;
            }
            id = R.id.viewHomePageRecentGamePlaying;
            View viewHomePageRecentGamePlaying = ViewBindings.findChildViewById(rootView, id);
            if (viewHomePageRecentGamePlaying == null) {
                break missingId;
            }
            id = R.id.viewRecentGameLine;
            View viewRecentGameLine = ViewBindings.findChildViewById(rootView, id);
            if (viewRecentGameLine == null) {
                break missingId;
            }
            return new ItemHomePageRecentPlayBinding((LinearLayout) rootView, ivHomePageRecentGameIcon, tvHomePageRecentGameName,
                    tvHomePageRecentGamePlaying, tvHomePageRecentGameTime, viewHomePageRecentGamePlaying, viewRecentGameLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
