/*
 * Wraps the fragment_bridged_video layout: inflate builds the view tree and passes its root to
 * bind, which finds three required descendants by id. bind stores them with the ConstraintLayout
 * root in an instance whose fields never change, and if any of the three is absent it throws with
 * that id's resource name instead of returning.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class FragmentBridgedVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flVideoFragmentContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StatusBarPlaceHolderView vPlaceholder;
    
    private FragmentBridgedVideoBinding(@NonNull final ConstraintLayout rootView, @NonNull final FrameLayout flVideoFragmentContainer, @NonNull final ImageView ivBack, @NonNull final StatusBarPlaceHolderView vPlaceholder) {
        this.rootView = rootView;
        this.flVideoFragmentContainer = flVideoFragmentContainer;
        this.ivBack = ivBack;
        this.vPlaceholder = vPlaceholder;
    }
    
    @NonNull
    public static FragmentBridgedVideoBinding bind(@NonNull final View view) {
        // Lookups run in the order fl_video_fragment_container, iv_back, v_placeholder, and id
        // tracks the current one; if only v_placeholder is missing, the message names
        // v_placeholder.
        int id = R.id.fl_video_fragment_container;
        final FrameLayout flVideoFragmentContainer = ViewBindings.findChildViewById(view, id);
        if (flVideoFragmentContainer != null) {
            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack != null) {
                id = R.id.v_placeholder;
                final StatusBarPlaceHolderView vPlaceholder = ViewBindings.findChildViewById(view, id);
                if (vPlaceholder != null) {
                    // The bound view is cast to ConstraintLayout only after all three lookups
                    // succeed.
                    return new FragmentBridgedVideoBinding((ConstraintLayout)view, flVideoFragmentContainer, ivBack, vPlaceholder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static FragmentBridgedVideoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentBridgedVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Giving viewGroup with attachToRoot false lets the root take layout params from the
        // parent without being added; a true b then adds it explicitly and needs a non-null
        // viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.fragment_bridged_video, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
