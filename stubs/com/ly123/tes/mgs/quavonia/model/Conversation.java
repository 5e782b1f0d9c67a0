// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) conversation model, which cannot be had
// here: a conversation of a type with one target, holding its messages in memory, oldest first.
package com.ly123.tes.mgs.quavonia.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    public enum ConversationType { PRIVATE, GROUP, CHATROOM, SYSTEM }

    private final ConversationType conversationType;
    private final String targetId;
    private final List<Message> messages = new ArrayList<>();
    private boolean top;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }

    public synchronized void addMessage(Message message) { messages.add(message); }

    public synchronized boolean removeMessage(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageId().equals(messageId)) {
                messages.remove(i);
                return true;
            }
        }
        return false;
    }

    public synchronized List<Message> getMessages() { return new ArrayList<>(messages); }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (Message message : messages) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && message.getReceivedStatus() == Message.ReceivedStatus.UNREAD) count++;
        }
        return count;
    }
}
