/*
 * Binds the meta_verse_game_start_scene layout, a ConstraintLayout root with a background image, a
 * bottom LinearLayout, a FrameLayout container and a loading TextView. Both inflate overloads
 * produce the root and call bind. bind looks up the four children by id in declaration order. It
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class MetaVerseGameStartSceneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final LinearLayout bottomContainer;

    /**
     * bind requires this FrameLayout to exist, but what is placed inside it is left to callers.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView tvLoading;

    private MetaVerseGameStartSceneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bg, @NonNull LinearLayout bottomContainer,
            @NonNull FrameLayout container, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.bg = bg;
        this.bottomContainer = bottomContainer;
        this.container = container;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetaVerseGameStartSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetaVerseGameStartSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.meta_verse_game_start_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetaVerseGameStartSceneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order bg, bottom_container, container, tv_loading decides which id is
            // reported when several are absent. With both bg and tv_loading missing, only bg
            // appears in the message.
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The ConstraintLayout cast fixes the root type. A root of another type passed to bind
            // throws ClassCastException here, after all four lookups.
            return new MetaVerseGameStartSceneBinding((ConstraintLayout) rootView, bg,
                    bottomContainer, container, tvLoading);
        }
        // Reached only by a break, so id is always the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
