// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) message model, which cannot be had here:
// one message of a conversation, with its ids, direction, send state, time and content.
package com.ly123.tes.mgs.quavonia.model;

public class Message {

    public enum MessageType { TXT, IMAGE, UNKNOWN }

    public enum MessageDirection { SEND, RECEIVE }

    public enum SentStatus { SENDING, FAILED, SENT, READ }

    public enum ReceivedStatus { UNREAD, READ }

    private String messageId;
    private String targetId;
    private String senderUserId;
    private Conversation.ConversationType conversationType;
    private MessageType messageType = MessageType.UNKNOWN;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private SentStatus sentStatus = SentStatus.SENDING;
    private ReceivedStatus receivedStatus = ReceivedStatus.UNREAD;
    private long sentTime;
    private MessageContent content;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.sentTime = System.currentTimeMillis();
        message.messageId = java.util.UUID.randomUUID().toString();
        return message;
    }

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType conversationType) { this.conversationType = conversationType; }
    public MessageType getMessageType() { return messageType; }
    public void setMessageType(MessageType messageType) { this.messageType = messageType; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public ReceivedStatus getReceivedStatus() { return receivedStatus; }
    public void setReceivedStatus(ReceivedStatus receivedStatus) { this.receivedStatus = receivedStatus; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public MessageContent getContent() { return content; }
    public void setContent(MessageContent content) { this.content = content; }

    /** The sender's user info as carried by the content. */
    public UserInfo getUserInfo() { return content == null ? null : content.getUserInfo(); }

    @Override
    public String toString() {
        return "Message{id=" + messageId + ", target=" + targetId + ", type=" + messageType
                + ", direction=" + messageDirection + ", status=" + sentStatus + ", time=" + sentTime + "}";
    }
}
