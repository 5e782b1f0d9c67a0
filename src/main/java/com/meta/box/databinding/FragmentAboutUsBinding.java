/*
 * Binds the about-us screen layout and exposes two ImageViews (developer_open and logo), the back
 * ImageButton, five text views and a title divider as public fields. inflate produces the tree
 * from the layout resource, and bind walks the nine required ids in declaration order, returning a
 * binding only when all are present. A missing view surfaces as a NullPointerException whose
 * message names it, so a layout edit that drops or renames one of these ids fails at bind time
 * rather than later, when a field is used.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentAboutUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView developerOpen;
    /**
     * Typed ImageButton, so the view with id ib_back must be an ImageButton or a subclass, or the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView tvAboutUs;
    @NonNull
    public final TextView tvDebugNotice;
    @NonNull
    public final TextView tvDevModel;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final View viewTitleDivider;

    private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView developerOpen, @NonNull ImageButton ibBack, @NonNull ImageView logo, @NonNull TextView tvAboutUs, @NonNull TextView tvDebugNotice, @NonNull TextView tvDevModel, @NonNull TextView tvTitle, @NonNull TextView tvVersion, @NonNull View viewTitleDivider) {
        this.rootView = rootView;
        this.developerOpen = developerOpen;
        this.ibBack = ibBack;
        this.logo = logo;
        this.tvAboutUs = tvAboutUs;
        this.tvDebugNotice = tvDebugNotice;
        this.tvDevModel = tvDevModel;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.viewTitleDivider = viewTitleDivider;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to ConstraintLayout, matching the
     * cast bind applied to the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToRoot false, leaving the caller to place the
        // returned root in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // false is passed whatever the caller asked, so the inflater returns the layout root, not
        // the parent; attaching is done just below.
        View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
        // A true attachToRoot requires a non-null parent, since addView is called on it.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View rootView) {
        // Example: if the layout has the seven ids up to tv_title but lacks tv_version, id ends as
        // tv_version and the thrown message names tv_version; view_title_divider is never looked
        // up.
        int id = R.id.developer_open;
        ImageView developerOpen = (ImageView) ViewBindings.findChildViewById(rootView, R.id.developer_open);
        if (developerOpen != null) {
            id = R.id.ib_back;
            ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ib_back);
            if (ibBack != null) {
                id = R.id.logo;
                ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
                if (logo != null) {
                    id = R.id.tv_about_us;
                    TextView tvAboutUs = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_about_us);
                    if (tvAboutUs != null) {
                        id = R.id.tv_debug_notice;
                        TextView tvDebugNotice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_debug_notice);
                        if (tvDebugNotice != null) {
                            id = R.id.tv_dev_model;
                            TextView tvDevModel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dev_model);
                            if (tvDevModel != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    id = R.id.tv_version;
                                    TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_version);
                                    if (tvVersion != null) {
                                        id = R.id.view_title_divider;
                                        // No cast: view_title_divider may be any View subclass.
                                        View viewTitleDivider = ViewBindings.findChildViewById(rootView, R.id.view_title_divider);
                                        if (viewTitleDivider != null) {
                                            // Only reached once all nine children are non-null;
                                            // the root cast is the last check.
                                            return new FragmentAboutUsBinding((ConstraintLayout) rootView, developerOpen, ibBack, logo, tvAboutUs, tvDebugNotice, tvDevModel, tvTitle, tvVersion, viewTitleDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into a readable resource name, so the failure points at
        // the exact element missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
