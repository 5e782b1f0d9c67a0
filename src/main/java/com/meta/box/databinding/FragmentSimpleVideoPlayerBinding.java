/*
 * Binds a layout that exposes only its ConstraintLayout root, with no child fields and no id
 * lookups. inflate loads R.layout.fragment_simple_video_player, and bind wraps the root that
 * results.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

import java.util.Objects;

public final class FragmentSimpleVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentSimpleVideoPlayerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentSimpleVideoPlayerBinding bind(@NonNull View view) {
        // This is the only check bind makes. A null view throws NullPointerException with the
        // message "rootView", and any non-null ConstraintLayout binds whatever its children are.
        Objects.requireNonNull(view, "rootView");
        return new FragmentSimpleVideoPlayerBinding(((ConstraintLayout)view));
    }

    @NonNull
    public static FragmentSimpleVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentSimpleVideoPlayerBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_simple_video_player, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentSimpleVideoPlayerBinding.bind(view);
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
