/*
 * Binds the fragment_search layout, a LinearLayout root holding a FrameLayout and a
 * MetaSearchView. inflate builds the layout and hands its root to bind. bind finds both children
 * by id and builds the binding only when both are present. Otherwise it throws an exception naming
 * the first id it could not find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.search.MetaSearchView;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Only the FrameLayout's type is fixed here; what gets placed inside it is decided by code
     * outside this binding.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final MetaSearchView searchView;

    private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
                                  @NonNull MetaSearchView searchView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root, not parent;
        // parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // i holds the id under lookup, so the exception below reports fragment_container or
        // search_view, whichever failed first.
        int i = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (fragmentContainer != null) {
            i = R.id.search_view;
            MetaSearchView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
            if (searchView != null) {
                // The root must be a LinearLayout for this cast; both children must also be
                // present to reach it.
                return new FragmentSearchBinding((LinearLayout) rootView, fragmentContainer, searchView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
