/*
 * Wraps the crash-report layout in typed references: a copy button and eight text views under a
 * ConstraintLayout root. Callers either use an inflate overload, which always ends in bind, or
 * call bind on a view tree they already have. bind finds every child by ID before the constructor
 * runs, so a built instance never holds a null view. The first child that cannot be found stops
 * the search, and an exception naming its resource is thrown.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ActivityCrashBinding implements ViewBinding {
    /**
     * The same object bind received, and the one getRoot returns; every other field is a view
     * found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnCopy;
    @NonNull
    public final TextView tvCrashType;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvErrorStack;
    @NonNull
    public final TextView tvErrorType;
    @NonNull
    public final TextView tvPackageName;
    @NonNull
    public final TextView tvProcessId;
    @NonNull
    public final TextView tvProcessName;
    @NonNull
    public final TextView tvThreadName;

    private ActivityCrashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCopy, @NonNull TextView tvCrashType,
            @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorStack, @NonNull TextView tvErrorType,
            @NonNull TextView tvPackageName, @NonNull TextView tvProcessId, @NonNull TextView tvProcessName,
            @NonNull TextView tvThreadName) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.tvCrashType = tvCrashType;
        this.tvErrorMessage = tvErrorMessage;
        this.tvErrorStack = tvErrorStack;
        this.tvErrorType = tvErrorType;
        this.tvPackageName = tvPackageName;
        this.tvProcessId = tvProcessId;
        this.tvProcessName = tvProcessName;
        this.tvThreadName = tvThreadName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout params from a container and is not attached
     * anywhere; the caller must place getRoot() into a window or view itself.
     */
    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, even when attachToParent is true. parent only supplies the
        // root's layout params, and the addView below does the attaching before bind runs.
        View root = inflater.inflate(R.layout.activity_crash, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCrashBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // first view that could not be found.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first failure. If tvErrorMessage is
            // absent, id ends as R.id.tvErrorMessage and the six lookups after it are never made.
            id = R.id.btnCopy;
            Button btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.tvCrashType;
            TextView tvCrashType = ViewBindings.findChildViewById(rootView, id);
            if (tvCrashType == null) {
                break missingId;
            }

            id = R.id.tvErrorMessage;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.tvErrorStack;
            TextView tvErrorStack = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorStack == null) {
                break missingId;
            }

            id = R.id.tvErrorType;
            TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorType == null) {
                break missingId;
            }

            id = R.id.tvPackageName;
            TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageName == null) {
                break missingId;
            }

            id = R.id.tvProcessId;
            TextView tvProcessId = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessId == null) {
                break missingId;
            }

            id = R.id.tvProcessName;
            TextView tvProcessName = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessName == null) {
                break missingId;
            }

            id = R.id.tvThreadName;
            TextView tvThreadName = ViewBindings.findChildViewById(rootView, id);
            if (tvThreadName == null) {
                break missingId;
            }

            // Runs only after all nine children were found. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityCrashBinding((ConstraintLayout) rootView, btnCopy, tvCrashType, tvErrorMessage,
                    tvErrorStack, tvErrorType, tvPackageName, tvProcessId, tvProcessName, tvThreadName);
        }
        // Reached only through a break. getResourceName turns the int ID into its resource name
        // for the message, and itself throws Resources.NotFoundException if those resources do not
        // know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
