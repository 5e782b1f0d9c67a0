/*
 * Binds layout_game_welfare, whose root is a RelativeLayout, to three typed children: a
 * LoadingView, a RecyclerView and a TabLayout. inflate creates the tree and passes its root to
 * bind. bind resolves the three children by ID in order and throws, naming the first missing one,
 * if any is absent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class LayoutGameWelfareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;

    private LayoutGameWelfareBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutGameWelfareBinding bind(@NonNull View view) {
        // The order is loading_view, then recyclerView, then tab_layout. If recyclerView is
        // missing, i stays R.id.recyclerView and tab_layout is never looked up.
        int i = R.id.loading_view;
        LoadingView loadingView = ViewBindings.findChildViewById(view, i);
        if (loadingView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.tab_layout;
                TabLayout tabLayout = ViewBindings.findChildViewById(view, i);
                if (tabLayout != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    return new LayoutGameWelfareBinding((RelativeLayout) view, loadingView, recyclerView, tabLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutGameWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGameWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent only after inflation, so parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_game_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
