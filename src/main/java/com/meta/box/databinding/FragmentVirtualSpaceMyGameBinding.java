/*
 * Wraps the view tree of the fragment_virtual_space_my_game layout, whose root is a
 * ConstraintLayout, and exposes its tab strip and ViewPager2 as typed fields. The inflate
 * overloads build the tree and pass it to bind. bind finds both children by ID and either returns
 * a complete binding or throws. Callers reach the views through the public fields and hand getRoot
 * to the fragment as its content view.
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

public final class FragmentVirtualSpaceMyGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentVirtualSpaceMyGameBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVirtualSpaceMyGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualSpaceMyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent only so the root gets matching layout params.
        // Adding it to the parent is done separately, so a true attachToParent with a null parent
        // fails in addView.
        View root = inflater.inflate(R.layout.fragment_virtual_space_my_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVirtualSpaceMyGameBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on a miss control leaves this labelled block with id
        // naming the first absent view. tab_layout is checked before view_pager, so a layout
        // lacking both reports tab_layout.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
                if (viewPager != null) {
                    // The root must really be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new FragmentVirtualSpaceMyGameBinding((ConstraintLayout) rootView, tabLayout, viewPager);
                }
                break missingId;
            }
        }
        // Reached only after a failed lookup. The full resource name of the missing ID goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
