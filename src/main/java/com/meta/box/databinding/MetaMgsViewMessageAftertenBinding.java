/*
 * Binds the meta_mgs_view_message_afterten layout to four typed child views under a RelativeLayout
 * root. The inflate overloads create the tree and delegate to bind. bind resolves flMgsTab,
 * ivFloatMessageCollapse, meta_mgs_rl_message_after and rlMgsInput in that order, and it
 * constructs the binding only when all four exist.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class MetaMgsViewMessageAftertenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flMgsTab;

    @NonNull
    public final ImageView ivFloatMessageCollapse;

    /**
     * metaMgsRlMessageAfter is a child found by id, not the root. The lookup skips rootView
     * itself, so if this id sat on the root element, bind would throw.
     */
    @NonNull
    public final RelativeLayout metaMgsRlMessageAfter;

    @NonNull
    public final RelativeLayout rlMgsInput;

    private MetaMgsViewMessageAftertenBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flMgsTab, @NonNull ImageView ivFloatMessageCollapse,
            @NonNull RelativeLayout metaMgsRlMessageAfter, @NonNull RelativeLayout rlMgsInput) {
        this.rootView = rootView;
        this.flMgsTab = flMgsTab;
        this.ivFloatMessageCollapse = ivFloatMessageCollapse;
        this.metaMgsRlMessageAfter = metaMgsRlMessageAfter;
        this.rlMgsInput = rlMgsInput;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetaMgsViewMessageAftertenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetaMgsViewMessageAftertenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater generate layout params for
        // the RelativeLayout root without returning the parent in its place.
        View root = inflater.inflate(R.layout.meta_mgs_view_message_afterten, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetaMgsViewMessageAftertenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If flMgsTab is missing, id already holds R.id.flMgsTab when the block is left, and
            // the exception message names that id.
            id = R.id.flMgsTab;
            FrameLayout flMgsTab = ViewBindings.findChildViewById(rootView, id);
            if (flMgsTab == null) {
                break missingId;
            }

            id = R.id.ivFloatMessageCollapse;
            ImageView ivFloatMessageCollapse = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatMessageCollapse == null) {
                break missingId;
            }

            id = R.id.meta_mgs_rl_message_after;
            RelativeLayout metaMgsRlMessageAfter = ViewBindings.findChildViewById(rootView, id);
            if (metaMgsRlMessageAfter == null) {
                break missingId;
            }

            id = R.id.rlMgsInput;
            RelativeLayout rlMgsInput = ViewBindings.findChildViewById(rootView, id);
            if (rlMgsInput == null) {
                break missingId;
            }

            // All four references are final and set only here, so a binding is never built with
            // some of them absent.
            return new MetaMgsViewMessageAftertenBinding((RelativeLayout) rootView, flMgsTab,
                    ivFloatMessageCollapse, metaMgsRlMessageAfter, rlMgsInput);
        }
        // Reached only by a break out of missingId, where id holds the id of the lookup that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
