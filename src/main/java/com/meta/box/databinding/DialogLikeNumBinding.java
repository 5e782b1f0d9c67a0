/*
 * Binds the like-count dialog layout, whose root is a RelativeLayout, to five required views. Two
 * of them are plain View placeholders. inflate loads R.layout.dialog_like_num and passes the root
 * to bind. bind searches the ids in field order and stops with an exception at the first one not
 * found. Only when all five exist does it build the binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogLikeNumBinding implements ViewBinding {
    /**
     * Unlike a ConstraintLayout root, this root is a RelativeLayout, and getRoot returns it with
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so a widget of any class with this id satisfies the lookup. The same
     * holds for viewPlaceholder.
     */
    @NonNull
    public final View dialogPlaceholder;

    @NonNull
    public final LinearLayout rlDialogLikeNum;

    @NonNull
    public final TextView tvLikeNumIKnow;

    @NonNull
    public final TextView tvLikeNumText;

    @NonNull
    public final View viewPlaceholder;

    /**
     * Private: only bind constructs this, after every lookup returned non-null.
     */
    private DialogLikeNumBinding(@NonNull RelativeLayout rootView,
            @NonNull View dialogPlaceholder, @NonNull LinearLayout rlDialogLikeNum,
            @NonNull TextView tvLikeNumIKnow, @NonNull TextView tvLikeNumText,
            @NonNull View viewPlaceholder) {
        this.rootView = rootView;
        this.dialogPlaceholder = dialogPlaceholder;
        this.rlDialogLikeNum = rlDialogLikeNum;
        this.tvLikeNumIKnow = tvLikeNumIKnow;
        this.tvLikeNumText = tvLikeNumText;
        this.viewPlaceholder = viewPlaceholder;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLikeNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLikeNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its LayoutParams, and attaching is done by the check below.
        // That check needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_like_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLikeNumBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // For example, if dialog_placeholder and rl_dialog_like_num are found but
        // tv_like_num_i_know is not, the block exits at the third check, and the message names
        // tv_like_num_i_know.
        missingId: {
            id = R.id.dialog_placeholder;
            View dialogPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (dialogPlaceholder == null) {
                break missingId;
            }

            id = R.id.rl_dialog_like_num;
            LinearLayout rlDialogLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (rlDialogLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_like_num_i_know;
            TextView tvLikeNumIKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNumIKnow == null) {
                break missingId;
            }

            id = R.id.tv_like_num_text;
            TextView tvLikeNumText = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNumText == null) {
                break missingId;
            }

            id = R.id.view_placeholder;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. Any other root type throws
            // ClassCastException here.
            return new DialogLikeNumBinding((RelativeLayout) rootView, dialogPlaceholder,
                    rlDialogLikeNum, tvLikeNumIKnow, tvLikeNumText, viewPlaceholder);
        }
        // Resolves the id of the first missing view to its resource name, so the error names the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
