/*
 * Binds the stub_pre_download_notice layout: a Lottie animation view, a shadow view and the
 * ConstraintLayout root itself. inflate loads the layout and passes the root to bind, which looks
 * up the two children by ID and exposes the root twice, once privately for getRoot and once as a
 * public field.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meta.box.party.R;

public final class StubPreDownloadNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Refers to the same object as rootView, since bind passes the root for both arguments.
     */
    @NonNull
    public final ConstraintLayout stubPreDownloadNoticeRoot;

    /**
     * Declared as a plain View, so any view class carrying the view_shadow ID satisfies the
     * lookup.
     */
    @NonNull
    public final View viewShadow;

    private StubPreDownloadNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieView,
            @NonNull ConstraintLayout stubPreDownloadNoticeRoot, @NonNull View viewShadow) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.stubPreDownloadNoticeRoot = stubPreDownloadNoticeRoot;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubPreDownloadNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubPreDownloadNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only provides layout params; addView with attachToParent true needs
        // it to be non-null.
        View root = inflater.inflate(R.layout.stub_pre_download_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubPreDownloadNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only the children of rootView, which is why the root is
            // taken by cast rather than by ID.
            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // The root view itself is exposed as stubPreDownloadNoticeRoot.
            ConstraintLayout stubPreDownloadNoticeRoot = (ConstraintLayout) rootView;

            id = R.id.view_shadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            return new StubPreDownloadNoticeBinding((ConstraintLayout) rootView, lottieView,
                    stubPreDownloadNoticeRoot, viewShadow);
        }
        // Example: if lottieView is found but view_shadow is not, id still holds R.id.view_shadow
        // and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
