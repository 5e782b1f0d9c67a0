/*
 * Binds the layout inflated from R.layout.activity_pay_alipay and exposes only its
 * ConstraintLayout root. Both inflate overloads lead into bind, which does no child lookups.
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

public final class ActivityPayAlipayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityPayAlipayBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayAlipayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the root's layout params be built from it, but attaching happens
        // only through addView below. attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_pay_alipay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayAlipayBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView; a root that is not a
        // ConstraintLayout throws ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityPayAlipayBinding((ConstraintLayout) rootView);
    }
}
