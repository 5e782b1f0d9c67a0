/*
 * Binds the view_keep_pay_land layout, keeping its LinearLayout root, a cancel ImageView and a
 * TextView found under tv_keep_pay. The inflate overloads build the layout detached, attach it
 * when asked, and pass its root to bind. bind throws a NullPointerException naming the first of
 * the two IDs it cannot find.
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

public final class ViewMivoTraLandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    /**
     * Looked up by tv_keep_pay, not by an ID matching this field's name.
     */
    @NonNull
    public final TextView tvMivoTra;

    private ViewMivoTraLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
            @NonNull TextView tvMivoTra) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.tvMivoTra = tvMivoTra;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMivoTraLandBinding bind(@NonNull View view) {
        int id;
        // If cancel_button is missing, the block is left at once and tv_keep_pay is not searched.
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tv_keep_pay;
            TextView tvMivoTra = ViewBindings.findChildViewById(view, id);
            if (tvMivoTra == null) {
                break missingId;
            }

            return new ViewMivoTraLandBinding((LinearLayout) view, cancelButton, tvMivoTra);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMivoTraLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMivoTraLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is view_keep_pay_land, whose name differs from this class's name.
        // Attaching stays with the addView below.
        View root = inflater.inflate(R.layout.view_keep_pay_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
