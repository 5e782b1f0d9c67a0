/*
 * Binds dialog_edit_save, a LinearLayout with delete and cancel TextViews. inflate creates the
 * views, and bind checks for both children before calling the private constructor, so no field is
 * ever left unset.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogEditSaveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEditCancel;

    private DialogEditSaveBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tvDelete = textView;
        this.tvEditCancel = textView2;
    }

    @NonNull
    public static DialogEditSaveBinding bind(@NonNull View view) {
        // With two lookups, missingId holds either tv_delete or tv_editCancel at the throw, naming
        // whichever was searched last and returned null.
        int missingId = R.id.tv_delete;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delete);
        if (textView != null) {
            missingId = R.id.tv_editCancel;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_editCancel);
            if (textView2 != null) {
                // The root must be a LinearLayout or this cast fails.
                return new DialogEditSaveBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogEditSaveBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut for an inflation with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogEditSaveBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_edit_save, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so the returned binding refers to the same views that now
        // sit in viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
