/*
 * Holds typed references to the views of the dialog_nps layout, so callers can reach them without
 * their own ID lookups. Both inflate overloads build the view tree from that layout and then call
 * bind. bind looks up each of ten child views by ID, and if one is absent it stops and throws a
 * NullPointerException naming that view's resource. Only bind calls the private constructor, so
 * each instance has all eleven references set and non-null, and they never change afterwards. The
 * root must be a ConstraintLayout, because bind casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.NumScoreView;

public final class DialogNpsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNPSDialog;

    @NonNull
    public final FrameLayout flNPSScoreConfirm;

    @NonNull
    public final ImageView ivNPClose;

    /**
     * Typed as NumScoreView, so the layout must declare that class at this ID; any other class
     * makes the assignment in bind fail with a ClassCastException.
     */
    @NonNull
    public final NumScoreView nsvNPSScore;

    @NonNull
    public final TextView tvNPSScoreConfirm;

    @NonNull
    public final TextView tvNPSScoreContent;

    @NonNull
    public final TextView tvNPSScoreNo;

    @NonNull
    public final TextView tvNPSScoreTitle;

    @NonNull
    public final TextView tvNPSScoreYes;

    @NonNull
    public final View vNPSScoreHead;

    private DialogNpsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNPSDialog, @NonNull FrameLayout flNPSScoreConfirm,
            @NonNull ImageView ivNPClose, @NonNull NumScoreView nsvNPSScore,
            @NonNull TextView tvNPSScoreConfirm, @NonNull TextView tvNPSScoreContent,
            @NonNull TextView tvNPSScoreNo, @NonNull TextView tvNPSScoreTitle,
            @NonNull TextView tvNPSScoreYes, @NonNull View vNPSScoreHead) {
        this.rootView = rootView;
        this.clNPSDialog = clNPSDialog;
        this.flNPSScoreConfirm = flNPSScoreConfirm;
        this.ivNPClose = ivNPClose;
        this.nsvNPSScore = nsvNPSScore;
        this.tvNPSScoreConfirm = tvNPSScoreConfirm;
        this.tvNPSScoreContent = tvNPSScoreContent;
        this.tvNPSScoreNo = tvNPSScoreNo;
        this.tvNPSScoreTitle = tvNPSScoreTitle;
        this.tvNPSScoreYes = tvNPSScoreYes;
        this.vNPSScoreHead = vNPSScoreHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static DialogNpsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's own layout_* attributes into
        // layout params, and the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attach is
        // always false here. When the inflater attaches, it returns the parent instead of the
        // inflated layout, so attaching is done below and root stays the layout.
        View root = inflater.inflate(R.layout.dialog_nps, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; with a null parent
            // this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNpsBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so when a lookup breaks out, id still holds the ID that
        // was not found.
        int id;
        // Leaving this block by break means a required view is missing; reaching the return at its
        // end means all ten were found.
        missingId: {
            id = R.id.clNPSDialog;
            // findChildViewById returns null when no view under rootView has this ID, and that
            // null sends control to the error path after the block.
            ConstraintLayout clNPSDialog = ViewBindings.findChildViewById(rootView, id);
            if (clNPSDialog == null) {
                break missingId;
            }

            id = R.id.flNPSScoreConfirm;
            FrameLayout flNPSScoreConfirm = ViewBindings.findChildViewById(rootView, id);
            if (flNPSScoreConfirm == null) {
                break missingId;
            }

            id = R.id.ivNPClose;
            ImageView ivNPClose = ViewBindings.findChildViewById(rootView, id);
            if (ivNPClose == null) {
                break missingId;
            }

            id = R.id.nsvNPSScore;
            NumScoreView nsvNPSScore = ViewBindings.findChildViewById(rootView, id);
            if (nsvNPSScore == null) {
                break missingId;
            }

            id = R.id.tvNPSScoreConfirm;
            TextView tvNPSScoreConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvNPSScoreConfirm == null) {
                break missingId;
            }

            id = R.id.tvNPSScoreContent;
            TextView tvNPSScoreContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNPSScoreContent == null) {
                break missingId;
            }

            // Lookups run in field order and the first miss ends the search, so only one ID is
            // reported; if both tvNPSScoreNo and tvNPSScoreYes are absent, the message names
            // tvNPSScoreNo.
            id = R.id.tvNPSScoreNo;
            TextView tvNPSScoreNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNPSScoreNo == null) {
                break missingId;
            }

            id = R.id.tvNPSScoreTitle;
            TextView tvNPSScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNPSScoreTitle == null) {
                break missingId;
            }

            id = R.id.tvNPSScoreYes;
            TextView tvNPSScoreYes = ViewBindings.findChildViewById(rootView, id);
            if (tvNPSScoreYes == null) {
                break missingId;
            }

            id = R.id.vNPSScoreHead;
            View vNPSScoreHead = ViewBindings.findChildViewById(rootView, id);
            if (vNPSScoreHead == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if rootView is not a ConstraintLayout, even
            // when all ten children were found.
            return new DialogNpsBinding((ConstraintLayout) rootView, clNPSDialog, flNPSScoreConfirm,
                    ivNPClose, nsvNPSScore, tvNPSScoreConfirm, tvNPSScoreContent, tvNPSScoreNo,
                    tvNPSScoreTitle, tvNPSScoreYes, vNPSScoreHead);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks one of these views fails here at bind time, not later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
