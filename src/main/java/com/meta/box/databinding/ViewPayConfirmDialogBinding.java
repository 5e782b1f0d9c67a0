/*
 * Binds the pay confirm dialog layout: a ConstraintLayout root holding a close image, the ll
 * container, and text views for title, balance, amount needed and confirm. inflate builds the view
 * tree and hands it to bind. bind looks up the six children in a fixed order and builds the object
 * only when all of them exist. Fields are final and assigned once, so the references stay tied to
 * the one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewPayConfirmDialogBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it typed as ConstraintLayout so callers
     * need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvNeedPay;
    @NonNull
    public final TextView tvTitle;

    private ViewPayConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout ll, @NonNull TextView tvBalance, @NonNull TextView tvConfirm, @NonNull TextView tvNeedPay, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ll = ll;
        this.tvBalance = tvBalance;
        this.tvConfirm = tvConfirm;
        this.tvNeedPay = tvNeedPay;
        this.tvTitle = tvTitle;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    @NonNull
    public static ViewPayConfirmDialogBinding bind(@NonNull View rootView) {
        // Each step sets i before its lookup, so the thrown message reports the ID that failed; if
        // tvBalance and tvConfirm exist but tvNeedPay does not, the message names tvNeedPay and
        // tvTitle is never searched.
        int i = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose != null) {
            i = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
            if (ll != null) {
                i = R.id.tvBalance;
                TextView tvBalance = ViewBindings.findChildViewById(rootView, R.id.tvBalance);
                if (tvBalance != null) {
                    i = R.id.tvConfirm;
                    TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
                    if (tvConfirm != null) {
                        i = R.id.tvNeedPay;
                        TextView tvNeedPay = ViewBindings.findChildViewById(rootView, R.id.tvNeedPay);
                        if (tvNeedPay != null) {
                            i = R.id.tvTitle;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The cast throws ClassCastException if the passed root is not a
                                // ConstraintLayout, even when all children were found.
                                return new ViewPayConfirmDialogBinding((ConstraintLayout) rootView, ivClose, ll, tvBalance, tvConfirm, tvNeedPay, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
    @NonNull
    public static ViewPayConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ViewPayConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pay_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
