// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) typing-status model, which cannot be had
// here: who is typing, what kind of message, and since when.
package com.ly123.tes.mgs.quavonia.model;

public class TypingStatus {
    private final String userId;
    private final Message.MessageType messageType;
    private final long sentTime;

    public TypingStatus(String userId, Message.MessageType messageType, long sentTime) {
        this.userId = userId;
        this.messageType = messageType;
        this.sentTime = sentTime;
    }

    public String getUserId() { return userId; }
    public Message.MessageType getMessageType() { return messageType; }
    public long getSentTime() { return sentTime; }
}
