/*
 * Binds the three child views of include_one_dot_grey99 under its LinearLayout root. The inflate
 * overloads create the layout, attach it to a parent only when asked, and hand the root to bind.
 * bind finds tv_post_post, tv_post_post_dot1 and tv_post_post_new in that order. It throws a
 * NullPointerException naming the first missing ID, or builds the binding once all three are
 * found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class IncludeOneDotGrey99Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvPostPost;
    @NonNull
    public final View tvPostPostDot1;
    @NonNull
    public final TextView tvPostPostNew;

    private IncludeOneDotGrey99Binding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvPostPost,
            @NonNull View tvPostPostDot1,
            @NonNull TextView tvPostPostNew
    ) {
        this.rootView = rootView;
        this.tvPostPost = tvPostPost;
        this.tvPostPostDot1 = tvPostPostDot1;
        this.tvPostPostNew = tvPostPostNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeOneDotGrey99Binding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeOneDotGrey99Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so parent only supplies LayoutParams. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.include_one_dot_grey99, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeOneDotGrey99Binding bind(
            @NonNull View rootView
    ) {
        int id;
        missingId:
        {
            id = R.id.tv_post_post;
            TextView tvPostPost = ViewBindings.findChildViewById(rootView, id);
            if (tvPostPost == null) break missingId;

            id = R.id.tv_post_post_dot1;
            View tvPostPostDot1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPostPostDot1 == null) break missingId;

            id = R.id.tv_post_post_new;
            TextView tvPostPostNew = ViewBindings.findChildViewById(rootView, id);
            if (tvPostPostNew == null) break missingId;

            // The root is cast to LinearLayout, so a root of another class throws
            // ClassCastException here, after all three lookups have succeeded.
            return new IncludeOneDotGrey99Binding(
                    (LinearLayout) rootView,
                    tvPostPost,
                    tvPostPostDot1,
                    tvPostPostNew
            );
        }
        // For example, if only tv_post_post_new is missing, the first two lookups succeed, id is
        // left at R.id.tv_post_post_new, and the message ends in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
