// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: one message of the in-process IM
// (V2TIMManager), with its sender, its receiver (a user or a group), its body and its send/read state.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    String msgID;
    String sender;
    String receiver;
    String groupID;
    long timestamp;
    int status = V2TIM_MSG_STATUS_SENDING;
    /** Set for a message kept only in the local storage of this user. */
    String localOwner;
    final int elemType;
    final V2TIMCustomElem customElem;
    private boolean excludedFromUnreadCount;
    private boolean excludedFromLastMessage;

    V2TIMMessage(int elemType, V2TIMCustomElem customElem) {
        this.elemType = elemType;
        this.customElem = customElem;
    }

    public String getMsgID() { return msgID; }

    public String getSender() { return sender; }

    /** The other user of a one-to-one message, as seen by the logged-in user; null for a group message. */
    public String getUserID() {
        if (groupID != null) return null;
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() { return groupID; }

    /** Seconds since the epoch, as the server stamped it. */
    public long getTimestamp() { return timestamp; }

    public int getStatus() { return status; }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** Whether the logged-in user has read it (own messages count as read). */
    public boolean isRead() {
        return isSelf() || V2TIMManager.getInstance().isReadBy(V2TIMManager.getInstance().getLoginUser(), this);
    }

    /** Whether the receiver of a one-to-one message has read it. */
    public boolean isPeerRead() { return receiver != null && V2TIMManager.getInstance().isReadBy(receiver, this); }

    public int getElemType() { return elemType; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    public boolean isExcludedFromUnreadCount() { return excludedFromUnreadCount; }

    public void setExcludedFromUnreadCount(boolean excluded) { this.excludedFromUnreadCount = excluded; }

    public boolean isExcludedFromLastMessage() { return excludedFromLastMessage; }

    public void setExcludedFromLastMessage(boolean excluded) { this.excludedFromLastMessage = excluded; }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", receiver=" + receiver + ", groupID=" + groupID
                + ", elemType=" + elemType + ", status=" + status + "}";
    }
}
