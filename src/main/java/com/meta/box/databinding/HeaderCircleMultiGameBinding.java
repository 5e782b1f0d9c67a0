/*
 * Binds the header_circle_multi_game layout, whose root is a LinearLayout, exposing its single
 * TextView as a typed field. inflate builds the tree and calls bind. With only one child to find,
 * bind needs no labelled block: it throws at once if tvGameCount is absent and otherwise wraps the
 * root and that view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class HeaderCircleMultiGameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvGameCount;

    private HeaderCircleMultiGameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGameCount) {
        this.rootView = rootView;
        this.tvGameCount = tvGameCount;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderCircleMultiGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderCircleMultiGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params. Attaching is left to the explicit
        // addView, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.header_circle_multi_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderCircleMultiGameBinding bind(@NonNull View rootView) {
        // A null result means the layout has no tvGameCount under this root. The exception then
        // reports that ID's full resource name.
        TextView tvGameCount = ViewBindings.findChildViewById(rootView, R.id.tvGameCount);
        if (tvGameCount == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvGameCount);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new HeaderCircleMultiGameBinding((LinearLayout) rootView, tvGameCount);
    }
}
