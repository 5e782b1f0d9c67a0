/*
 * Wraps the fragment_rank_list layout, whose FrameLayout root holds a RecyclerView, a LoadingView
 * and a SwipeRefreshLayout, exposing these views as non-null fields. inflate builds the view tree
 * and passes it to bind. bind resolves the three ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class FragmentRankListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView listview;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * The constructor is private, so only bind creates instances, and only after all three lookups
     * succeed.
     */
    private FragmentRankListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listview, @NonNull LoadingView loading, @NonNull SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.listview = listview;
        this.loading = loading;
        this.refresh = refresh;
    }

    @NonNull
    public static FragmentRankListBinding bind(@NonNull View view) {
        // The lookup order is listview, loading, refresh. If listview and refresh are both absent,
        // only listview is reported, because the chain stops at the first null.
        int missingId = R.id.listview;
        RecyclerView listview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listview);
        if (listview != null) {
            missingId = R.id.loading;
            LoadingView loading = (LoadingView) ViewBindings.findChildViewById(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.refresh;
                SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh);
                if (refresh != null) {
                    // The cast requires the bound root to be a FrameLayout, matching the type that
                    // getRoot declares.
                    return new FragmentRankListBinding((FrameLayout) view, listview, loading, refresh);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout's own root. Attaching
        // is left to the explicit addView step.
        View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
