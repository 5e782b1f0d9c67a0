/*
 * Binds the dialog_account_bound layout: a ConstraintLayout that holds a Space, a close image, a
 * ShapeableImageView logo, four TextViews for description, two actions and title, and a background
 * View. Either inflate overload builds the tree and passes it to bind. bind finds all eight
 * children by id in field order and builds the binding only after that. Every public field is
 * therefore non-null for the binding's whole life, and callers set text and listeners through
 * these fields instead of searching the tree.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class DialogAccountBoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bottomSpace is looked up like the other fields, so removing it from the layout makes bind
     * throw even if no caller uses it.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeableImageView ivLogo;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBg;

    private DialogAccountBoundBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space bottomSpace, @NonNull AppCompatImageView ivClose,
            @NonNull ShapeableImageView ivLogo, @NonNull TextView tvDes, @NonNull TextView tvKnow,
            @NonNull TextView tvSwitch, @NonNull TextView tvTitle, @NonNull View viewBg) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.tvDes = tvDes;
        this.tvKnow = tvKnow;
        this.tvSwitch = tvSwitch;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountBoundBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // All eight lookups share this one exit. If tvDes and tvKnow were both missing, only tvDes
        // would be reported because it is checked first.
        missingId: {
            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvKnow;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tvSwitch;
            TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // view_bg uses an underscore while the other ids here are camel-case. Each constant
            // must match the id as spelled in the layout.
            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // This runs only after all eight lookups succeed. The root must be a ConstraintLayout,
            // or the cast throws ClassCastException.
            return new DialogAccountBoundBinding((ConstraintLayout) rootView, bottomSpace, ivClose,
                    ivLogo, tvDes, tvKnow, tvSwitch, tvTitle, viewBg);
        }
        // getResourceName gives the full package:type/entry name for the message, and throws
        // Resources.NotFoundException for an id with no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogAccountBoundBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params come only from the layout and the root
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountBoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. When attachToParent is true it is added
        // below, where a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_account_bound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
