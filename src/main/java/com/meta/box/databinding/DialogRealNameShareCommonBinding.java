package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meta.box.party.R;

/**
 * Binding for dialog_real_name_share_common: the views it holds, looked up by id.
 */
public final class DialogRealNameShareCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDialog;

    @NonNull
    public final LinearLayout llShareWX;

    @NonNull
    public final LinearLayout llShareQQ;

    @NonNull
    public final ImageView ivShareClose;

    private DialogRealNameShareCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDialog, @NonNull LinearLayout llShareWX, @NonNull LinearLayout llShareQQ, @NonNull ImageView ivShareClose) {
        this.rootView = rootView;
        this.clDialog = clDialog;
        this.llShareWX = llShareWX;
        this.llShareQQ = llShareQQ;
        this.ivShareClose = ivShareClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRealNameShareCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameShareCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_real_name_share_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRealNameShareCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clDialog;
            ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
            if (clDialog == null) {
                break missingId;
            }

            id = R.id.llShareWX;
            LinearLayout llShareWX = ViewBindings.findChildViewById(rootView, id);
            if (llShareWX == null) {
                break missingId;
            }

            id = R.id.llShareQQ;
            LinearLayout llShareQQ = ViewBindings.findChildViewById(rootView, id);
            if (llShareQQ == null) {
                break missingId;
            }

            id = R.id.ivShareClose;
            ImageView ivShareClose = ViewBindings.findChildViewById(rootView, id);
            if (ivShareClose == null) {
                break missingId;
            }

            return new DialogRealNameShareCommonBinding((ConstraintLayout) rootView, clDialog, llShareWX, llShareQQ, ivShareClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
