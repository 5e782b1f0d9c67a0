/*
 * Binds the views of the stub_youths_limit_layout layout to six typed fields under a
 * ConstraintLayout root. Both inflate methods end in bind, which can also be given a root inflated
 * elsewhere. bind finds each child by resource ID in a fixed order, stops at the first one absent
 * and throws with its resource name; only when all six exist does it build the binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class StubYouthsLimitLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnSwitchLimit is typed as TextView, so the lookup accepts any TextView subclass carrying
     * that ID.
     */
    @NonNull
    public final TextView btnSwitchLimit;

    @NonNull
    public final TextView tvYouthsTip1;

    @NonNull
    public final TextView tvYouthsTip2;

    /**
     * viewBg and viewTop are plain Views, while viewSpace must be a Space.
     */
    @NonNull
    public final View viewBg;

    @NonNull
    public final Space viewSpace;

    @NonNull
    public final View viewTop;

    /**
     * Reached only from bind after all six lookups have returned non-null views.
     */
    private StubYouthsLimitLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnSwitchLimit, @NonNull TextView tvYouthsTip1,
            @NonNull TextView tvYouthsTip2, @NonNull View viewBg, @NonNull Space viewSpace,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.btnSwitchLimit = btnSwitchLimit;
        this.tvYouthsTip1 = tvYouthsTip1;
        this.tvYouthsTip2 = tvYouthsTip2;
        this.viewBg = viewBg;
        this.viewSpace = viewSpace;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubYouthsLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubYouthsLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the new root, not parent, is returned; attaching is a
        // separate addView.
        View root = inflater.inflate(R.layout.stub_youths_limit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubYouthsLimitLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSwitchLimit;
            TextView btnSwitchLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchLimit == null) {
                break missingId;
            }

            id = R.id.tvYouthsTip1;
            TextView tvYouthsTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvYouthsTip1 == null) {
                break missingId;
            }

            id = R.id.tvYouthsTip2;
            TextView tvYouthsTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvYouthsTip2 == null) {
                break missingId;
            }

            // Field names differ from IDs here: viewBg maps to view_bg and viewSpace to
            // view_space, while viewTop maps to viewTop.
            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_space;
            Space viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            return new StubYouthsLimitLayoutBinding((ConstraintLayout) rootView, btnSwitchLimit,
                    tvYouthsTip1, tvYouthsTip2, viewBg, viewSpace, viewTop);
        }
        // Example: with btnSwitchLimit and both tips present but no view_bg, id equals
        // R.id.view_bg and the message reports that name; view_space and viewTop are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
