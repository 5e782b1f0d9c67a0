/*
 * Carries a list of FriendInfo for an update event; the constructor passes the list through i_2.f
 * and keeps that same reference, which the getter returns.
 */
package com.meta.box.data.model.event;

import com.meta.box.biz.friend.model.FriendInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FriendListUpdateEvent {
    private final List<FriendInfo> newFriendList;

    public FriendListUpdateEvent(List<FriendInfo> newFriendList) {
        Intrinsics.checkNotNullParameter(newFriendList, "newFriendList");
        this.newFriendList = newFriendList;
    }

    public final List<FriendInfo> getNewFriendList() {
        return this.newFriendList;
    }
}
