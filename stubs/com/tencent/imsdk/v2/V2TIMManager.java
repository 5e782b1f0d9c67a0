// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: an in-process IM service. It keeps
// every message sent through it (one store for all users, as the server would), the groups users have
// joined, and per user what was read, deleted and pinned. Login succeeds for any user id with a
// non-empty signature once the SDK is initialised; a message for the logged-in user is delivered to the
// message listeners at once. Callbacks are answered on the calling thread, a single conversation's
// (V2TIMConversationManager.getConversation) later on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();

    private int sdkAppID;
    private boolean initialized;
    private String loginUser;

    // The service's data, for every user.
    final List<V2TIMMessage> messages = new ArrayList<>();
    final Map<String, Set<String>> groupMembers = new HashMap<>();
    final Map<String, Set<String>> readBy = new HashMap<>();
    final Map<String, Set<String>> deletedBy = new HashMap<>();
    final Map<String, Set<String>> pinnedBy = new HashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.sdkAppID = sdkAppID;
        this.initialized = true;
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (!initialized) {
                if (callback != null) callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not init");
                return;
            }
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                for (V2TIMSDKListener listener : sdkListeners) listener.onConnectFailed(ERR_INVALID_PARAMETERS, "invalid userID or userSig");
                if (callback != null) callback.onError(ERR_INVALID_PARAMETERS, "invalid userID or userSig");
                return;
            }
            loginUser = userID;
        }
        for (V2TIMSDKListener listener : sdkListeners) listener.onConnecting();
        for (V2TIMSDKListener listener : sdkListeners) listener.onConnectSuccess();
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        if (callback != null) callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** Seconds since the epoch on the service's clock (this machine's). */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            members(groupMembers, groupID).add(user);
        }
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = getLoginUser();
        synchronized (this) {
            if (user != null) members(groupMembers, groupID).remove(user);
        }
        if (callback != null) callback.onSuccess();
    }

    synchronized boolean isReadBy(String user, V2TIMMessage message) {
        return user != null && members(readBy, user).contains(message.msgID);
    }

    static Set<String> members(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) {
            set = new HashSet<>();
            map.put(key, set);
        }
        return set;
    }
}
