/*
 * Binds the item_common_honor_view layout, a LinearLayout root holding an image view and a text
 * view, to typed references. Both inflate overloads end in bind, which looks up the two children
 * by ID. It throws naming the first one that is absent, so a built instance holds both non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ItemCommonHonorViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCommonHonorView;
    @NonNull
    public final TextView tvCommonHonorView;

    private ItemCommonHonorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommonHonorView, @NonNull TextView tvCommonHonorView) {
        this.rootView = rootView;
        this.ivCommonHonorView = ivCommonHonorView;
        this.tvCommonHonorView = tvCommonHonorView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonHonorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonHonorViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than the parent, as bind expects.
        // The parent only lends layout parameters, and attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_common_honor_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonHonorViewBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its resource name.
        int id;
        // The image is checked first, so if both children are missing, the message names
        // iv_common_honor_view and the text lookup never runs.
        missingId: {
            id = R.id.iv_common_honor_view;
            ImageView ivCommonHonorView = ViewBindings.findChildViewById(rootView, id);
            if (ivCommonHonorView == null) {
                break missingId;
            }

            id = R.id.tv_common_honor_view;
            TextView tvCommonHonorView = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonHonorView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the layout's root is not a
            // LinearLayout.
            return new ItemCommonHonorViewBinding((LinearLayout) rootView, ivCommonHonorView,
                    tvCommonHonorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
