/*
 * Wraps the adapter_empty_match_parent layout, which has no bound children, so the holder carries
 * only its root ConstraintLayout. The inflate overloads create the view and hand it to bind, which
 * checks it and casts it.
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

public final class AdapterEmptyMatchParentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private AdapterEmptyMatchParentBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterEmptyMatchParentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterEmptyMatchParentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When the flag is true the view is added to the given parent after inflation, so a null
        // parent is only allowed with a false flag.
        View view = layoutInflater.inflate(R.layout.adapter_empty_match_parent, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterEmptyMatchParentBinding bind(@NonNull View view) {
        // A null view stops here with a NullPointerException whose message is rootView, before the
        // cast runs.
        Objects.requireNonNull(view, "rootView");
        return new AdapterEmptyMatchParentBinding((ConstraintLayout) view);
    }
}
