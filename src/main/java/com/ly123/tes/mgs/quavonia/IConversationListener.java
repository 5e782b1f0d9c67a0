package com.ly123.tes.mgs.quavonia;

/** Told when a conversation is added or changes. */
public interface IConversationListener {
    void onConversationChanged();
}
