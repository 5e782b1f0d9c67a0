/*
 * Wraps the view tree inflated from the dialog_protocol_permission_fragment layout, exposing its
 * FrameLayout root and twenty-one descendant views as final fields so callers need no repeated id
 * lookups. Both inflate overloads build the tree and hand it to bind, which looks up every
 * required id below the root and calls the private constructor only after all of them are found.
 * bind can also be called directly on a tree inflated elsewhere. The instance holds no other
 * state, and its fields never change after construction.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogProtocolPermissionFragmentBinding implements ViewBinding {

    /**
     * Private and reached through getRoot; bind casts the passed view to FrameLayout, so a layout
     * whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout llExternalPermission;

    @NonNull
    public final ConstraintLayout llLocationPermission;

    @NonNull
    public final ConstraintLayout llPhoneStatePermission;

    @NonNull
    public final TextView tvExternalAgree;

    @NonNull
    public final TextView tvExternalDisagree;

    @NonNull
    public final TextView tvExternalTitle;

    @NonNull
    public final TextView tvLocationAgree;

    @NonNull
    public final TextView tvLocationDisAgree;

    @NonNull
    public final TextView tvLocationTitle;

    @NonNull
    public final TextView tvPhoneStateAgree;

    @NonNull
    public final TextView tvPhoneStateDisAgree;

    @NonNull
    public final TextView tvPhoneStateTitle;

    @NonNull
    public final View viewExternal;

    @NonNull
    public final View viewExternalLine;

    @NonNull
    public final View viewExternalSpace;

    @NonNull
    public final View viewLocationLine;

    @NonNull
    public final View viewLocationSpace;

    @NonNull
    public final View viewLocationState;

    @NonNull
    public final View viewPhoneState;

    @NonNull
    public final View viewPhoneStateLine;

    @NonNull
    public final View viewPhoneStateSpace;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the constructor does no checks of its own and only stores the references.
     */
    private DialogProtocolPermissionFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout llExternalPermission,
            @NonNull ConstraintLayout llLocationPermission,
            @NonNull ConstraintLayout llPhoneStatePermission,
            @NonNull TextView tvExternalAgree,
            @NonNull TextView tvExternalDisagree,
            @NonNull TextView tvExternalTitle,
            @NonNull TextView tvLocationAgree,
            @NonNull TextView tvLocationDisAgree,
            @NonNull TextView tvLocationTitle,
            @NonNull TextView tvPhoneStateAgree,
            @NonNull TextView tvPhoneStateDisAgree,
            @NonNull TextView tvPhoneStateTitle, @NonNull View viewExternal,
            @NonNull View viewExternalLine, @NonNull View viewExternalSpace,
            @NonNull View viewLocationLine, @NonNull View viewLocationSpace,
            @NonNull View viewLocationState, @NonNull View viewPhoneState,
            @NonNull View viewPhoneStateLine, @NonNull View viewPhoneStateSpace) {
        this.rootView = rootView;
        this.llExternalPermission = llExternalPermission;
        this.llLocationPermission = llLocationPermission;
        this.llPhoneStatePermission = llPhoneStatePermission;
        this.tvExternalAgree = tvExternalAgree;
        this.tvExternalDisagree = tvExternalDisagree;
        this.tvExternalTitle = tvExternalTitle;
        this.tvLocationAgree = tvLocationAgree;
        this.tvLocationDisAgree = tvLocationDisAgree;
        this.tvLocationTitle = tvLocationTitle;
        this.tvPhoneStateAgree = tvPhoneStateAgree;
        this.tvPhoneStateDisAgree = tvPhoneStateDisAgree;
        this.tvPhoneStateTitle = tvPhoneStateTitle;
        this.viewExternal = viewExternal;
        this.viewExternalLine = viewExternalLine;
        this.viewExternalSpace = viewExternalSpace;
        this.viewLocationLine = viewLocationLine;
        this.viewLocationSpace = viewLocationSpace;
        this.viewLocationState = viewLocationState;
        this.viewPhoneState = viewPhoneState;
        this.viewPhoneStateLine = viewPhoneStateLine;
        this.viewPhoneStateSpace = viewPhoneStateSpace;
    }

    /**
     * The covariant return type hands callers the FrameLayout directly, without casting the
     * interface's View.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams and the view
     * is attached nowhere; the caller must add getRoot() to a container or use it as content
     * itself.
     */
    @NonNull
    public static DialogProtocolPermissionFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, addView throws NullPointerException after the tree has already been inflated.
     */
    @NonNull
    public static DialogProtocolPermissionFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater even when attaching: parent still lets the inflater
        // build LayoutParams for the root, and attaching is left to addView below so that the
        // returned view is the inflated root rather than parent.
        View root = inflater.inflate(R.layout.dialog_protocol_permission_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a missing id throws while the root is already inside
        // parent.
        return bind(root);
    }

    /**
     * Accepts any view tree that holds the required ids below rootView; every view in the class is
     * required, so the method either returns a fully filled binding or throws.
     */
    @NonNull
    public static DialogProtocolPermissionFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Java has no goto, so the labelled block stands in for one: break leaves with id still
        // set to the lookup that failed, while the success path returns from inside the block and
        // never reaches the throw.
        missingId:
        {
            id = R.id.llExternalPermission;
            // findChildViewById casts its result to the declared local type, so a view with this
            // id but a different class throws ClassCastException here instead of yielding null.
            ConstraintLayout llExternalPermission = ViewBindings.findChildViewById(rootView, id);
            if (llExternalPermission == null) {
                break missingId;
            }

            id = R.id.llLocationPermission;
            ConstraintLayout llLocationPermission = ViewBindings.findChildViewById(rootView, id);
            if (llLocationPermission == null) {
                break missingId;
            }

            id = R.id.llPhoneStatePermission;
            ConstraintLayout llPhoneStatePermission = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneStatePermission == null) {
                break missingId;
            }

            // Lookups run in the constructor's parameter order and stop at the first miss; if
            // tvExternalAgree and viewPhoneState were both absent, the message would name only
            // tvExternalAgree.
            id = R.id.tvExternalAgree;
            TextView tvExternalAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvExternalAgree == null) {
                break missingId;
            }

            id = R.id.tvExternalDisagree;
            TextView tvExternalDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvExternalDisagree == null) {
                break missingId;
            }

            id = R.id.tvExternalTitle;
            TextView tvExternalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExternalTitle == null) {
                break missingId;
            }

            id = R.id.tvLocationAgree;
            TextView tvLocationAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationAgree == null) {
                break missingId;
            }

            id = R.id.tvLocationDisAgree;
            TextView tvLocationDisAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationDisAgree == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tvPhoneStateAgree;
            TextView tvPhoneStateAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneStateAgree == null) {
                break missingId;
            }

            id = R.id.tvPhoneStateDisAgree;
            TextView tvPhoneStateDisAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneStateDisAgree == null) {
                break missingId;
            }

            id = R.id.tvPhoneStateTitle;
            TextView tvPhoneStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneStateTitle == null) {
                break missingId;
            }

            id = R.id.viewExternal;
            View viewExternal = ViewBindings.findChildViewById(rootView, id);
            if (viewExternal == null) {
                break missingId;
            }

            id = R.id.viewExternalLine;
            View viewExternalLine = ViewBindings.findChildViewById(rootView, id);
            if (viewExternalLine == null) {
                break missingId;
            }

            id = R.id.viewExternalSpace;
            View viewExternalSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewExternalSpace == null) {
                break missingId;
            }

            id = R.id.viewLocationLine;
            View viewLocationLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLocationLine == null) {
                break missingId;
            }

            id = R.id.viewLocationSpace;
            View viewLocationSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewLocationSpace == null) {
                break missingId;
            }

            id = R.id.viewLocationState;
            View viewLocationState = ViewBindings.findChildViewById(rootView, id);
            if (viewLocationState == null) {
                break missingId;
            }

            id = R.id.viewPhoneState;
            View viewPhoneState = ViewBindings.findChildViewById(rootView, id);
            if (viewPhoneState == null) {
                break missingId;
            }

            id = R.id.viewPhoneStateLine;
            View viewPhoneStateLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPhoneStateLine == null) {
                break missingId;
            }

            id = R.id.viewPhoneStateSpace;
            View viewPhoneStateSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewPhoneStateSpace == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the cast is the only check on
            // the root's own type.
            return new DialogProtocolPermissionFragmentBinding((FrameLayout) rootView,
                    llExternalPermission, llLocationPermission, llPhoneStatePermission,
                    tvExternalAgree, tvExternalDisagree, tvExternalTitle, tvLocationAgree,
                    tvLocationDisAgree, tvLocationTitle, tvPhoneStateAgree, tvPhoneStateDisAgree,
                    tvPhoneStateTitle, viewExternal, viewExternalLine, viewExternalSpace,
                    viewLocationLine, viewLocationSpace, viewLocationState, viewPhoneState,
                    viewPhoneStateLine, viewPhoneStateSpace);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // shows, for example, a name ending in id/tvLocationTitle rather than a number; it throws
        // Resources.NotFoundException if the id is not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
