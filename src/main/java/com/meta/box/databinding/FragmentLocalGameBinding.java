/*
 * Wraps the views of the fragment_local_game layout so callers reach them through typed fields
 * instead of repeated lookups. Control always runs from one of the inflate methods, or from bind
 * on an existing view, into bind. Bind finds four required children by ID, one after another, then
 * passes them to the private constructor. If any child is absent, bind stops at the first gap and
 * throws, so no half-filled binding is ever returned. After construction the fields never change,
 * and getRoot returns the ConstraintLayout that everything was found under.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentLocalGameBinding implements ViewBinding {
    /**
     * Holds the exact view that bind received, cast to ConstraintLayout; getRoot returns it so the
     * caller can place it in a hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StatusBarPlaceHolderView statusPlacedHolder;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentLocalGameBinding(@NonNull ConstraintLayout rootView,
        @NonNull StatusBarPlaceHolderView statusPlacedHolder, @NonNull TabLayout tabLayout,
        @NonNull TitleBarLayout titleBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.statusPlacedHolder = statusPlacedHolder;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocalGameBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed, which the code after the block turns into a readable name.
        int id;
        missingId: {
            id = R.id.statusPlacedHolder;
            // findChildViewById searches only the descendants of view, never view itself. The
            // generic result is cast to StatusBarPlaceHolderView at this assignment, so a view of
            // another type under this ID throws ClassCastException here.
            StatusBarPlaceHolderView statusPlacedHolder = ViewBindings.findChildViewById(view, id);
            if (statusPlacedHolder == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarLayout titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // This is reached only when all four lookups succeeded; the cast requires the layout
            // root to be a ConstraintLayout.
            return new FragmentLocalGameBinding((ConstraintLayout) view, statusPlacedHolder,
                tabLayout, titleBar, viewPager);
        }
        // For example, if the layout has no tab_layout view, the first lookup passes and the
        // second breaks with id still set to R.id.tab_layout. The message then ends with that
        // resource's package:type/entry name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLocalGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocalGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned value the inflated root rather than the parent, while
        // parent still supplies layout params; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_local_game, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
