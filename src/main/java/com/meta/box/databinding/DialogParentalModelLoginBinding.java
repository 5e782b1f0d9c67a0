/*
 * Holds typed references to the seven child views of the dialog_parental_model_login layout and to
 * its ConstraintLayout root. inflate builds the tree from the layout and hands it to bind. bind
 * finds each view by ID in a fixed order and creates the binding only if all seven are present. If
 * one is missing, bind throws a NullPointerException naming that view's resource, and no partial
 * binding is ever made.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogParentalModelLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewTop;

    /**
     * Reached only from bind after every lookup succeeds, so no field can be null.
     */
    private DialogParentalModelLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout llPhone, @NonNull TextView tvLeft, @NonNull TextView tvPhone,
            @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull View viewTop) {
        this.rootView = rootView;
        this.icon = icon;
        this.llPhone = llPhone;
        this.tvLeft = tvLeft;
        this.tvPhone = tvPhone;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogParentalModelLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller adds the returned root to a window or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogParentalModelLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The fully qualified R is the same class as the imported one. attach is always false here
        // so that root is the inflated layout rather than the parent.
        View root = inflater.inflate(com.meta.box.party.R.layout.dialog_parental_model_login, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogParentalModelLoginBinding bind(@NonNull View rootView) {
        // Always holds the ID of the most recent lookup, which is the missing one when control
        // breaks out.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The layout uses snake_case IDs such as ll_phone, and bind maps each to its camelCase
            // field, here llPhone.
            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            // If both tv_phone and tv_title are absent, the message names only tv_phone, because
            // lookups stop at the first miss.
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new DialogParentalModelLoginBinding((ConstraintLayout) rootView, icon, llPhone,
                    tvLeft, tvPhone, tvRight, tvTitle, viewTop);
        }
        // Runs only after a break; getResourceName gives the package:type/entry form of the
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
