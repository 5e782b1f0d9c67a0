/*
 * Connects the floating_ball_layout tree to typed fields. Its FrameLayout root must contain eight
 * children: one MotionLayout, two ConstraintLayouts, three ImageViews and two TextViews. inflate
 * builds the tree, adds it to a parent if asked, and passes the root to bind. bind looks up the
 * children by id in declaration order. The first id that is not found ends the labeled block and
 * is reported by resource name in a NullPointerException. Otherwise the private constructor stores
 * every view, so a returned binding never holds null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * All fields are final and assigned once, and bind is the only path that creates an instance.
 */
public final class FloatingBallLayoutBinding implements ViewBinding {
    /**
     * The root is not exposed as a named field. Callers reach it only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout cLScreenRecord;

    @NonNull
    public final ImageView icon233;

    @NonNull
    public final ImageView iconQuiteGame;

    @NonNull
    public final ImageView ivScreenRecord;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final ConstraintLayout quiteGame;

    @NonNull
    public final TextView tvQuite;

    @NonNull
    public final TextView tvScreenRecord;

    /**
     * Private, so it is called only after bind has checked all eight lookups. It stores the
     * arguments as given.
     */
    private FloatingBallLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout cLScreenRecord, @NonNull ImageView icon233,
            @NonNull ImageView iconQuiteGame, @NonNull ImageView ivScreenRecord,
            @NonNull MotionLayout motionLayout, @NonNull ConstraintLayout quiteGame,
            @NonNull TextView tvQuite, @NonNull TextView tvScreenRecord) {
        this.rootView = rootView;
        this.cLScreenRecord = cLScreenRecord;
        this.icon233 = icon233;
        this.iconQuiteGame = iconQuiteGame;
        this.ivScreenRecord = ivScreenRecord;
        this.motionLayout = motionLayout;
        this.quiteGame = quiteGame;
        this.tvQuite = tvQuite;
        this.tvScreenRecord = tvScreenRecord;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, since attachToRoot is false. addView below
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.floating_ball_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed one it still identifies the missing view
        // for the exception below.
        int id;
        missingId: {
            // The resource id is cL_screen_record, while the field is cLScreenRecord. The lookup
            // uses the resource name, so the layout and this line must match, not the field.
            id = R.id.cL_screen_record;
            ConstraintLayout cLScreenRecord = ViewBindings.findChildViewById(rootView, id);
            if (cLScreenRecord == null) {
                break missingId;
            }

            id = R.id.icon233;
            ImageView icon233 = ViewBindings.findChildViewById(rootView, id);
            if (icon233 == null) {
                break missingId;
            }

            id = R.id.iconQuiteGame;
            ImageView iconQuiteGame = ViewBindings.findChildViewById(rootView, id);
            if (iconQuiteGame == null) {
                break missingId;
            }

            id = R.id.iv_screen_record;
            ImageView ivScreenRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenRecord == null) {
                break missingId;
            }

            id = R.id.motionLayout;
            // The MotionLayout is looked up like every other child. A layout that lacks it fails
            // here, just as it would for a plain view.
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.quiteGame;
            ConstraintLayout quiteGame = ViewBindings.findChildViewById(rootView, id);
            if (quiteGame == null) {
                break missingId;
            }

            id = R.id.tvQuite;
            TextView tvQuite = ViewBindings.findChildViewById(rootView, id);
            if (tvQuite == null) {
                break missingId;
            }

            id = R.id.tv_screen_record;
            TextView tvScreenRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenRecord == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. A different root type throws
            // ClassCastException here, after every child has been found.
            return new FloatingBallLayoutBinding((FrameLayout) rootView, cLScreenRecord, icon233,
                    iconQuiteGame, ivScreenRecord, motionLayout, quiteGame, tvQuite, tvScreenRecord);
        }
        // Reached only via a break. If tvQuite were missing, for example, id would be
        // R.id.tvQuite, and the message would carry that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
