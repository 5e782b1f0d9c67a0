/*
 * Wraps float_message_tab_private, whose root is the only view bound. inflate loads the layout,
 * and bind stores that root both as rootView and as rlMgsFloatBall without any id lookup.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

public final class FloatMessageTabPrivateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlMgsFloatBall;

    private FloatMessageTabPrivateBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlMgsFloatBall) {
        this.rootView = rootView;
        this.rlMgsFloatBall = rlMgsFloatBall;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatMessageTabPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatMessageTabPrivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.float_message_tab_private, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatMessageTabPrivateBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root is the only failure bind reports itself. It is thrown
        // before the cast so the message names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as the root. A root that is not a RelativeLayout throws ClassCastException
        // here.
        RelativeLayout rlMgsFloatBall = (RelativeLayout) rootView;

        return new FloatMessageTabPrivateBinding((RelativeLayout) rootView, rlMgsFloatBall);
    }
}
