/*
 * Binds the dialog_account_guest_pay_bind layout. It is a ConstraintLayout with the same Space,
 * close image, logo, description, switch text and background ids that DialogAccountBoundBinding
 * uses, but without tvKnow and tvTitle. Either inflate overload builds the tree and passes it to
 * bind. bind finds the six children by id and builds the binding only when all six are present.
 * The two bindings share R.id constants, but each searches only the root it was given.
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

public final class DialogAccountGuestPayBindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ShapeableImageView ivLogo;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvSwitch;

    @NonNull
    public final View viewBg;

    private DialogAccountGuestPayBindBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space bottomSpace, @NonNull AppCompatImageView ivClose,
            @NonNull ShapeableImageView ivLogo, @NonNull TextView tvDes, @NonNull TextView tvSwitch,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.tvDes = tvDes;
        this.tvSwitch = tvSwitch;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountGuestPayBindBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The first null lookup ends the search. For example, if only tvSwitch is missing, five
        // lookups succeed first and id is R.id.tvSwitch at the throw. view_bg is then never looked
        // up.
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

            id = R.id.tvSwitch;
            TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root, or it throws ClassCastException.
            return new DialogAccountGuestPayBindBinding((ConstraintLayout) rootView, bottomSpace,
                    ivClose, ivLogo, tvDes, tvSwitch, viewBg);
        }
        // The message names the id by its full resource name. An id with no name makes
        // getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogAccountGuestPayBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountGuestPayBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation so parent only shapes the layout params. Adding happens
        // below, and a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_account_guest_pay_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
