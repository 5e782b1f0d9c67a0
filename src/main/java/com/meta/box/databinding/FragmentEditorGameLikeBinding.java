/*
 * Wraps the root of the fragment_editor_game_like layout and holds typed references to five of its
 * descendant views, so callers need no further lookups. Callers use one of the inflate overloads,
 * which inflate the layout and hand its root to bind, or they call bind directly on a root they
 * already have. bind looks up the views by id in a fixed order. It either returns a binding with
 * every field set or throws an exception naming the first id it could not find, and the root must
 * be a RelativeLayout.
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

import com.meta.box.party.R;
import com.meta.box.ui.view.EditorLoadingView;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentEditorGameLikeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingView loadingArchivedILike;

    @NonNull
    public final EditorLoadingView loadingView;

    @NonNull
    public final StatusBarPlaceHolderView placeHolderView;

    @NonNull
    public final RecyclerView rvArchivedILike;

    @NonNull
    public final TitleBarLayout titleArchivedILike;

    private FragmentEditorGameLikeBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingView loadingArchivedILike, @NonNull EditorLoadingView loadingView,
            @NonNull StatusBarPlaceHolderView placeHolderView,
            @NonNull RecyclerView rvArchivedILike, @NonNull TitleBarLayout titleArchivedILike) {
        this.rootView = rootView;
        this.loadingArchivedILike = loadingArchivedILike;
        this.loadingView = loadingView;
        this.placeHolderView = placeHolderView;
        this.rvArchivedILike = rvArchivedILike;
        this.titleArchivedILike = titleArchivedILike;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditorGameLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditorGameLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while the root
        // stays detached. Attaching happens in the next step, so bind always receives the layout
        // root rather than the parent. If attachToParent is true and parent is null, the call
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_editor_game_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorGameLikeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. When a search returns null, the break leaves
        // id holding exactly that missing view's id for the error below, and later ids are never
        // checked.
        missingId: {
            id = R.id.loadingArchivedILike;
            LoadingView loadingArchivedILike = ViewBindings.findChildViewById(rootView, id);
            if (loadingArchivedILike == null) {
                break missingId;
            }

            id = R.id.loadingView;
            EditorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.placeHolderView;
            StatusBarPlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView == null) {
                break missingId;
            }

            id = R.id.rvArchivedILike;
            RecyclerView rvArchivedILike = ViewBindings.findChildViewById(rootView, id);
            if (rvArchivedILike == null) {
                break missingId;
            }

            id = R.id.titleArchivedILike;
            TitleBarLayout titleArchivedILike = ViewBindings.findChildViewById(rootView, id);
            if (titleArchivedILike == null) {
                break missingId;
            }

            return new FragmentEditorGameLikeBinding((RelativeLayout) rootView, loadingArchivedILike, loadingView, placeHolderView, rvArchivedILike, titleArchivedILike);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
