/*
 * Binds the item_editor_game_empty layout, a RelativeLayout root with a RoundImageView and two
 * text views. inflate builds the tree and passes it to bind, which resolves the three ids in turn
 * and throws with the name of the first one not found.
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

public final class ItemEditorGameEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RoundImageView publishImgGame;
    @NonNull
    public final TextView publishTvAppName;
    @NonNull
    public final TextView tvDetail;

    private ItemEditorGameEmptyBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView publishImgGame,
                                       @NonNull TextView publishTvAppName, @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.publishImgGame = publishImgGame;
        this.publishTvAppName = publishTvAppName;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemEditorGameEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditorGameEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only so layout params are created for it. When attachToParent is true
        // the view is added below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_editor_game_empty, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemEditorGameEmptyBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, when publish_img_game is found but
        // publish_tv_appName is not, id is publish_tv_appName when the throw is reached.
        int id = R.id.publish_img_game;
        RoundImageView publishImgGame = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.publish_img_game);
        if (publishImgGame != null) {
            id = R.id.publish_tv_appName;
            TextView publishTvAppName = (TextView) ViewBindings.findChildViewById(rootView, R.id.publish_tv_appName);
            if (publishTvAppName != null) {
                id = R.id.tv_detail;
                TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail);
                if (tvDetail != null) {
                    // All three children were found; the root is cast to RelativeLayout without a
                    // check, so another root type throws ClassCastException.
                    return new ItemEditorGameEmptyBinding((RelativeLayout) rootView, publishImgGame, publishTvAppName, tvDetail);
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
