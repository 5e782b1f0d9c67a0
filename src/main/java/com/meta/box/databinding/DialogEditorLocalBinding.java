/*
 * Binds dialog_editor_local: a LinearLayout root with cancel, copy and edit TextViews. inflate
 * produces the layout and delegates to bind, which searches under the root for each ID in turn.
 * bind constructs the binding when all three are present; otherwise it throws and no instance is
 * created.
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

public final class DialogEditorLocalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvEdit;

    /**
     * Private, so instances only come from bind, after each argument has been checked for null.
     */
    private DialogEditorLocalBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.tvCancel = textView;
        this.tvCopy = textView2;
        this.tvEdit = textView3;
    }

    @NonNull
    public static DialogEditorLocalBinding bind(@NonNull View view) {
        // missingId is overwritten before every lookup. For example, if tv_copy is absent, the
        // chain never reaches tv_edit and the message names tv_copy.
        int missingId = R.id.tv_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
        if (textView != null) {
            missingId = R.id.tv_copy;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_copy);
            if (textView2 != null) {
                missingId = R.id.tv_edit;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_edit);
                if (textView3 != null) {
                    return new DialogEditorLocalBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        // Reached on the first null lookup; the resource name comes from the root view's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogEditorLocalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogEditorLocalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_editor_local, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
