/*
 * Binds the view_keep_pay layout: a LinearLayout root holding an ImageView stored as cancelButton
 * and the TextView with id tv_keep_pay stored as tvMivoTra. Both inflate methods end in bind,
 * which resolves the two children in order and constructs the binding only when both exist.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewMivoTraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final TextView tvMivoTra;

    private ViewMivoTraBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
            @NonNull TextView tvMivoTra) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.tvMivoTra = tvMivoTra;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMivoTraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMivoTraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource names differ from the class and field names: the layout is view_keep_pay,
        // and tvMivoTra is found by tv_keep_pay. Inflation never attaches by itself. Attaching,
        // when asked, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_keep_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMivoTraBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tv_keep_pay;
            TextView tvMivoTra = ViewBindings.findChildViewById(rootView, id);
            if (tvMivoTra == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children were found. A root of
            // another type throws ClassCastException.
            return new ViewMivoTraBinding((LinearLayout) rootView, cancelButton, tvMivoTra);
        }
        // id holds whichever lookup failed first, and cancel_button is checked before tv_keep_pay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
