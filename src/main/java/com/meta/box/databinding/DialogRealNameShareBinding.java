package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.meta.box.party.R;
import com.meta.box.ui.realname.ShareView;

/**
 * Binding for dialog_real_name_share: the views it holds, looked up by id.
 */
public final class DialogRealNameShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clShareDialog;

    @NonNull
    public final ShareView shareView;

    private DialogRealNameShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clShareDialog, @NonNull ShareView shareView) {
        this.rootView = rootView;
        this.clShareDialog = clShareDialog;
        this.shareView = shareView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRealNameShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRealNameShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_real_name_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRealNameShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clShareDialog;
            ConstraintLayout clShareDialog = ViewBindings.findChildViewById(rootView, id);
            if (clShareDialog == null) {
                break missingId;
            }

            id = R.id.shareView;
            ShareView shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            return new DialogRealNameShareBinding((ConstraintLayout) rootView, clShareDialog, shareView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
