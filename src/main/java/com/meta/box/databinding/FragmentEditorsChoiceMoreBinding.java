/*
 * Gives typed, direct access to the views of the fragment_editors_choice_more layout so callers
 * need not look them up again. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by ID and creates the single immutable instance. bind also works
 * on a tree that is already inflated. If any required child is absent, bind throws and no instance
 * is created.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentEditorsChoiceMoreBinding implements ViewBinding {
    /**
     * Root of the tree, kept private and exposed through getRoot. It is typed ConstraintLayout
     * because bind casts the root to that type, so a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final StatusBarPlaceHolderView placeholder;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TitleBarLayout titleBarLayout;

    /**
     * Private so that bind is the only way to get an instance, which guarantees that every field
     * was found and is non-null.
     */
    private FragmentEditorsChoiceMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingView loadingView, @NonNull StatusBarPlaceHolderView placeholder,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TitleBarLayout titleBarLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBarLayout = titleBarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to generate layout params from, so the root
     * gets no layout params and is left unattached for the caller to add.
     */
    @NonNull
    public static FragmentEditorsChoiceMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditorsChoiceMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params. Attaching happens
        // separately below, which means a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_editors_choice_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorsChoiceMoreBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so on the first miss the labeled break
        // leaves id naming exactly that view, and no later view is searched. For example, if
        // loading_view is found but placeholder is not, the loop stops there and the message names
        // placeholder.
        missingId: {
            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.placeholder;
            StatusBarPlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.title_bar_layout;
            TitleBarLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }

            return new FragmentEditorsChoiceMoreBinding((ConstraintLayout) rootView, loadingView,
                    placeholder, recyclerView, swipeRefreshLayout, titleBarLayout);
        }
        // Reached only through a break. It turns the numeric ID into its resource name so the
        // exception message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
