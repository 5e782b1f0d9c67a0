/*
 * Binds the fragment_editors_choice_tab layout, whose root is a LinearLayout. It exposes the
 * search icon, the status bar placeholder, the tab strip, the pager and a view stub as final
 * fields. inflate builds the tree and hands it to bind. bind resolves the five children in a fixed
 * order and throws on the first one it cannot find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class FragmentEditorsChoiceTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView ivGameSearch;
    @NonNull
    public final StatusBarPlaceHolderView placeHolderView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Holds the stub itself, not the layout it inflates. ViewStub.inflate replaces the stub in the
     * hierarchy, so bind must run before that or this lookup fails.
     */
    @NonNull
    public final ViewStub vsYouthsLimit;

    private FragmentEditorsChoiceTabBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivGameSearch, @NonNull StatusBarPlaceHolderView placeHolderView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ViewStub vsYouthsLimit) {
        this.rootView = rootView;
        this.ivGameSearch = ivGameSearch;
        this.placeHolderView = placeHolderView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.vsYouthsLimit = vsYouthsLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for an unattached root with no parent layout params.
     */
    @NonNull
    public static FragmentEditorsChoiceTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditorsChoiceTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent, if given, only shapes the
        // layout params, and attachToParent decides below whether addView runs.
        View root = inflater.inflate(R.layout.fragment_editors_choice_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorsChoiceTabBinding bind(@NonNull View rootView) {
        int id;
        // The order of checks fixes which ID is reported when several are absent. If both
        // tab_layout and view_pager are missing, tab_layout is checked first, so it is the one
        // named.
        missingId: {
            id = R.id.iv_game_search;
            AppCompatImageView ivGameSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivGameSearch == null) {
                break missingId;
            }

            id = R.id.place_holder_view;
            StatusBarPlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.vsYouthsLimit;
            ViewStub vsYouthsLimit = ViewBindings.findChildViewById(rootView, id);
            if (vsYouthsLimit == null) {
                break missingId;
            }

            // Every lookup succeeded here. The cast requires the root to be a LinearLayout, and
            // getRoot returns that same object.
            return new FragmentEditorsChoiceTabBinding((LinearLayout) rootView, ivGameSearch,
                    placeHolderView, tabLayout, viewPager, vsYouthsLimit);
        }
        // id still holds the ID of the failed lookup, because each assignment happens before its
        // search and the break skips everything after it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
