/*
 * Gives typed access to a layout whose root is a FrameLayout holding a SwipeRefreshLayout
 * (refresh) and a RecyclerView (rv). Both inflate overloads inflate the layout and pass its root
 * to bind. Callers that already hold that root can call bind directly. bind looks up each child by
 * id in a fixed order and either builds the binding or throws, naming the id that was not found.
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

public final class FragmentArchivedPublishedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RecyclerView rv;

    private FragmentArchivedPublishedBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentArchivedPublishedBinding bind(@NonNull View view) {
        // id tracks which lookup is in progress, so the exception names the first missing view.
        // For example, if refresh is found but rv is not, id is R.id.rv when the throw runs.
        int id = R.id.refresh;
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh);
        if (refresh != null) {
            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
            if (rv != null) {
                // The cast assumes the view passed in is a FrameLayout; a root of any other type
                // throws ClassCastException even when both children were found.
                return new FragmentArchivedPublishedBinding((FrameLayout) view, refresh, rv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentArchivedPublishedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArchivedPublishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own, and attachment happens below only when asked for.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_archived_published, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
