/*
 * Binds the adapter_friend_search layout to typed references: a ConstraintLayout root holding an
 * avatar image, four text views and a divider. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. The private constructor runs only once all six are found, so
 * every public field is non-null afterwards. A missing child makes bind throw rather than return a
 * partly filled binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class AdapterFriendSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final AppCompatTextView tv233Count;

    @NonNull
    public final AppCompatTextView tvFriendName;

    @NonNull
    public final AppCompatTextView tvRecentlyPlayed;

    @NonNull
    public final AppCompatTextView tvState;

    @NonNull
    public final View vDivider;

    private AdapterFriendSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatTextView tv233Count,
            @NonNull AppCompatTextView tvFriendName, @NonNull AppCompatTextView tvRecentlyPlayed,
            @NonNull AppCompatTextView tvState, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tv233Count = tv233Count;
        this.tvFriendName = tvFriendName;
        this.tvRecentlyPlayed = tvRecentlyPlayed;
        this.tvState = tvState;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here and addView is called separately: parent, when given, only supplies
        // layout params during inflation, and the root is attached only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.adapter_friend_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFriendSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so after a break id still names the view that was
        // not found. For example, if tvFriendName is absent, ivAvatar and tv233Count were found,
        // id equals R.id.tvFriendName, and the later lookups never run.
        missingId: {
            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv233Count;
            AppCompatTextView tv233Count = ViewBindings.findChildViewById(rootView, id);
            if (tv233Count == null) {
                break missingId;
            }

            id = R.id.tvFriendName;
            AppCompatTextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendName == null) {
                break missingId;
            }

            id = R.id.tvRecentlyPlayed;
            AppCompatTextView tvRecentlyPlayed = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentlyPlayed == null) {
                break missingId;
            }

            id = R.id.tvState;
            AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new AdapterFriendSearchBinding((ConstraintLayout) rootView, ivAvatar, tv233Count,
                    tvFriendName, tvRecentlyPlayed, tvState, vDivider);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
