/*
 * Exposes the LoadingView and RecyclerView of the fragment_recommend_game layout as non-null
 * fields, next to its ConstraintLayout root. The inflate overloads turn the layout into a view
 * tree and pass its root to bind. bind looks up both ids and builds the instance only when both
 * are present.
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

public final class FragmentRecommendGameBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor is private, so instances exist only after bind has found both child views.
     */
    private FragmentRecommendGameBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentRecommendGameBinding bind(@NonNull View view) {
        // If loadingView is absent, recyclerView is never searched, and the exception names
        // loadingView.
        int missingId = R.id.loadingView;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
        if (loadingView != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                // The root is cast to ConstraintLayout, the type that getRoot returns.
                return new FragmentRecommendGameBinding((ConstraintLayout) view, loadingView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRecommendGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the layout root itself is returned.
        // Attaching, when requested, happens through addView.
        View root = inflater.inflate(R.layout.fragment_recommend_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
