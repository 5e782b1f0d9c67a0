/*
 * Binds the fragment_editor_main layout, rooted at a RelativeLayout, to fourteen typed view
 * references so the owning screen can reach them without repeated lookups. Either inflate overload
 * creates the tree and passes its root to bind, and bind can also be called on an existing root.
 * bind resolves every id in declaration order and constructs the binding only when all fourteen
 * are found. Otherwise it throws an exception naming the first missing id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.EditorLoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class FragmentEditorMainBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. It is the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clEditorDressUp;

    @NonNull
    public final StatusBarPlaceHolderView editorMainStatusBar;

    @NonNull
    public final FrameLayout frameMwViewLayout;

    @NonNull
    public final ImageView ivEditorNotice;

    @NonNull
    public final RelativeLayout llGoDress;

    @NonNull
    public final EditorLoadingView loadingView;

    @NonNull
    public final RecyclerView rvUgcGame;

    /**
     * Resolved from its own id, R.id.showLoading, so it is a different view from loadingView even
     * though both share the EditorLoadingView type.
     */
    @NonNull
    public final EditorLoadingView showLoading;

    @NonNull
    public final SwipeRefreshLayout srlUgcGame;

    @NonNull
    public final TextView tvGoDress;

    @NonNull
    public final TextView tvLoadingFailed;

    @NonNull
    public final TextView tvUserAvatarLoading;

    /**
     * Typed only as View, so callers must cast before using any subclass-specific methods. The
     * same holds for vNoticeDot.
     */
    @NonNull
    public final View vGradient;

    @NonNull
    public final View vNoticeDot;

    private FragmentEditorMainBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clEditorDressUp, @NonNull StatusBarPlaceHolderView editorMainStatusBar,
            @NonNull FrameLayout frameMwViewLayout, @NonNull ImageView ivEditorNotice,
            @NonNull RelativeLayout llGoDress, @NonNull EditorLoadingView loadingView,
            @NonNull RecyclerView rvUgcGame, @NonNull EditorLoadingView showLoading,
            @NonNull SwipeRefreshLayout srlUgcGame, @NonNull TextView tvGoDress,
            @NonNull TextView tvLoadingFailed, @NonNull TextView tvUserAvatarLoading,
            @NonNull View vGradient, @NonNull View vNoticeDot) {
        this.rootView = rootView;
        this.clEditorDressUp = clEditorDressUp;
        this.editorMainStatusBar = editorMainStatusBar;
        this.frameMwViewLayout = frameMwViewLayout;
        this.ivEditorNotice = ivEditorNotice;
        this.llGoDress = llGoDress;
        this.loadingView = loadingView;
        this.rvUgcGame = rvUgcGame;
        this.showLoading = showLoading;
        this.srlUgcGame = srlUgcGame;
        this.tvGoDress = tvGoDress;
        this.tvLoadingFailed = tvLoadingFailed;
        this.tvUserAvatarLoading = tvUserAvatarLoading;
        this.vGradient = vGradient;
        this.vNoticeDot = vNoticeDot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditorMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no layout params from a container and must
        // be attached by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditorMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with the parent's layout params, and added only when
        // requested, so bind always gets the layout root rather than the parent. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_editor_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorMainBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all fourteen lookups one shared failure path. Any null breaks
        // out with id holding that view's id, and nothing after it is searched.
        missingId: {
            id = R.id.clEditorDressUp;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself. Its generic result is cast to the declared type, so a view with the right id
            // but a different class throws ClassCastException.
            ConstraintLayout clEditorDressUp = ViewBindings.findChildViewById(rootView, id);
            if (clEditorDressUp == null) {
                break missingId;
            }

            id = R.id.editorMainStatusBar;
            StatusBarPlaceHolderView editorMainStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (editorMainStatusBar == null) {
                break missingId;
            }

            // Some ids are snake_case while their fields are camelCase, so renaming the id in the
            // layout means changing this R reference, not the field name.
            id = R.id.frame_mw_view_layout;
            FrameLayout frameMwViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameMwViewLayout == null) {
                break missingId;
            }

            id = R.id.ivEditorNotice;
            ImageView ivEditorNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivEditorNotice == null) {
                break missingId;
            }

            id = R.id.llGoDress;
            RelativeLayout llGoDress = ViewBindings.findChildViewById(rootView, id);
            if (llGoDress == null) {
                break missingId;
            }

            id = R.id.loadingView;
            EditorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rvUgcGame;
            RecyclerView rvUgcGame = ViewBindings.findChildViewById(rootView, id);
            if (rvUgcGame == null) {
                break missingId;
            }

            id = R.id.showLoading;
            EditorLoadingView showLoading = ViewBindings.findChildViewById(rootView, id);
            if (showLoading == null) {
                break missingId;
            }

            id = R.id.srlUgcGame;
            SwipeRefreshLayout srlUgcGame = ViewBindings.findChildViewById(rootView, id);
            if (srlUgcGame == null) {
                break missingId;
            }

            id = R.id.tvGoDress;
            TextView tvGoDress = ViewBindings.findChildViewById(rootView, id);
            if (tvGoDress == null) {
                break missingId;
            }

            id = R.id.tvLoadingFailed;
            TextView tvLoadingFailed = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingFailed == null) {
                break missingId;
            }

            id = R.id.tv_user_avatar_loading;
            TextView tvUserAvatarLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAvatarLoading == null) {
                break missingId;
            }

            id = R.id.vGradient;
            View vGradient = ViewBindings.findChildViewById(rootView, id);
            if (vGradient == null) {
                break missingId;
            }

            id = R.id.v_notice_dot;
            View vNoticeDot = ViewBindings.findChildViewById(rootView, id);
            if (vNoticeDot == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null. The cast requires the root
            // to be a RelativeLayout.
            return new FragmentEditorMainBinding((RelativeLayout) rootView, clEditorDressUp, editorMainStatusBar, frameMwViewLayout, ivEditorNotice, llGoDress, loadingView, rvUgcGame, showLoading, srlUgcGame, tvGoDress, tvLoadingFailed, tvUserAvatarLoading, vGradient, vNoticeDot);
        }
        // For example, if tvLoadingFailed were absent, id would still hold R.id.tvLoadingFailed,
        // and the message would end with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
