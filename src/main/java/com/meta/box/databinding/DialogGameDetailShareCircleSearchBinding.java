/*
 * Binds the dialog_game_detail_share_circle_search layout: a ConstraintLayout root holding a
 * FrameLayout, a close ImageView and a MetaGameSearchView. bind resolves the three children by ID
 * and throws, naming the first one not found, before any binding is created. The two inflate
 * overloads create the tree from the layout resource and pass it to bind. The public fields are
 * final, so a binding keeps pointing at the same views for its lifetime.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.parental.MetaGameSearchView;

public final class DialogGameDetailShareCircleSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final MetaGameSearchView searchView;

    private DialogGameDetailShareCircleSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull MetaGameSearchView metaGameSearchView) {
        this.rootView = constraintLayout;
        this.fragmentContainer = frameLayout;
        this.ivClose = imageView;
        this.searchView = metaGameSearchView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. If fragment_container and ivClose are found but
        // search_view is missing, the exception message names search_view.
        int id = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container);
        if (frameLayout != null) {
            id = R.id.ivClose;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (imageView != null) {
                id = R.id.search_view;
                // The cast requires the view with ID search_view to be a MetaGameSearchView or a
                // subclass of it.
                MetaGameSearchView metaGameSearchView = (MetaGameSearchView) ViewBindings.findChildViewById(view, R.id.search_view);
                if (metaGameSearchView != null) {
                    // The root is cast to ConstraintLayout; a tree whose top view has another type
                    // fails here with ClassCastException.
                    return new DialogGameDetailShareCircleSearchBinding((ConstraintLayout) view, frameLayout, imageView, metaGameSearchView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGameDetailShareCircleSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater never adds the view itself. The
        // attachToParent flag below is the only path that adds it.
        View inflate = layoutInflater.inflate(R.layout.dialog_game_detail_share_circle_search, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
