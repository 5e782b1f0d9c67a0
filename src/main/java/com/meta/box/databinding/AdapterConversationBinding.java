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
 * Binds adapter_conversation, one chat-list row: avatar, name, last message, its time and the
 * unread badge, all required.
 */
public final class AdapterConversationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivUserAvatar;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvMessageContent;
    @NonNull
    public final TextView tvMessageTime;
    @NonNull
    public final AppCompatTextView tvUnRead;

    private AdapterConversationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserAvatar, @NonNull TextView tvUserName,
        @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime, @NonNull AppCompatTextView tvUnRead) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.tvUserName = tvUserName;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageTime = tvMessageTime;
        this.tvUnRead = tvUnRead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterConversationBinding bind(@NonNull View view) {
        int id = R.id.iv_user_avatar;
        ImageView ivUserAvatar = ViewBindings.findChildViewById(view, id);
        if (ivUserAvatar != null) {
            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(view, id);
            if (tvUserName != null) {
                id = R.id.tv_message_content;
                TextView tvMessageContent = ViewBindings.findChildViewById(view, id);
                if (tvMessageContent != null) {
                    id = R.id.tv_message_time;
                    TextView tvMessageTime = ViewBindings.findChildViewById(view, id);
                    if (tvMessageTime != null) {
                        id = R.id.tv_un_read;
                        AppCompatTextView tvUnRead = ViewBindings.findChildViewById(view, id);
                        if (tvUnRead != null) {
                            return new AdapterConversationBinding((ConstraintLayout) view, ivUserAvatar, tvUserName, tvMessageContent, tvMessageTime, tvUnRead);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AdapterConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
