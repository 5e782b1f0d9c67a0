/*
 * Binds dialog_youths_limit_notice to typed fields. inflate loads the layout and hands its
 * ConstraintLayout root to bind, which resolves eight children by id and passes them to the
 * private constructor. bind checks the ids in field order from bottomSpace to view_top and stops
 * at the first one not found, so the thrown message names exactly one id. No instance can exist
 * without all eight children present, which is why every field is marked non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogYouthsLimitNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomSpace;

    /**
     * Bound as ImageView, so the layout must declare tvAdvice as an ImageView or a subclass. A
     * TextView there would throw ClassCastException in bind.
     */
    @NonNull
    public final ImageView tvAdvice;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewSpace;

    @NonNull
    public final ImageView viewTop;

    private DialogYouthsLimitNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpace, @NonNull ImageView tvAdvice, @NonNull TextView tvEnter, @NonNull TextView tvKnow, @NonNull TextView tvNotice, @NonNull View viewBg, @NonNull View viewSpace, @NonNull ImageView viewTop) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.tvAdvice = tvAdvice;
        this.tvEnter = tvEnter;
        this.tvKnow = tvKnow;
        this.tvNotice = tvNotice;
        this.viewBg = viewBg;
        this.viewSpace = viewSpace;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYouthsLimitNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root has no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYouthsLimitNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent and leaves the add to the step below. attachToParent true requires a non-null
        // parent for that addView.
        View root = inflater.inflate(R.layout.dialog_youths_limit_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYouthsLimitNoticeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.bottomSpace;
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.tvAdvice;
            ImageView tvAdvice = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvice == null) {
                break missingId;
            }

            id = R.id.tvEnter;
            TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tvNotice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            // The ids mix naming styles, with view_bg and view_top beside camelCase ones. Each
            // constant must match the layout exactly or the lookup returns null.
            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewSpace;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            id = R.id.view_top;
            ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root cast comes after all eight lookups, so a missing child is reported before a
            // wrongly typed root.
            return new DialogYouthsLimitNoticeBinding((ConstraintLayout) rootView, bottomSpace,
                    tvAdvice, tvEnter, tvKnow, tvNotice, viewBg, viewSpace, viewTop);
        }
        // id holds whichever constant was assigned last before the break, for example R.id.tvKnow
        // if tvEnter was found but tvKnow was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
