/*
 * Gives typed access to the floating recording layout: a Chronometer, three image views, a
 * LinearLayout and a RelativeLayout, a MotionLayout and a placeholder view. Callers get an
 * instance from either inflate overload, which builds the tree and delegates to bind, or call bind
 * directly on a tree already inflated from this layout. bind resolves all eight children in a
 * fixed order and returns an instance only if none is missing. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FloatingRecordLayoutBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which already returns it as ConstraintLayout, so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Chronometer chronometerFreeRecord;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivStop;
    @NonNull
    public final ImageView ivSwitchAudio;
    @NonNull
    public final LinearLayout llParentAction;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final RelativeLayout rlParentChronometer;
    /**
     * Typed as View, so bind accepts whatever class the layout declares for view_place_holder,
     * with no cast.
     */
    @NonNull
    public final View viewPlaceHolder;

    /**
     * Every field is final and assigned once here, so a binding cannot be pointed at another tree;
     * each new inflation needs its own bind call.
     */
    private FloatingRecordLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Chronometer chronometerFreeRecord, @NonNull ImageView ivArrow, @NonNull ImageView ivStop, @NonNull ImageView ivSwitchAudio, @NonNull LinearLayout llParentAction, @NonNull MotionLayout motionLayout, @NonNull RelativeLayout rlParentChronometer, @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.chronometerFreeRecord = chronometerFreeRecord;
        this.ivArrow = ivArrow;
        this.ivStop = ivStop;
        this.ivSwitchAudio = ivSwitchAudio;
        this.llParentAction = llParentAction;
        this.motionLayout = motionLayout;
        this.rlParentChronometer = rlParentChronometer;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FloatingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent lets the root's layout attributes become LayoutParams for that parent
        // type, even when the root is not attached to it.
        View root = inflater.inflate(R.layout.floating_record_layout, parent, false);
        // When this is true, parent must be non-null because addView is called on it.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingRecordLayoutBinding bind(@NonNull View rootView) {
        // Each branch sets id before its lookup. With the order chronometer_free_record, iv_arrow,
        // iv_stop and onward, a layout missing both iv_stop and view_place_holder reports only
        // iv_stop, because the nested checks stop at the first null.
        int id = R.id.chronometer_free_record;
        // If a view with this id exists but is not a Chronometer, the cast throws
        // ClassCastException instead of the NullPointerException below.
        Chronometer chronometerFreeRecord = (Chronometer) ViewBindings.findChildViewById(rootView, R.id.chronometer_free_record);
        if (chronometerFreeRecord != null) {
            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
            if (ivArrow != null) {
                id = R.id.iv_stop;
                ImageView ivStop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_stop);
                if (ivStop != null) {
                    id = R.id.iv_switch_audio;
                    ImageView ivSwitchAudio = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_switch_audio);
                    if (ivSwitchAudio != null) {
                        id = R.id.ll_parent_action;
                        LinearLayout llParentAction = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_parent_action);
                        if (llParentAction != null) {
                            id = R.id.motionLayout;
                            MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, R.id.motionLayout);
                            if (motionLayout != null) {
                                id = R.id.rl_parent_chronometer;
                                RelativeLayout rlParentChronometer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_parent_chronometer);
                                if (rlParentChronometer != null) {
                                    id = R.id.view_place_holder;
                                    View viewPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.view_place_holder);
                                    if (viewPlaceHolder != null) {
                                        // Reached only with all eight children non-null. The root
                                        // cast here happens after every lookup, so a missing child
                                        // is always reported first.
                                        return new FloatingRecordLayoutBinding((ConstraintLayout) rootView, chronometerFreeRecord, ivArrow, ivStop, ivSwitchAudio, llParentAction, motionLayout, rlParentChronometer, viewPlaceHolder);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the full resource name of whichever id was set last before the
        // failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
