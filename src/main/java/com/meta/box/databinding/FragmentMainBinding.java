/*
 * Binds the views of the fragment_main layout into one object. bind looks up each required child
 * by resource ID, wraps the archive_download_guide child in its own
 * DialogArchivedDownloadFinishBinding, and hands everything to the private constructor. The
 * inflate overloads first create the layout from R.layout.fragment_main and then call bind on its
 * root. A binding is produced only when every listed view is found, so callers can use the public
 * fields without null checks; otherwise bind throws NullPointerException naming the first missing
 * ID. The root must be a ConstraintLayout, because bind casts the passed view to that type.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.ScrollBackView;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding for the included dialog layout rather than a view, so that layout's children
     * are reached through the nested binding's own fields.
     */
    @NonNull
    public final DialogArchivedDownloadFinishBinding archiveDownloadGuide;

    @NonNull
    public final ImageView btnMainBack;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView imgHomeBottom;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivBackIcon;

    @NonNull
    public final ScrollBackView layoutBack;

    @NonNull
    public final LinearLayout llArchivedGuide;

    @NonNull
    public final RelativeLayout rlStartBuild;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvBackText;

    /**
     * Private, so instances come only from bind, which passes a found view for every parameter;
     * the constructor only stores them.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull DialogArchivedDownloadFinishBinding archiveDownloadGuide, @NonNull ImageView btnMainBack, @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgHomeBottom, @NonNull ImageView iv, @NonNull ImageView ivBackIcon, @NonNull ScrollBackView layoutBack, @NonNull LinearLayout llArchivedGuide, @NonNull RelativeLayout rlStartBuild, @NonNull TabLayout tabLayout, @NonNull TextView tv, @NonNull TextView tvBackText) {
        this.rootView = rootView;
        this.archiveDownloadGuide = archiveDownloadGuide;
        this.btnMainBack = btnMainBack;
        this.fragmentContainer = fragmentContainer;
        this.imgHomeBottom = imgHomeBottom;
        this.iv = iv;
        this.ivBackIcon = ivBackIcon;
        this.layoutBack = layoutBack;
        this.llArchivedGuide = llArchivedGuide;
        this.rlStartBuild = rlStartBuild;
        this.tabLayout = tabLayout;
        this.tv = tv;
        this.tvBackText = tvBackText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, which is the inflated layout root when the binding was
        // created through inflate.
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress; when a lookup returns null, the nested ifs fall
        // through with id still set to that view's ID, which the error message then reports.
        int id;
        id = R.id.archive_download_guide;
        // ViewBindings.findChildViewById searches below the given view through its children and
        // returns null when nothing matches.
        View archiveDownloadGuide = ViewBindings.findChildViewById(view, id);
        if (archiveDownloadGuide != null) {
            // The included layout's root is wrapped in its own binding before the remaining
            // lookups run.
            DialogArchivedDownloadFinishBinding binding_archiveDownloadGuide = DialogArchivedDownloadFinishBinding.bind(archiveDownloadGuide);
            id = R.id.btn_main_back;
            ImageView btnMainBack = ViewBindings.findChildViewById(view, id);
            if (btnMainBack != null) {
                id = R.id.fragment_container;
                FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
                if (fragmentContainer != null) {
                    id = R.id.img_home_bottom;
                    ImageView imgHomeBottom = ViewBindings.findChildViewById(view, id);
                    if (imgHomeBottom != null) {
                        id = R.id.iv;
                        ImageView iv = ViewBindings.findChildViewById(view, id);
                        if (iv != null) {
                            id = R.id.iv_back_icon;
                            ImageView ivBackIcon = ViewBindings.findChildViewById(view, id);
                            if (ivBackIcon != null) {
                                id = R.id.layout_back;
                                ScrollBackView layoutBack = ViewBindings.findChildViewById(view, id);
                                if (layoutBack != null) {
                                    id = R.id.ll_archived_guide;
                                    LinearLayout llArchivedGuide = ViewBindings.findChildViewById(view, id);
                                    if (llArchivedGuide != null) {
                                        id = R.id.rlStartBuild;
                                        RelativeLayout rlStartBuild = ViewBindings.findChildViewById(view, id);
                                        if (rlStartBuild != null) {
                                            id = R.id.tab_layout;
                                            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                                            if (tabLayout != null) {
                                                id = R.id.tv;
                                                TextView tv = ViewBindings.findChildViewById(view, id);
                                                if (tv != null) {
                                                    id = R.id.tv_back_text;
                                                    TextView tvBackText = ViewBindings.findChildViewById(view, id);
                                                    if (tvBackText != null) {
                                                        // Reached only when all twelve child lookups
                                                        // succeeded; the cast requires the root of the bound
                                                        // layout to be a ConstraintLayout.
                                                        return new FragmentMainBinding((ConstraintLayout) view, binding_archiveDownloadGuide, btnMainBack, fragmentContainer, imgHomeBottom, iv, ivBackIcon, layoutBack, llArchivedGuide, rlStartBuild, tabLayout, tv, tvBackText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tab_layout were absent, id would hold R.id.tab_layout here, and
        // getResourceName would give its full name in the form package:id/tab_layout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from any container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent while still returning the layout root; passing true would return parent instead,
        // and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // Attaching is done by hand so that the value given to bind stays the inflated root.
            parent.addView(root);
        }
        return bind(root);
    }
}
