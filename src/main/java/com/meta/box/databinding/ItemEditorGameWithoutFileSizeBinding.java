/*
 * Binds the item_editor_game_without_file_size layout: a RelativeLayout root with a RoundImageView
 * and three text views. It uses the same child ids as the other editor game bindings but looks up
 * only these four, so a layout lacking any of them fails in bind. inflate produces the tree and
 * defers to bind, which checks the ids in order and throws naming the first absent one.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.RoundImageView;

public final class ItemEditorGameWithoutFileSizeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RoundImageView publishImgGame;
    @NonNull
    public final TextView publishTvAppDownloadCount;
    @NonNull
    public final TextView publishTvAppName;
    @NonNull
    public final TextView tvDetail;

    private ItemEditorGameWithoutFileSizeBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView publishImgGame,
                                                 @NonNull TextView publishTvAppDownloadCount,
                                                 @NonNull TextView publishTvAppName, @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.publishImgGame = publishImgGame;
        this.publishTvAppDownloadCount = publishTvAppDownloadCount;
        this.publishTvAppName = publishTvAppName;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemEditorGameWithoutFileSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root carries no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditorGameWithoutFileSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout's own root, which bind needs.
        // Adding to parent happens separately and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_editor_game_without_file_size, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemEditorGameWithoutFileSizeBinding bind(@NonNull View rootView) {
        // The lookups nest so each runs only if the previous one succeeded, and id is reassigned
        // before each. For example, a missing publish_tv_appDownloadCount leaves id at that value
        // and skips the last two lookups.
        int id = R.id.publish_img_game;
        RoundImageView publishImgGame = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.publish_img_game);
        if (publishImgGame != null) {
            id = R.id.publish_tv_appDownloadCount;
            TextView publishTvAppDownloadCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.publish_tv_appDownloadCount);
            if (publishTvAppDownloadCount != null) {
                id = R.id.publish_tv_appName;
                TextView publishTvAppName = (TextView) ViewBindings.findChildViewById(rootView, R.id.publish_tv_appName);
                if (publishTvAppName != null) {
                    id = R.id.tv_detail;
                    TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail);
                    if (tvDetail != null) {
                        // Reached only with all four children non-null; the root cast is unchecked
                        // and throws ClassCastException for a non-RelativeLayout root.
                        return new ItemEditorGameWithoutFileSizeBinding((RelativeLayout) rootView, publishImgGame, publishTvAppDownloadCount, publishTvAppName, tvDetail);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
