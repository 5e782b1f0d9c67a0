/*
 * Binds the dialog_store layout, whose root ConstraintLayout is also exposed as
 * llExternalPermission, together with three TextViews and three plain Views found by id. inflate
 * creates the tree unattached, optionally adds it to a parent and calls bind. bind checks the six
 * children in order and throws a NullPointerException naming the first one that is absent. The
 * root is cast before any child lookup runs.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Refers to the same object as rootView, so this field and getRoot() return one and the same
     * view.
     */
    @NonNull
    public final ConstraintLayout llExternalPermission;
    @NonNull
    public final TextView tvExternalAgree;
    @NonNull
    public final TextView tvExternalDisagree;
    @NonNull
    public final TextView tvExternalTitle;
    /**
     * Plain View children are bound without a narrower type, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View viewExternal;
    @NonNull
    public final View viewExternalLine;
    @NonNull
    public final View viewExternalSpace;

    private DialogStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llExternalPermission,
            @NonNull TextView tvExternalAgree, @NonNull TextView tvExternalDisagree,
            @NonNull TextView tvExternalTitle, @NonNull View viewExternal, @NonNull View viewExternalLine,
            @NonNull View viewExternalSpace) {
        this.rootView = rootView;
        this.llExternalPermission = llExternalPermission;
        this.tvExternalAgree = tvExternalAgree;
        this.tvExternalDisagree = tvExternalDisagree;
        this.tvExternalTitle = tvExternalTitle;
        this.viewExternal = viewExternal;
        this.viewExternalLine = viewExternalLine;
        this.viewExternalSpace = viewExternalSpace;
    }

    @NonNull
    public static DialogStoreBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // The root itself serves as llExternalPermission, so no lookup is made for it and its
            // id is never reported as missing. Because this cast runs first, a root of another
            // type fails with a ClassCastException before any child is checked.
            ConstraintLayout llExternalPermission = (ConstraintLayout) rootView;
            id = R.id.tvExternalAgree;
            // The search covers views beneath the root; the root's own id is not matched, which is
            // why the root is taken directly above.
            TextView tvExternalAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvExternalAgree != null) {
                id = R.id.tvExternalDisagree;
                TextView tvExternalDisagree = ViewBindings.findChildViewById(rootView, id);
                if (tvExternalDisagree != null) {
                    id = R.id.tvExternalTitle;
                    TextView tvExternalTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvExternalTitle != null) {
                        id = R.id.viewExternal;
                        View viewExternal = ViewBindings.findChildViewById(rootView, id);
                        if (viewExternal != null) {
                            id = R.id.viewExternalLine;
                            View viewExternalLine = ViewBindings.findChildViewById(rootView, id);
                            if (viewExternalLine != null) {
                                id = R.id.viewExternalSpace;
                                View viewExternalSpace = ViewBindings.findChildViewById(rootView, id);
                                if (viewExternalSpace != null) {
                                    // rootView is cast again here, giving the same object already
                                    // held in llExternalPermission.
                                    return new DialogStoreBinding((ConstraintLayout) rootView, llExternalPermission,
                                            tvExternalAgree, tvExternalDisagree, tvExternalTitle, viewExternal,
                                            viewExternalLine, viewExternalSpace);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the six lookups returned null.
            break missingId;
        }
        // For example, if viewExternalLine is the first missing child, id still holds
        // R.id.viewExternalLine, and its resource name appears in the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not applied as layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes the call return the ConstraintLayout root that bind
        // casts.
        View root = inflater.inflate(R.layout.dialog_store, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object as llExternalPermission.
        return rootView;
    }
}
