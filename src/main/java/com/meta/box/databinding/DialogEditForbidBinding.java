/*
 * Wraps the dialog_edit_forbid layout: a LinearLayout root holding three TextViews. Views come
 * either from inflate, which inflates the resource and forwards to bind, or from a direct bind
 * call on an existing view. bind resolves the three children in a fixed order and constructs the
 * binding only if all are present.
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

public final class DialogEditForbidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvMore;

    private DialogEditForbidBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.tvCancel = textView;
        this.tvContent = textView2;
        this.tvMore = textView3;
    }

    @NonNull
    public static DialogEditForbidBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in missingId. With tv_cancel and tv_content found but
        // tv_more absent, the message reads "Missing required view with ID: " plus the resource
        // name of tv_more.
        int missingId = R.id.tv_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
        if (textView != null) {
            missingId = R.id.tv_content;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
            if (textView2 != null) {
                missingId = R.id.tv_more;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_more);
                if (textView3 != null) {
                    return new DialogEditForbidBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogEditForbidBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogEditForbidBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_edit_forbid, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, since it is dereferenced
            // here.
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
