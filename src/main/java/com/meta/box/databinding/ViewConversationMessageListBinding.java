/*
 * Exposes a layout that consists only of a FrameLayout root, with no child views to resolve. bind
 * checks the root for null and casts it. The inflate overloads inflate the layout, attach it to a
 * parent only on request, and delegate to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meta.box.party.R;

import java.util.Objects;

public final class ViewConversationMessageListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewConversationMessageListBinding(@NonNull FrameLayout root) {
        this.rootView = root;
    }

    @NonNull
    public static ViewConversationMessageListBinding bind(@NonNull View root) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // FrameLayout then fails the cast with ClassCastException.
        Objects.requireNonNull(root, "rootView");
        return new ViewConversationMessageListBinding((FrameLayout) root);
    }

    @NonNull
    public static ViewConversationMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConversationMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.view_conversation_message_list, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
