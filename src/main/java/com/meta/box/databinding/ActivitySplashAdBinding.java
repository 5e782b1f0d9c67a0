/*
 * Binds the splash ad layout: a ConstraintLayout root, also exposed as clLayout, with three
 * FrameLayout containers, a background image, a Group, a LoadingView, and a progress bar with a
 * text view. inflate creates the tree unattached, adds it to parent only on request, and hands it
 * to bind. bind looks up the eight children in a fixed order and builds the binding only when all
 * were found. The first absent child ends the search, and its resource name is thrown in a
 * NullPointerException.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class ActivitySplashAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView and getRoot(); bind casts the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout clLayout;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout flLocationPermissions;
    @NonNull
    public final FrameLayout flUeEnginePreloadViewContainer;
    @NonNull
    public final ImageView ivBg;
    /**
     * A ConstraintLayout Group, a helper that sets visibility for the views it references. It is
     * bound by ID like any other child.
     */
    @NonNull
    public final Group lockSplash;
    /**
     * Found by R.id.lv. findChildViewById returns a generic type, so if a view with that ID is not
     * a LoadingView, the cast fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final ProgressBar pbLockLoading;
    @NonNull
    public final TextView tvLockLoading;

    private ActivitySplashAdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLayout,
            @NonNull FrameLayout flContainer, @NonNull FrameLayout flLocationPermissions,
            @NonNull FrameLayout flUeEnginePreloadViewContainer, @NonNull ImageView ivBg, @NonNull Group lockSplash,
            @NonNull LoadingView lv, @NonNull ProgressBar pbLockLoading, @NonNull TextView tvLockLoading) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.flContainer = flContainer;
        this.flLocationPermissions = flLocationPermissions;
        this.flUeEnginePreloadViewContainer = flUeEnginePreloadViewContainer;
        this.ivBg = ivBg;
        this.lockSplash = lockSplash;
        this.lv = lv;
        this.pbLockLoading = pbLockLoading;
        this.tvLockLoading = tvLockLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashAdBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that after a break the thrown message can name the
        // first absent view.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any children are checked.
            ConstraintLayout clLayout = (ConstraintLayout) rootView;

            // Lookups run top to bottom. If fl_location_permissions is absent, id stays at that ID
            // and the six lookups after it are skipped.
            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_location_permissions;
            FrameLayout flLocationPermissions = ViewBindings.findChildViewById(rootView, id);
            if (flLocationPermissions == null) {
                break missingId;
            }

            id = R.id.fl_ue_engine_preload_view_container;
            FrameLayout flUeEnginePreloadViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (flUeEnginePreloadViewContainer == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.lock_splash;
            Group lockSplash = ViewBindings.findChildViewById(rootView, id);
            if (lockSplash == null) {
                break missingId;
            }

            id = R.id.lv;
            LoadingView lv = ViewBindings.findChildViewById(rootView, id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.pb_lock_loading;
            ProgressBar pbLockLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLockLoading == null) {
                break missingId;
            }

            id = R.id.tv_lock_loading;
            TextView tvLockLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLockLoading == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded, so every field of the result is
            // non-null.
            return new ActivitySplashAdBinding((ConstraintLayout) rootView, clLayout, flContainer,
                    flLocationPermissions, flUeEnginePreloadViewContainer, ivBg, lockSplash, lv, pbLockLoading,
                    tvLockLoading);
        }
        // Only reached through a break; turns the int id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
