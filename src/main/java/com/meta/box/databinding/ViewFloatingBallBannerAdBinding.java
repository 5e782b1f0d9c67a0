/*
 * Binds the view_floating_ball_banner_ad layout, a ConstraintLayout root holding a FrameLayout
 * container and a close image. bind looks up both views in order and throws a NullPointerException
 * naming the first one absent. The inflate overloads build the tree and route it through bind, so
 * every instance holds non-null views.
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

public final class ViewFloatingBallBannerAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flAdContainer;
    /**
     * Despite its name, this field is typed ImageView, matching the cast in bind.
     */
    @NonNull
    public final ImageView tvClose;

    /**
     * Private constructor, called only from bind after both lookups succeed.
     */
    private ViewFloatingBallBannerAdBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.flAdContainer = frameLayout;
        this.tvClose = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFloatingBallBannerAdBinding bind(@NonNull View view) {
        // i holds whichever ID is being looked up, so if flAdContainer resolves but tvClose does
        // not, the exception reports tvClose.
        int i = R.id.flAdContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.tvClose;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The unchecked cast requires the view passed in to be a ConstraintLayout,
                // otherwise ClassCastException is thrown.
                return new ViewFloatingBallBannerAdBinding((ConstraintLayout) view, frameLayout, imageView);
            }
        }
        // Reached only after a failed lookup; the message carries the resource name for the ID
        // still in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewFloatingBallBannerAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewFloatingBallBannerAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is always inflated unattached so the returned view is its own root; passing
        // the parent only shapes its layout params.
        View inflate = layoutInflater.inflate(R.layout.view_floating_ball_banner_ad, viewGroup, false);
        // Attaching is optional and, when chosen, appends the view to viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
