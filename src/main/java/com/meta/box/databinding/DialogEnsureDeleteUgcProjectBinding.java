/*
 * Binds dialog_ensure_delete_ugc_project: a LinearLayout root with cancel and confirm TextViews.
 * Both inflate overloads end in bind, which requires both children before it builds the binding.
 * Callers that already hold an inflated view can call bind directly.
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

public final class DialogEnsureDeleteUgcProjectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    private DialogEnsureDeleteUgcProjectBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tvCancel = textView;
        this.tvConfirm = textView2;
    }

    @NonNull
    public static DialogEnsureDeleteUgcProjectBinding bind(@NonNull View view) {
        // These IDs are R.id.tvCancel and R.id.tvConfirm exactly as written. When a lookup returns
        // null, missingId names whichever of them was searched last.
        int missingId = R.id.tvCancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
        if (textView != null) {
            missingId = R.id.tvConfirm;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
            if (textView2 != null) {
                // Needs the root to be a LinearLayout.
                return new DialogEnsureDeleteUgcProjectBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogEnsureDeleteUgcProjectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so root-level layout attributes that depend on a container are not
        // applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogEnsureDeleteUgcProjectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_ensure_delete_ugc_project, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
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
