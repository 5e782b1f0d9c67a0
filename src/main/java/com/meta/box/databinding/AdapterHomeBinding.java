/*
 * Binds the adapter_home layout: a ConstraintLayout root with an ImageView, a game-name TextView
 * and a plain View under view_bottom_space. inflate hands the root to bind. bind looks up the
 * three children in order and builds the binding only when all are found, otherwise throwing with
 * the missing id's name.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final View viewBottomSpace;

    private AdapterHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
            @NonNull TextView tvGameName, @NonNull View viewBottomSpace) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvGameName = tvGameName;
        this.viewBottomSpace = viewBottomSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is returned detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView below attaches the root only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.adapter_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv is checked first, so a layout lacking all three ids reports R.id.iv.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.view_bottom_space;
            // view_bottom_space is typed as plain View, so any view class with this id is
            // accepted.
            View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomSpace == null) {
                break missingId;
            }

            // All three views were found; a root that is not a ConstraintLayout makes the cast
            // throw ClassCastException.
            return new AdapterHomeBinding((ConstraintLayout) rootView, iv, tvGameName,
                    viewBottomSpace);
        }
        // id is left at the failed lookup, so the message names that view's package:type/entry
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
