/*
 * Binds the fragment_logoff_time_count layout to final fields for its root ConstraintLayout and
 * seven descendants: a title ConstraintLayout, a back ImageView and five TextViews. inflate builds
 * the view tree from the layout resource, optionally attaches it to a parent, and calls bind on
 * the root. bind resolves the seven ids in declaration order and builds the binding only if every
 * one is found; otherwise it throws with the first missing view's resource name. Callers then use
 * getRoot for the top-level view and read the public fields for typed access to the children.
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

public final class FragmentLogoffTimeCountBinding implements ViewBinding {
    /**
     * Exposed through getRoot; it is the view passed to bind, not the nested
     * clLogoffTimeCountTitle.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clLogoffTimeCountTitle;
    @NonNull
    public final ImageView ivLogoffTimeCountBack;
    @NonNull
    public final TextView tvLogoffTimeCountApplySuccessContent;
    @NonNull
    public final TextView tvLogoffTimeCountApplySuccessText;
    @NonNull
    public final TextView tvLogoffTimeCountCancel;
    @NonNull
    public final TextView tvLogoffTimeCountTime;
    @NonNull
    public final TextView tvLogoffTimeCountToolbarTitle;

    /**
     * Private, so every instance has already passed the seven null checks in bind.
     */
    private FragmentLogoffTimeCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLogoffTimeCountTitle,
            @NonNull ImageView ivLogoffTimeCountBack,
            @NonNull TextView tvLogoffTimeCountApplySuccessContent,
            @NonNull TextView tvLogoffTimeCountApplySuccessText,
            @NonNull TextView tvLogoffTimeCountCancel, @NonNull TextView tvLogoffTimeCountTime,
            @NonNull TextView tvLogoffTimeCountToolbarTitle) {
        this.rootView = rootView;
        this.clLogoffTimeCountTitle = clLogoffTimeCountTitle;
        this.ivLogoffTimeCountBack = ivLogoffTimeCountBack;
        this.tvLogoffTimeCountApplySuccessContent = tvLogoffTimeCountApplySuccessContent;
        this.tvLogoffTimeCountApplySuccessText = tvLogoffTimeCountApplySuccessText;
        this.tvLogoffTimeCountCancel = tvLogoffTimeCountCancel;
        this.tvLogoffTimeCountTime = tvLogoffTimeCountTime;
        this.tvLogoffTimeCountToolbarTitle = tvLogoffTimeCountToolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoffTimeCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the returned root is detached and lacks layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogoffTimeCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only lets it generate layout params for
        // the root, and addView attaches the root afterwards when requested.
        View root = inflater.inflate(R.layout.fragment_logoff_time_count, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView on null throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoffTimeCountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.cl_logoff_time_count_title;
            // Assigning to a typed variable means a view of another class under this id throws
            // ClassCastException instead of breaking to the error path.
            ConstraintLayout clLogoffTimeCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (clLogoffTimeCountTitle == null) {
                break missingId;
            }

            id = R.id.iv_logoff_time_count_back;
            ImageView ivLogoffTimeCountBack = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoffTimeCountBack == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_apply_success_content;
            TextView tvLogoffTimeCountApplySuccessContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffTimeCountApplySuccessContent == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_apply_success_text;
            TextView tvLogoffTimeCountApplySuccessText = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffTimeCountApplySuccessText == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_cancel;
            TextView tvLogoffTimeCountCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffTimeCountCancel == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_time;
            TextView tvLogoffTimeCountTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffTimeCountTime == null) {
                break missingId;
            }

            id = R.id.tv_logoff_time_count_toolbar_title;
            // The final check; reaching the constructor call below means all seven lookups
            // returned views.
            TextView tvLogoffTimeCountToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLogoffTimeCountToolbarTitle == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; any other view type throws
            // ClassCastException instead of returning a binding.
            return new FragmentLogoffTimeCountBinding((ConstraintLayout) rootView,
                    clLogoffTimeCountTitle, ivLogoffTimeCountBack,
                    tvLogoffTimeCountApplySuccessContent, tvLogoffTimeCountApplySuccessText,
                    tvLogoffTimeCountCancel, tvLogoffTimeCountTime, tvLogoffTimeCountToolbarTitle);
        }
        // id holds whichever lookup failed. If only tv_logoff_time_count_toolbar_title is absent,
        // the first six lookups succeed, id is R.id.tv_logoff_time_count_toolbar_title, and the
        // message ends in a name of the form package:id/tv_logoff_time_count_toolbar_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
