/*
 * Binds the metaverse auto-test layout and exposes its ConstraintLayout root plus one text view,
 * tvResult. inflate creates the view tree without attaching it, adds it to parent only when asked,
 * then calls bind. bind must find tv_result inside the root before it builds the binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ActivityMetaverseAutoTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvResult;

    private ActivityMetaverseAutoTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMetaverseAutoTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMetaverseAutoTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_metaverse_auto_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMetaverseAutoTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource ID is tv_result while the field is tvResult. If the view is not found,
            // id keeps R.id.tv_result and the code after the block throws with that name.
            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The root is cast only after tv_result was found, so an absent child is reported
            // before a wrong root type would be.
            return new ActivityMetaverseAutoTestBinding((ConstraintLayout) rootView, tvResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
