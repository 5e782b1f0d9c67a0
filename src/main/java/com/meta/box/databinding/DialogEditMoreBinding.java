/*
 * Binds the dialog_edit_more layout, whose LinearLayout root holds one TextView and two
 * LinearLayouts. inflate produces the view tree, and bind pulls the children out by ID in the
 * order cancel, delete, edit and feeds them to the private constructor. The public fields are
 * final, so a binding always points at the views of one inflation.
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

public final class DialogEditMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView llEditCancel;
    @NonNull
    public final LinearLayout llEditDel;
    @NonNull
    public final LinearLayout llEditEdit;

    private DialogEditMoreBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.llEditCancel = textView;
        this.llEditDel = linearLayout2;
        this.llEditEdit = linearLayout3;
    }

    @NonNull
    public static DialogEditMoreBinding bind(@NonNull View view) {
        int missingId = R.id.ll_edit_cancel;
        // If a child's view class differs from the cast here, the call throws ClassCastException
        // rather than the missing-view NullPointerException.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ll_edit_cancel);
        if (textView != null) {
            missingId = R.id.ll_edit_del;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_edit_del);
            if (linearLayout != null) {
                missingId = R.id.ll_edit_edit;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_edit_edit);
                if (linearLayout2 != null) {
                    return new DialogEditMoreBinding((LinearLayout) view, textView, linearLayout, linearLayout2);
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName turns the stored ID into a
        // "package:type/name" string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogEditMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogEditMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as this layout's root. With
        // true, the inflater would return viewGroup instead, and bind would search that parent
        // rather than the layout.
        View inflate = layoutInflater.inflate(R.layout.dialog_edit_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that bind received, typed as LinearLayout.
        return this.rootView;
    }
}
