/*
 * Binds floating_ball_game_assistant_layout. inflate loads the layout and passes its root to bind,
 * which finds icon233 and motionLayout by id and stores them with the ConstraintLayout root.
 * icon233 is looked up first, so if both are absent the error names icon233, and no binding is
 * created unless both exist.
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

public final class FloatingBallGameAssistantLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon233;

    /**
     * A MotionLayout nested inside the root and found by id like any other child. MotionLayout is
     * itself a ConstraintLayout subclass, but here it is a separate view from rootView.
     */
    @NonNull
    public final MotionLayout motionLayout;

    private FloatingBallGameAssistantLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon233, @NonNull MotionLayout motionLayout) {
        this.rootView = rootView;
        this.icon233 = icon233;
        this.motionLayout = motionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallGameAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallGameAssistantLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the root view is returned for bind. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.floating_ball_game_assistant_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallGameAssistantLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.icon233;
            ImageView icon233 = ViewBindings.findChildViewById(rootView, id);
            if (icon233 == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed.
            return new FloatingBallGameAssistantLayoutBinding((ConstraintLayout) rootView, icon233,
                    motionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
