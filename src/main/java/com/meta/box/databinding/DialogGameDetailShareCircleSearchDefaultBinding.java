/*
 * Binds the dialog_game_detail_share_circle_search_default layout: a CoordinatorLayout root with a
 * LoadingView and a RecyclerView. bind looks both children up by ID. It constructs the binding
 * only if both exist; otherwise it throws with the missing view's resource name. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class DialogGameDetailShareCircleSearchDefaultBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final LoadingView loading;
    @NonNull
    public final RecyclerView resultListview;

    private DialogGameDetailShareCircleSearchDefaultBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView) {
        this.rootView = coordinatorLayout;
        this.loading = loadingView;
        this.resultListview = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchDefaultBinding bind(@NonNull View view) {
        // id starts at the first lookup and moves to result_listview only after loading is found.
        // A missing loading view is therefore reported as loading, and a missing list as
        // result_listview.
        int id = R.id.loading;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loading);
        if (loadingView != null) {
            id = R.id.result_listview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.result_listview);
            if (recyclerView != null) {
                // Uses the same child IDs as the search-result binding, but the root is cast to
                // CoordinatorLayout. Binding a tree with a different root type fails here.
                return new DialogGameDetailShareCircleSearchDefaultBinding((CoordinatorLayout) view, loadingView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchDefaultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only shapes layout params here. The view is added to viewGroup below only
        // when attachToParent is true, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_game_detail_share_circle_search_default, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
