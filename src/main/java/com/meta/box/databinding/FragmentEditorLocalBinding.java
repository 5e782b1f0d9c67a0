/*
 * Binds the fragment_editor_local layout, whose root is a FrameLayout, to four typed view
 * references. The inflate overloads build the view tree and pass its root to bind. bind resolves
 * each id in turn and throws on the first one that is absent, so a returned binding never holds a
 * null field.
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
import com.meta.box.ui.view.EditorLoadingView;
import com.meta.box.ui.view.LoadingView;

public final class FragmentEditorLocalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final EditorLoadingView loadingView;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final RecyclerView rv;

    private FragmentEditorLocalBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loading,
            @NonNull EditorLoadingView loadingView, @NonNull SwipeRefreshLayout refresh,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.loading = loading;
        this.loadingView = loadingView;
        this.refresh = refresh;
        this.rv = rv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditorLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditorLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params but
        // leaves attaching to the addView that follows, so bind gets the layout root. parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_editor_local, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorLocalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order, and the first null breaks out of the labeled block
            // with id still set to the id that failed.
            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loadingView;
            EditorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a FrameLayout, and any other root
            // type throws ClassCastException here.
            return new FragmentEditorLocalBinding((FrameLayout) rootView, loading, loadingView,
                    refresh, rv);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
