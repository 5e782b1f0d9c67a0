/*
 * Wraps the floating ball recommend layout and exposes its icon233 image and its motionLayout as
 * fields once both are found. The inflate overloads create the view tree and pass its root to
 * bind, which checks the two ids in order and throws, naming the first one missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FloatingBallRecommendLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon233;
    @NonNull
    public final MotionLayout motionLayout;

    private FloatingBallRecommendLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon233, @NonNull MotionLayout motionLayout) {
        this.rootView = rootView;
        this.icon233 = icon233;
        this.motionLayout = motionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FloatingBallRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the caller must add getRoot() to a container itself,
        // and the root's layout attributes yield no LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is applied by hand after inflating so the returned view is always the
        // layout root; when it is true, parent must be non-null.
        View root = inflater.inflate(R.layout.floating_ball_recommend_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallRecommendLayoutBinding bind(@NonNull View rootView) {
        // If icon233 is absent, id is still icon233 at the throw. If only motionLayout is absent,
        // id was moved on to motionLayout before that lookup, so the message names motionLayout.
        int id = R.id.icon233;
        ImageView icon233 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon233);
        if (icon233 != null) {
            id = R.id.motionLayout;
            MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, R.id.motionLayout);
            if (motionLayout != null) {
                return new FloatingBallRecommendLayoutBinding((ConstraintLayout) rootView, icon233, motionLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
