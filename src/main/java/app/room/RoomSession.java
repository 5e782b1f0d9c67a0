/*
 * Holds one room's state: its MgsRoomInfo, the callbacks listening to it, and an
 * MgsRoomEventListener built with it. updateRoomMember and updateMember keep the room's own member
 * list, or the parent room's, in step with joins and leaves, matched by openId. The notify methods
 * pass events to each registered callback in list order. close sends a final speaking change for
 * the room chat, clears roomInfo and reports the cleared state to the callbacks.
 */
package app.room;

import com.meta.biz.mgs.data.model.Member;
import com.meta.biz.mgs.data.model.MgsRoomInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import selmetra.MgsRoomCallback;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RoomSession {
    /**
     * Created in the constructor with this session. RoomEventRegistry.release unregisters it from
     * the event bus.
     */
    public MgsRoomEventListener listener;
    /**
     * Iterated directly by every notify method. Adding or removing a callback during a notify can
     * make the ArrayList iterator throw ConcurrentModificationException.
     */
    public final ArrayList<MgsRoomCallback> listeners;
    public final String roomId;
    /**
     * Null until set from outside, and null again after close. Every method here checks it before
     * use.
     */
    public MgsRoomInfo roomInfo = null;
    /**
     * Set to true only inside the notifyMemberList loop and never reset in this class.
     */
    public boolean channelExist = false;

    /** Read by the event listener as whether member changes are told to the callbacks. */
    public final boolean getActive() {
        return channelExist;
    }

    public RoomSession(String roomId) {
        this.roomId = roomId;
        this.listener = new MgsRoomEventListener(this);
        this.listeners = new ArrayList<>();
    }

    /**
     * Adds or removes data in the room's own member list, matched by openId. It returns true when
     * a join finds no match or a leave finds one, and false otherwise. Example: with list [A,B], a
     * leave for B finds index 1, removes B and returns true. A join for B returns false because B
     * is already there.
     */
    public final synchronized boolean updateRoomMember(Member data, boolean joined) {
        MgsRoomInfo mgsRoomInfo = this.roomInfo;
        Collection<Member> memberList = mgsRoomInfo == null ? null : mgsRoomInfo.getMemberList();
        // A missing or empty list is replaced by a new ArrayList so the add below has a list to go
        // into.
        if (memberList == null || memberList.isEmpty()) {
            MgsRoomInfo mgsRoomInfo2 = this.roomInfo;
            if (mgsRoomInfo2 != null) {
                mgsRoomInfo2.setMemberList(new ArrayList<>());
            }
        }
        MgsRoomInfo mgsRoomInfo3 = this.roomInfo;
        ArrayList<Member> memberList2;
        int foundIndex = -1;
        if (mgsRoomInfo3 != null && (memberList2 = mgsRoomInfo3.getMemberList()) != null) {
            int index = 0;
            // The scan does not stop at a match, so if openIds are duplicated, foundIndex ends on
            // the last one.
            for (Member member : memberList2) {
                int next = index + 1;
                // Guards the counter, which can only go negative past Integer.MAX_VALUE elements.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (Intrinsics.areEqual(member.getOpenId(), data.getOpenId())) {
                    foundIndex = index;
                }
                index = next;
            }
        }
        if (joined && foundIndex == -1) {
            MgsRoomInfo mgsRoomInfo4 = this.roomInfo;
            if (mgsRoomInfo4 != null) {
                ArrayList<Member> memberList4 = mgsRoomInfo4.getMemberList();
                if (memberList4 != null) {
                    memberList4.add(data);
                }
            }
            return true;
        }
        if (!joined && foundIndex != -1) {
            MgsRoomInfo mgsRoomInfo4 = this.roomInfo;
            if (mgsRoomInfo4 != null) {
                ArrayList<Member> memberList4 = mgsRoomInfo4.getMemberList();
                if (memberList4 != null) {
                    // remove(int) removes by position, here the index found in the scan.
                    memberList4.remove(foundIndex);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The room chat id can only be read while roomInfo is set, so onSpeakingChanged with true is
     * sent before roomInfo is cleared. notifyMemberList then gives each callback a null list.
     */
    public final void close() {
        MgsRoomInfo mgsRoomInfo = this.roomInfo;
        if (mgsRoomInfo != null) {
            String roomChatId = mgsRoomInfo.getRoomChatId();
            if (roomChatId != null) {
                notifyRoomChat(roomChatId, true);
            }
        }
        this.roomInfo = null;
        Iterator<MgsRoomCallback> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            MgsRoomCallback callback = iterator.next();
            // roomInfo was just set to null, so every callback receives null.
            callback.onRoomInfo(this.roomInfo);
        }
        notifyMemberList();
    }

    /**
     * close calls this with true for the room chat id.
     */
    public final void notifyRoomChat(String str, boolean z) {
        Iterator<MgsRoomCallback> it = this.listeners.iterator();
        while (it.hasNext()) {
            MgsRoomCallback mgsRoomCallback = it.next();
            mgsRoomCallback.onSpeakingChanged(str, z);
        }
    }

    /**
     * The list is worked out again for each callback. With no roomInfo, each callback gets null.
     */
    public final void notifyMemberList() {
        Iterator<MgsRoomCallback> it = this.listeners.iterator();
        while (it.hasNext()) {
            MgsRoomCallback mgsRoomCallback = it.next();
            // Because this is inside the loop, channelExist stays unchanged when there are no
            // callbacks.
            this.channelExist = true;
            Object[] objArr = new Object[1];
            MgsRoomInfo mgsRoomInfo = this.roomInfo;
            ArrayList<Member> list = null;
            MgsRoomInfo parentRoomInfo;
            ArrayList<Member> parentMembers;
            Integer num;
            if (mgsRoomInfo != null && (parentRoomInfo = mgsRoomInfo.getParentRoomInfo()) != null
                    && (parentMembers = parentRoomInfo.getMemberList()) != null) {
                num = Integer.valueOf(parentMembers.size());
            } else {
                num = null;
            }
            objArr[0] = num;
            timber.log.Timber.Forest.d("mgs_\u6210\u5458\u5217\u8868_room %s", objArr);
            // Members of the parent room take precedence over the room's own members
            MgsRoomInfo mgsRoomInfo2 = this.roomInfo;
            if ((mgsRoomInfo2 == null ? null : mgsRoomInfo2.getParentRoomInfo()) == null) {
                MgsRoomInfo mgsRoomInfo3 = this.roomInfo;
                if (mgsRoomInfo3 != null) {
                    list = mgsRoomInfo3.getMemberList();
                }
            } else {
                MgsRoomInfo mgsRoomInfo3 = this.roomInfo;
                if (mgsRoomInfo3 != null) {
                    MgsRoomInfo parentRoomInfo2 = mgsRoomInfo3.getParentRoomInfo();
                    if (parentRoomInfo2 != null) {
                        list = parentRoomInfo2.getMemberList();
                    }
                }
            }
            mgsRoomCallback.onMemberList(list);
        }
    }

    /**
     * Only fires onMemberJoin or onMemberLeave. The member lists themselves are changed by
     * updateRoomMember or updateMember.
     */
    public final void notifyMember(Member member, boolean joined) {
        for (MgsRoomCallback callback : this.listeners) {
            if (joined) {
                callback.onMemberJoin(member);
            } else {
                callback.onMemberLeave(member);
            }
        }
    }

    /**
     * Forwards a mute change for the given id to each callback's onMuteChanged.
     */
    public final void notifyChannelState(String str, boolean z) {
        Iterator<MgsRoomCallback> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMuteChanged(str, z);
        }
    }

    /**
     * Same join and leave bookkeeping as updateRoomMember, but it works on the parent room's
     * member list.
     */
    public final synchronized boolean updateMember(Member member, boolean joined) {
        MgsRoomInfo mgsRoomInfo = this.roomInfo;
        MgsRoomInfo parentRoomInfo;
        Collection<Member> memberList;
        if (mgsRoomInfo != null && (parentRoomInfo = mgsRoomInfo.getParentRoomInfo()) != null) {
            memberList = parentRoomInfo.getMemberList();
        } else {
            memberList = null;
        }
        // A missing or empty parent list is replaced by a new ArrayList. This step is skipped when
        // there is no parent room.
        if (memberList == null || memberList.isEmpty()) {
            MgsRoomInfo mgsRoomInfo2 = this.roomInfo;
            MgsRoomInfo parentInfo = mgsRoomInfo2 == null ? null : mgsRoomInfo2.getParentRoomInfo();
            if (parentInfo != null) {
                parentInfo.setMemberList(new ArrayList<>());
            }
        }
        MgsRoomInfo mgsRoomInfo3 = this.roomInfo;
        MgsRoomInfo parentRoomInfo3;
        ArrayList<Member> memberList2;
        int foundIndex = -1;
        if (mgsRoomInfo3 != null && (parentRoomInfo3 = mgsRoomInfo3.getParentRoomInfo()) != null
                && (memberList2 = parentRoomInfo3.getMemberList()) != null) {
            int index = 0;
            // As in updateRoomMember, the last match wins.
            for (Member existing : memberList2) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (Intrinsics.areEqual(existing.getOpenId(), member.getOpenId())) {
                    foundIndex = index;
                }
                index = next;
            }
        }
        if (joined && foundIndex == -1) {
            MgsRoomInfo mgsRoomInfo5 = this.roomInfo;
            if (mgsRoomInfo5 != null) {
                MgsRoomInfo parentRoomInfo5 = mgsRoomInfo5.getParentRoomInfo();
                if (parentRoomInfo5 != null) {
                    ArrayList<Member> memberList5 = parentRoomInfo5.getMemberList();
                    if (memberList5 != null) {
                        memberList5.add(member);
                    }
                }
            }
            return true;
        }
        if (!joined && foundIndex != -1) {
            MgsRoomInfo mgsRoomInfo4 = this.roomInfo;
            if (mgsRoomInfo4 != null) {
                MgsRoomInfo parentRoomInfo4 = mgsRoomInfo4.getParentRoomInfo();
                if (parentRoomInfo4 != null) {
                    ArrayList<Member> memberList4 = parentRoomInfo4.getMemberList();
                    if (memberList4 != null) {
                        // Example: with parent list [A,B,C], a leave for C finds index 2, removes
                        // C and returns true. A second leave for C finds -1 and returns false.
                        memberList4.remove(foundIndex);
                    }
                }
            }
            return true;
        }
        return false;
    }
}
