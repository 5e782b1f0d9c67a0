/*
 * Binds dialog_fragment_installed_apk, a ConstraintLayout with a close ImageView and four
 * TextViews. inflate turns the layout into views and passes the root to bind, which finds the five
 * children by ID in a fixed order. The binding is constructed only when all five are present.
 * Fields are final and public, so callers read them directly after creation.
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

import com.meta.box.party.R;

public final class DialogFragmentInstalledApkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDesc1;
    @NonNull
    public final TextView tvIKnown;
    @NonNull
    public final TextView tvTitle;

    /**
     * Argument positions map one-to-one onto the fields. The four TextView parameters are easy to
     * swap, and bind passes them in the order desc, desc1, i_known, title.
     */
    private DialogFragmentInstalledApkBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.ivClose = imageView;
        this.tvDesc = textView;
        this.tvDesc1 = textView2;
        this.tvIKnown = textView3;
        this.tvTitle = textView4;
    }

    @NonNull
    public static DialogFragmentInstalledApkBinding bind(@NonNull View view) {
        // Lookup order is iv_close, tv_desc, tv_desc1, tv_i_known, tv_title, and missingId always
        // holds the ID of the lookup in progress. For a layout lacking only tv_i_known, the first
        // three succeed, tv_title is never searched, and the message names tv_i_known.
        int missingId = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (imageView != null) {
            missingId = R.id.tv_desc;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
            if (textView != null) {
                missingId = R.id.tv_desc1;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc1);
                if (textView2 != null) {
                    missingId = R.id.tv_i_known;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_i_known);
                    if (textView3 != null) {
                        missingId = R.id.tv_title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView4 != null) {
                            // The root must be a ConstraintLayout for this cast.
                            return new DialogFragmentInstalledApkBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DialogFragmentInstalledApkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFragmentInstalledApkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; attaching is handled
        // below.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_installed_apk, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, typed as ConstraintLayout.
        return this.rootView;
    }
}
