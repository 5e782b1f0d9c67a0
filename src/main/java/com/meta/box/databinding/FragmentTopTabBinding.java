/*
 * Binds a tabbed page: inflate loads R.layout.fragment_top_tab and bind resolves a LoadingView, a
 * material TabLayout and a ViewPager2 under a RelativeLayout root. The lookups stop at the first
 * missing id and throw, so every binding that is returned holds all three views. The tab strip and
 * the pager are exposed as separate fields; any linking of one to the other happens outside this
 * class.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class FragmentTopTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LoadingView loading;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewpage;

    private FragmentTopTabBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loading, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpage) {
        this.rootView = rootView;
        this.loading = loading;
        this.tabLayout = tabLayout;
        this.viewpage = viewpage;
    }

    @NonNull
    public static FragmentTopTabBinding bind(@NonNull View view) {
        // id is updated before each search so the failure message can name the first missing view.
        // For example, if loading and tab_layout are present but viewpage is not, the message
        // reports viewpage.
        int id = R.id.loading;
        LoadingView loading = (LoadingView)ViewBindings.findChildViewById(view, id);
        if(loading != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
            if(tabLayout != null) {
                id = R.id.viewpage;
                ViewPager2 viewpage = (ViewPager2)ViewBindings.findChildViewById(view, id);
                if(viewpage != null) {
                    // The root is cast to RelativeLayout, so a layout with any other top-level
                    // type throws ClassCastException here.
                    return new FragmentTopTabBinding(((RelativeLayout)view), loading, tabLayout, viewpage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTopTabBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentTopTabBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against the parent without being attached. It is added only by
        // addView when attachToParent is true, so that case needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_top_tab, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentTopTabBinding.bind(view);
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
