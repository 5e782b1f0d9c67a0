/*
 * Binds the fragment_editor_main_transition layout, rooted at a RelativeLayout, to eleven typed
 * views. Several of these use the same id names that FragmentEditorMainBinding binds. The inflate
 * overloads inflate the layout and route its root into bind, the single place where views are
 * resolved. bind searches for each id in a fixed order and returns a fully populated binding, or
 * it throws a NullPointerException naming the first id not found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.EditorLoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class FragmentEditorMainTransitionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clEditorDressUp;

    @NonNull
    public final StatusBarPlaceHolderView editorMainStatusBar;

    @NonNull
    public final FrameLayout frameMwViewLayout;

    @NonNull
    public final ImageView ivPlazaMember;

    /**
     * Declared as the Material ShapeableImageView, so the view with this id must be that class or
     * a subclass for bind's cast to succeed.
     */
    @NonNull
    public final ShapeableImageView ivUgcGame;

    @NonNull
    public final LinearLayout llEditorMainBottom;

    @NonNull
    public final RelativeLayout llGoDress;

    /**
     * loadingView and showLoading are both EditorLoadingView but come from different ids, so they
     * are separate views.
     */
    @NonNull
    public final EditorLoadingView loadingView;

    @NonNull
    public final EditorLoadingView showLoading;

    @NonNull
    public final TextView tvLoadingFailed;

    @NonNull
    public final TextView tvUserAvatarLoading;

    private FragmentEditorMainTransitionBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clEditorDressUp, @NonNull StatusBarPlaceHolderView editorMainStatusBar,
            @NonNull FrameLayout frameMwViewLayout, @NonNull ImageView ivPlazaMember,
            @NonNull ShapeableImageView ivUgcGame, @NonNull LinearLayout llEditorMainBottom,
            @NonNull RelativeLayout llGoDress, @NonNull EditorLoadingView loadingView,
            @NonNull EditorLoadingView showLoading, @NonNull TextView tvLoadingFailed,
            @NonNull TextView tvUserAvatarLoading) {
        this.rootView = rootView;
        this.clEditorDressUp = clEditorDressUp;
        this.editorMainStatusBar = editorMainStatusBar;
        this.frameMwViewLayout = frameMwViewLayout;
        this.ivPlazaMember = ivPlazaMember;
        this.ivUgcGame = ivUgcGame;
        this.llEditorMainBottom = llEditorMainBottom;
        this.llGoDress = llGoDress;
        this.loadingView = loadingView;
        this.showLoading = showLoading;
        this.tvLoadingFailed = tvLoadingFailed;
        this.tvUserAvatarLoading = tvUserAvatarLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditorMainTransitionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditorMainTransitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent's layout params but detached, then added only if
        // asked, so bind always receives the layout root. A null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.fragment_editor_main_transition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorMainTransitionBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup records its id first, so the break from any failed check carries that id to
        // the error message. The order of the checks decides which id is reported when several are
        // missing.
        missingId: {
            id = R.id.clEditorDressUp;
            ConstraintLayout clEditorDressUp = ViewBindings.findChildViewById(rootView, id);
            if (clEditorDressUp == null) {
                break missingId;
            }

            id = R.id.editorMainStatusBar;
            StatusBarPlaceHolderView editorMainStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (editorMainStatusBar == null) {
                break missingId;
            }

            id = R.id.frame_mw_view_layout;
            FrameLayout frameMwViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameMwViewLayout == null) {
                break missingId;
            }

            id = R.id.ivPlazaMember;
            // A null from findChildViewById means no descendant of the root has this id. The root
            // itself is not searched.
            ImageView ivPlazaMember = ViewBindings.findChildViewById(rootView, id);
            if (ivPlazaMember == null) {
                break missingId;
            }

            id = R.id.ivUgcGame;
            ShapeableImageView ivUgcGame = ViewBindings.findChildViewById(rootView, id);
            if (ivUgcGame == null) {
                break missingId;
            }

            id = R.id.llEditorMainBottom;
            LinearLayout llEditorMainBottom = ViewBindings.findChildViewById(rootView, id);
            if (llEditorMainBottom == null) {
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

            id = R.id.showLoading;
            EditorLoadingView showLoading = ViewBindings.findChildViewById(rootView, id);
            if (showLoading == null) {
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

            // Reached only after all eleven views are found. The root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new FragmentEditorMainTransitionBinding((RelativeLayout) rootView, clEditorDressUp, editorMainStatusBar, frameMwViewLayout, ivPlazaMember, ivUgcGame, llEditorMainBottom, llGoDress, loadingView, showLoading, tvLoadingFailed, tvUserAvatarLoading);
        }
        // For example, a layout missing both ivPlazaMember and llGoDress reports only
        // ivPlazaMember, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
