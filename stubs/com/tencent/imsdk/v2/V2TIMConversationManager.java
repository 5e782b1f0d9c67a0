// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: the logged-in user's conversations
// in the in-process IM (V2TIMManager), pinned first, then the latest message first.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final V2TIMManager im;
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager(V2TIMManager im) {
        this.im = im;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Conversations from index nextSeq on, count at most; the next page starts at the returned seq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = conversations(im.getLoginUser());
        int start = (int) Math.min(all.size(), Math.max(0, nextSeq));
        int end = Math.min(all.size(), start + Math.max(0, count));
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(start, end)), end, end >= all.size()));
    }

    /** Answered later, on the main thread, as the SDK answers. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        for (V2TIMConversation conversation : conversations(im.getLoginUser())) {
            if (conversation.getConversationID().equals(conversationID)) {
                main.post(() -> callback.onSuccess(conversation));
                return;
            }
        }
        boolean group = conversationID.startsWith("group_");
        String id = conversationID.substring(conversationID.indexOf('_') + 1);
        V2TIMConversation empty = new V2TIMConversation(conversationID, group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                group ? null : id, group ? id : null, 0, null, isPinned(im.getLoginUser(), conversationID));
        main.post(() -> callback.onSuccess(empty));
    }

    /** Removes the conversation and its messages for the logged-in user. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String user = im.getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (im) {
            Set<String> deleted = V2TIMManager.members(im.deletedBy, user);
            for (V2TIMMessage message : V2TIMManager.getMessageManager().conversationMessages(user, conversationID)) {
                deleted.add(message.msgID);
            }
            V2TIMManager.members(im.pinnedBy, user).remove(conversationID);
        }
        if (callback != null) callback.onSuccess();
        notifyChanged();
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String user = im.getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (im) {
            if (isPinned) V2TIMManager.members(im.pinnedBy, user).add(conversationID);
            else V2TIMManager.members(im.pinnedBy, user).remove(conversationID);
        }
        if (callback != null) callback.onSuccess();
        notifyChanged();
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        callback.onSuccess(totalUnread(im.getLoginUser()));
    }

    void notifyChanged() {
        String user = im.getLoginUser();
        if (user == null) return;
        List<V2TIMConversation> conversations = conversations(user);
        for (V2TIMConversationListener listener : listeners) {
            listener.onConversationChanged(conversations);
            listener.onTotalUnreadMessageCountChanged(totalUnread(user));
        }
    }

    private boolean isPinned(String user, String conversationID) {
        synchronized (im) {
            return user != null && V2TIMManager.members(im.pinnedBy, user).contains(conversationID);
        }
    }

    private long totalUnread(String user) {
        long total = 0;
        for (V2TIMConversation conversation : conversations(user)) total += conversation.getUnreadCount();
        return total;
    }

    private List<V2TIMConversation> conversations(String user) {
        List<V2TIMConversation> result = new ArrayList<>();
        if (user == null) return result;
        Map<String, List<V2TIMMessage>> byConversation = new LinkedHashMap<>();
        V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();
        synchronized (im) {
            for (V2TIMMessage message : im.messages) {
                if (!messageManager.visibleTo(user, message)) continue;
                String id = V2TIMMessageManager.conversationID(user, message);
                List<V2TIMMessage> list = byConversation.get(id);
                if (list == null) {
                    list = new ArrayList<>();
                    byConversation.put(id, list);
                }
                list.add(message);
            }
            for (Map.Entry<String, List<V2TIMMessage>> entry : byConversation.entrySet()) {
                V2TIMMessage last = null;
                int unread = 0;
                for (V2TIMMessage message : entry.getValue()) {
                    if (!message.isExcludedFromLastMessage()) last = message;
                    if (!message.isExcludedFromUnreadCount() && !user.equals(message.sender)
                            && !V2TIMManager.members(im.readBy, user).contains(message.msgID)) unread++;
                }
                V2TIMMessage first = entry.getValue().get(0);
                boolean group = first.groupID != null;
                String id = entry.getKey().substring(entry.getKey().indexOf('_') + 1);
                result.add(new V2TIMConversation(entry.getKey(), group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                        group ? null : id, group ? id : null, unread, last, isPinned(user, entry.getKey())));
            }
        }
        result.sort((a, b) -> {
            if (a.isPinned() != b.isPinned()) return a.isPinned() ? -1 : 1;
            long ta = a.getLastMessage() == null ? 0 : a.getLastMessage().getTimestamp();
            long tb = b.getLastMessage() == null ? 0 : b.getLastMessage().getTimestamp();
            return Long.compare(tb, ta);
        });
        return result;
    }
}
