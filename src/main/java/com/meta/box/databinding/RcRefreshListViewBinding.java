/*
 * Binds the rc_refresh_list_view layout, exposing its LinearLayout root and the ProgressBar
 * refresh_loading_indicator. Inflation in either overload ends in bind, which returns a binding
 * only if that ProgressBar is found under the root.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class RcRefreshListViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar refreshLoadingIndicator;

    private RcRefreshListViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar refreshLoadingIndicator) {
        this.rootView = rootView;
        this.refreshLoadingIndicator = refreshLoadingIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcRefreshListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcRefreshListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout root, which bind expects. The parent, if
        // any, is used for layout params and receives the root through addView only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.rc_refresh_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcRefreshListViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // There is a single lookup, so the only id a break can report is
        // refresh_loading_indicator. A view with that id of a class other than ProgressBar fails
        // with ClassCastException instead.
        missingId: {
            id = R.id.refresh_loading_indicator;
            ProgressBar refreshLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (refreshLoadingIndicator == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new RcRefreshListViewBinding((LinearLayout) rootView, refreshLoadingIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
