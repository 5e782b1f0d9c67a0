package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meta.box.party.R;

/**
 * Binding for dialog_real_name_exit: the views it holds, looked up by id.
 */
public final class DialogRealNameExitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRealNameState;

    @NonNull
    public final AppCompatTextView tvRealNameTitle;

    @NonNull
    public final TextView tvRealNameContent;

    @NonNull
    public final TextView tvRealNameDetail;

    @NonNull
    public final TextView tvRealNameLeft;

    @NonNull
    public final TextView tvRealNameRight;

    private DialogRealNameExitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRealNameState, @NonNull AppCompatTextView tvRealNameTitle, @NonNull TextView tvRealNameContent, @NonNull TextView tvRealNameDetail, @NonNull TextView tvRealNameLeft, @NonNull TextView tvRealNameRight) {
        this.rootView = rootView;
        this.ivRealNameState = ivRealNameState;
        this.tvRealNameTitle = tvRealNameTitle;
        this.tvRealNameContent = tvRealNameContent;
        this.tvRealNameDetail = tvRealNameDetail;
        this.tvRealNameLeft = tvRealNameLeft;
        this.tvRealNameRight = tvRealNameRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRealNameExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_real_name_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRealNameExitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivRealNameState;
            ImageView ivRealNameState = ViewBindings.findChildViewById(rootView, id);
            if (ivRealNameState == null) {
                break missingId;
            }

            id = R.id.tvRealNameTitle;
            AppCompatTextView tvRealNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRealNameTitle == null) {
                break missingId;
            }

            id = R.id.tvRealNameContent;
            TextView tvRealNameContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRealNameContent == null) {
                break missingId;
            }

            id = R.id.tvRealNameDetail;
            TextView tvRealNameDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvRealNameDetail == null) {
                break missingId;
            }

            id = R.id.tvRealNameLeft;
            TextView tvRealNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvRealNameLeft == null) {
                break missingId;
            }

            id = R.id.tvRealNameRight;
            TextView tvRealNameRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRealNameRight == null) {
                break missingId;
            }

            return new DialogRealNameExitBinding((ConstraintLayout) rootView, ivRealNameState, tvRealNameTitle, tvRealNameContent, tvRealNameDetail, tvRealNameLeft, tvRealNameRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
