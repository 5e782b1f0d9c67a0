package com.meta.box.data.model.im;

import com.ly123.tes.mgs.quavonia.model.Conversation;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One change to a conversation: its kind, the conversation it is in, and the result (a Boolean
 * for remove/top/clear/delete, the unread count, or the updated user), with an optional extra.
 */
public final class ImUpdate {
    private final ImUpdateType updateType;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final Object data;
    private final Object extra;

    public ImUpdate(ImUpdateType updateType, Conversation.ConversationType conversationType, String targetId, Object data, Object extra) {
        this.updateType = updateType;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.data = data;
        this.extra = extra;
    }

    public ImUpdate(ImUpdateType updateType, Conversation.ConversationType conversationType, String targetId, Object data) {
        this(updateType, conversationType, targetId, data, null);
    }

    /** The form a Kotlin default argument gives: bit 16 of the mask leaves out the extra. */
    public ImUpdate(ImUpdateType updateType, Conversation.ConversationType conversationType, String targetId, Object data, Object extra, int mask, DefaultConstructorMarker marker) {
        this(updateType, conversationType, targetId, data, (mask & 16) != 0 ? null : extra);
    }

    public ImUpdateType getUpdateType() { return updateType; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public Object getData() { return data; }
    public Object getExtra() { return extra; }
}
