// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: creates, sends, reads, finds, marks
// and deletes the messages of the in-process IM (V2TIMManager) for the logged-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager im;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager im) {
        this.im = im;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data));
    }

    /**
     * Sends to a user (receiver) or a group (groupID). An online-only message (typing and the like) is
     * not stored; it reaches only a receiver that is logged in here.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String user = im.getLoginUser();
        message.msgID = UUID.randomUUID().toString();
        if (user == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return message.msgID;
        }
        if ((receiver == null || receiver.isEmpty()) == (groupID == null || groupID.isEmpty())) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "one of receiver and groupID is needed");
            return message.msgID;
        }
        message.sender = user;
        message.receiver = groupID == null || groupID.isEmpty() ? receiver : null;
        message.groupID = groupID == null || groupID.isEmpty() ? null : groupID;
        message.timestamp = im.getServerTime();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (!onlineUserOnly) {
            synchronized (im) {
                im.messages.add(message);
            }
        }
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        if (!onlineUserOnly) im.getConversationManager().notifyChanged();
        if (user.equals(message.receiver)) {
            for (V2TIMAdvancedMsgListener listener : listeners) listener.onRecvNewMessage(message);
        }
        return message.msgID;
    }

    /** Keeps a message in the logged-in user's local storage only, as sent by sender in the chat with userID. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        String user = im.getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        message.msgID = UUID.randomUUID().toString();
        message.sender = sender;
        message.receiver = userID.equals(sender) ? user : userID;
        message.localOwner = user;
        message.timestamp = im.getServerTime();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        synchronized (im) {
            im.messages.add(message);
        }
        if (callback != null) callback.onSuccess(message);
        im.getConversationManager().notifyChanged();
        return message.msgID;
    }

    /** Keeps a message in the logged-in user's local storage only, as sent by sender in the group. */
    public String insertGroupMessageToLocalStorage(V2TIMMessage message, String groupID, String sender,
                                                   V2TIMValueCallback<V2TIMMessage> callback) {
        String user = im.getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        message.msgID = UUID.randomUUID().toString();
        message.sender = sender;
        message.groupID = groupID;
        message.localOwner = user;
        message.timestamp = im.getServerTime();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        synchronized (im) {
            im.messages.add(message);
        }
        if (callback != null) callback.onSuccess(message);
        im.getConversationManager().notifyChanged();
        return message.msgID;
    }

    /** A page of a conversation's history, newest first; with lastMsg, only messages older than it. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = im.getLoginUser();
        if (user == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String conversationID = option.getGroupID() != null ? "group_" + option.getGroupID() : "c2c_" + option.getUserID();
        List<V2TIMMessage> list = conversationMessages(user, conversationID);
        V2TIMMessage last = option.getLastMsg();
        int end = list.size();
        if (last != null) {
            int index = list.indexOf(last);
            if (index >= 0) end = index;
        }
        boolean newer = option.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
                || option.getGetType() == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG;
        List<V2TIMMessage> page;
        if (newer) {
            int start = last == null ? 0 : Math.min(list.size(), end + 1);
            page = new ArrayList<>(list.subList(start, Math.min(list.size(), start + option.getCount())));
        } else {
            page = new ArrayList<>(list.subList(Math.max(0, end - option.getCount()), end));
            Collections.reverse(page);
        }
        callback.onSuccess(page);
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = im.getLoginUser();
        List<V2TIMMessage> found = new ArrayList<>();
        synchronized (im) {
            for (V2TIMMessage message : im.messages) {
                if (messageIDList.contains(message.msgID) && visibleTo(user, message)) found.add(message);
            }
        }
        callback.onSuccess(found);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markAsRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markAsRead("group_" + groupID, callback);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String user = im.getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (im) {
            Set<String> deleted = V2TIMManager.members(im.deletedBy, user);
            for (V2TIMMessage message : messages) deleted.add(message.msgID);
        }
        if (callback != null) callback.onSuccess();
        im.getConversationManager().notifyChanged();
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clear("c2c_" + userID, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clear("group_" + groupID, callback);
    }

    private void markAsRead(String conversationID, V2TIMCallback callback) {
        String user = im.getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (im) {
            Set<String> read = V2TIMManager.members(im.readBy, user);
            for (V2TIMMessage message : conversationMessages(user, conversationID)) read.add(message.msgID);
        }
        if (callback != null) callback.onSuccess();
        im.getConversationManager().notifyChanged();
    }

    private void clear(String conversationID, V2TIMCallback callback) {
        String user = im.getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (im) {
            Set<String> deleted = V2TIMManager.members(im.deletedBy, user);
            for (V2TIMMessage message : conversationMessages(user, conversationID)) deleted.add(message.msgID);
        }
        if (callback != null) callback.onSuccess();
        im.getConversationManager().notifyChanged();
    }

    boolean visibleTo(String user, V2TIMMessage message) {
        if (user == null) return false;
        if (message.localOwner != null && !message.localOwner.equals(user)) return false;
        if (V2TIMManager.members(im.deletedBy, user).contains(message.msgID)) return false;
        if (message.groupID != null) {
            return user.equals(message.sender) || V2TIMManager.members(im.groupMembers, message.groupID).contains(user);
        }
        return user.equals(message.sender) || user.equals(message.receiver);
    }

    /** The conversation a message belongs to, as the user sees it. */
    static String conversationID(String user, V2TIMMessage message) {
        if (message.groupID != null) return "group_" + message.groupID;
        return "c2c_" + (user.equals(message.sender) ? message.receiver : message.sender);
    }

    /** The user's messages of one conversation, oldest first. */
    List<V2TIMMessage> conversationMessages(String user, String conversationID) {
        List<V2TIMMessage> list = new ArrayList<>();
        synchronized (im) {
            for (V2TIMMessage message : im.messages) {
                if (visibleTo(user, message) && conversationID.equals(conversationID(user, message))) list.add(message);
            }
        }
        return list;
    }
}
