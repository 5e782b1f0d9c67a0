/*
 * Binds the item_account_switch layout, exposing its ConstraintLayout root and nine child views as
 * final fields: an avatar ShapeableImageView, an ImageView, five TextViews and two plain Views.
 * Inflating and binding run in the same order as in the other bindings: inflate creates the tree,
 * and bind resolves each id in turn and constructs the holder. If any of the nine ids is absent,
 * bind throws a NullPointerException carrying that id's resource name instead of returning a
 * partly filled object. Field types are fixed by the layout's view classes, so a type mismatch
 * shows up at runtime when bind assigns the lookup result, not at compile time.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;

public final class ItemAccountSwitchBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, which matches the cast performed in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ivSelected;

    @NonNull
    public final ShapeableImageView ivUserAvatar;

    @NonNull
    public final ImageView tvDelete;

    @NonNull
    public final TextView tvExpired;

    @NonNull
    public final TextView tvLoginType;

    @NonNull
    public final TextView tvMetaNumber;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewClick;

    @NonNull
    public final View viewLineTop;

    /**
     * Only bind calls this constructor, and only after all nine references are known to be
     * non-null.
     */
    private ItemAccountSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivSelected,
                                     @NonNull ShapeableImageView ivUserAvatar, @NonNull ImageView tvDelete,
                                     @NonNull TextView tvExpired, @NonNull TextView tvLoginType,
                                     @NonNull TextView tvMetaNumber, @NonNull TextView tvUserName,
                                     @NonNull View viewClick, @NonNull View viewLineTop) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.ivUserAvatar = ivUserAvatar;
        this.tvDelete = tvDelete;
        this.tvExpired = tvExpired;
        this.tvLoginType = tvLoginType;
        this.tvMetaNumber = tvMetaNumber;
        this.tvUserName = tvUserName;
        this.viewClick = viewClick;
        this.viewLineTop = viewLineTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent or attachment, so the caller decides where the
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here, and parent only supplies layout params. This keeps
        // the return value the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_account_switch, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountSwitchBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        // Ids are checked in a fixed order, and the first null result jumps past the return. If,
        // say, tvExpired is missing, the first three lookups succeed, id is left at
        // R.id.tvExpired, and the later lookups never run.
        missingId: {
            id = R.id.ivSelected;
            // The lookup result is assigned to whatever field type is declared here. A view of an
            // unrelated class under this id would throw ClassCastException rather than take the
            // missing-view path.
            TextView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.ivUserAvatar;
            ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            ImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvExpired;
            TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
            if (tvExpired == null) {
                break missingId;
            }

            id = R.id.tvLoginType;
            TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginType == null) {
                break missingId;
            }

            id = R.id.tvMetaNumber;
            TextView tvMetaNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMetaNumber == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_click;
            View viewClick = ViewBindings.findChildViewById(rootView, id);
            if (viewClick == null) {
                break missingId;
            }

            id = R.id.view_line_top;
            View viewLineTop = ViewBindings.findChildViewById(rootView, id);
            if (viewLineTop == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a ConstraintLayout,
            // otherwise it throws ClassCastException.
            return new ItemAccountSwitchBinding((ConstraintLayout) rootView, ivSelected, ivUserAvatar, tvDelete,
                    tvExpired, tvLoginType, tvMetaNumber, tvUserName, viewClick, viewLineTop);
        }
        // getResourceName maps the id captured at the break back to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
