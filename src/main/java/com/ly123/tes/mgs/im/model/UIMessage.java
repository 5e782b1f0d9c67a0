package com.ly123.tes.mgs.im.model;

import com.ly123.tes.mgs.quavonia.model.Message;
import com.ly123.tes.mgs.quavonia.model.MessageContent;
import com.ly123.tes.mgs.quavonia.model.UserInfo;

/**
 * One row of the chat list: the IM message it shows, plus the upload progress of its media.
 * Send state and time are the message's own, so a row updated after sending updates the message.
 */
public class UIMessage {
    private final Message message;
    private int progress;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public String getMessageId() {
        return message.getMessageId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public UserInfo getUserInfo() {
        return message.getUserInfo();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public Message.SentStatus getSentStatus() {
        return message.getSentStatus();
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        message.setSentStatus(sentStatus);
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public void setSentTime(long sentTime) {
        message.setSentTime(sentTime);
    }

    /** Upload progress of an image message, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
