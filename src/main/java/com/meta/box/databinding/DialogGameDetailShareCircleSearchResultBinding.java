/*
 * Binds the dialog_game_detail_share_circle_search_result layout: a ConstraintLayout root with a
 * LoadingView and a RecyclerView. bind resolves both children by ID and throws, naming the missing
 * one, if either is absent. The inflate overloads inflate the layout and hand the tree to bind, so
 * both paths share the same checks.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class DialogGameDetailShareCircleSearchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LoadingView loading;
    @NonNull
    public final RecyclerView resultListview;

    private DialogGameDetailShareCircleSearchResultBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.loading = loadingView;
        this.resultListview = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchResultBinding bind(@NonNull View view) {
        // id follows the lookup in progress. If loading is found but result_listview is not, the
        // message names result_listview.
        int id = R.id.loading;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loading);
        if (loadingView != null) {
            id = R.id.result_listview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.result_listview);
            if (recyclerView != null) {
                // The child IDs match the default search binding, but this root is cast to
                // ConstraintLayout. Each binding therefore accepts only its own layout's root
                // type.
                return new DialogGameDetailShareCircleSearchResultBinding((ConstraintLayout) view, loadingView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, viewGroup must
        // be non-null, since addView is called on it below.
        View inflate = layoutInflater.inflate(R.layout.dialog_game_detail_share_circle_search_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
