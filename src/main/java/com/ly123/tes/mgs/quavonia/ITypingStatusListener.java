package com.ly123.tes.mgs.quavonia;

import com.ly123.tes.mgs.quavonia.model.Conversation;
import com.ly123.tes.mgs.quavonia.model.TypingStatus;

import java.util.Collection;

/** Told who is typing in a conversation; an empty set means no one is. */
public interface ITypingStatusListener {
    void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
}
