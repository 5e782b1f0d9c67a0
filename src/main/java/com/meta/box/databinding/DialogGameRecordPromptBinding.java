/*
 * Binds the record prompt dialog layout to its single required image view. inflate loads
 * R.layout.dialog_game_record_prompt and hands the root to bind, which returns the binding or
 * throws when the view is absent. The root must be a ConstraintLayout for the cast in bind to
 * succeed.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogGameRecordPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRecordPrompt;

    /**
     * Reached only from bind after ivRecordPrompt was found, so neither field is null.
     */
    private DialogGameRecordPromptBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRecordPrompt) {
        this.rootView = rootView;
        this.ivRecordPrompt = ivRecordPrompt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGameRecordPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameRecordPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching happens on the next line, and it needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_game_record_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameRecordPromptBinding bind(@NonNull View rootView) {
        // With one lookup there is no labeled block, so the error path names R.id.ivRecordPrompt
        // directly.
        ImageView ivRecordPrompt = ViewBindings.findChildViewById(rootView, R.id.ivRecordPrompt);
        if (ivRecordPrompt == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivRecordPrompt);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new DialogGameRecordPromptBinding((ConstraintLayout) rootView, ivRecordPrompt);
    }
}
