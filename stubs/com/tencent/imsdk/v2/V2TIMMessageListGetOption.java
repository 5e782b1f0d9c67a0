// Stand-in for the Tencent IM SDK (V2TIM), which cannot be had here: which page of a conversation's history to read.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;

    private String userID;
    private String groupID;
    private int count;
    private int getType = V2TIM_GET_CLOUD_OLDER_MSG;
    private V2TIMMessage lastMsg;

    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String groupID) { this.groupID = groupID; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getGetType() { return getType; }
    public void setGetType(int getType) { this.getType = getType; }
    public V2TIMMessage getLastMsg() { return lastMsg; }
    public void setLastMsg(V2TIMMessage lastMsg) { this.lastMsg = lastMsg; }
}
