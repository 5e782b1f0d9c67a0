/*
 * Keeps a RoomSession's room and member state in step with events delivered over HermesEventBus.
 * Game notice events for the session's game can replace the whole room info, notify listeners and
 * move the chat channel ("roomParams"), or close the session ("leaveRoom"). Room command events
 * can turn a full member list into join and leave sets for syncMembers, copy a room state, destroy
 * the room or apply a single member join or leave. Each event type first checks that the event
 * belongs to the current room, its parent, or the session's package, and drops the event if it
 * does not.
 */
package app.room

import com.google.gson.reflect.TypeToken
import com.meta.biz.mgs.data.model.CMDDataUnitInfoUpdate
import com.meta.biz.mgs.data.model.CMDDataUnitMemberListSync
import com.meta.biz.mgs.data.model.CMDDataUnitMemberUpdate
import com.meta.biz.mgs.data.model.CMDUnitDestroy
import com.meta.biz.mgs.data.model.Member
import com.meta.biz.mgs.data.model.MgsGameNoticeEvent
import com.meta.biz.mgs.data.model.MgsResult
import com.meta.biz.mgs.data.model.MgsRoomCmdEvent
import com.meta.biz.mgs.data.model.MgsRoomInfo
import app.ipc2.NotifyEventManager
import mgs.command.MgsFriendInteractor
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import app.util2.GsonHolder as GsonUtil
import xiaofei.library.hermes.eventbus.HermesEventBus

/**
 * Keeps no room state of its own: every handler reads and writes roomManager.roomInfo and calls
 * roomManager's update and notify methods.
 */
class MgsRoomEventListener(val roomManager: RoomSession) {

    init {
        // After registration, any event posted on the default bus reaches this instance, and the
        // bus picks the onEvent overload by the posted event's type.
        HermesEventBus.getDefault().register(this)
    }

    // parent: the change belongs to the parent room (or to a room without one); joined: members joined or left
    @Synchronized
    fun syncMembers(
        members: ArrayList<Member>?,
        openIds: ArrayList<String>,
        parent: Boolean,
        joined: Boolean
    ) {
        // An empty id list returns before taking any lock on roomManager.
        if (openIds.size <= 0) return
        openIds.forEach {
            // An id missing from members is looked up in the current room lists (leavers are only
            // there). If it is still missing, only this id is skipped.
            val member = members?.filter { member ->
                member.openId == it
            }?.firstOrNull()
                ?: roomManager.roomInfo?.memberList?.firstOrNull { m -> m.openId == it }
                ?: roomManager.roomInfo?.parentRoomInfo?.memberList?.firstOrNull { m -> m.openId == it }
                ?: return@forEach
            // A parent-room change goes to updateRoomMember when the current room has no parent,
            // and to updateMember otherwise, while the child branch always uses updateRoomMember.
            // A listener is notified only when the update call returns true.
            if (parent) {
                // The caller already holds this instance's monitor, so each id's update and
                // notification run under two locks, this first and then roomManager.
                synchronized(roomManager) {
                    if (roomManager.roomInfo?.parentRoomInfo == null) {
                        val result = roomManager.updateRoomMember(member, joined)
                        if (roomManager.active && result) {
                            roomManager.notifyMember(member, joined)
                        }
                    } else {
                        val result = roomManager.updateMember(member, joined)
                        if (roomManager.active && result) {
                            roomManager.notifyMember(member, joined)
                        }
                    }
                }
            } else {
                synchronized(roomManager) {
                    val result = roomManager.updateRoomMember(member, joined)
                    // Child-room changes are notified only while roomManager.active is true, as in
                    // the parent branch.
                    if (roomManager.active && result) {
                        roomManager.notifyMember(member, joined)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(mgsGameNoticeEvent: MgsGameNoticeEvent) {
        timber.log.Timber.Forest.i("mgs_message_mgsGameNoticeEvent: ${mgsGameNoticeEvent.featureName} ---> ${mgsGameNoticeEvent.jsonParam}")
        val jsonParam = mgsGameNoticeEvent.jsonParam
        // This first parse is used only to read packageName, and a parse failure leaves the
        // package name empty.
        val result: MgsResult<*>? = try {
            GsonUtil.gson.fromJson(jsonParam, MgsResult::class.java)
        } catch (e: Exception) {
            timber.log.Timber.Forest.e(e)
            null
        }
        val packageName = result?.packageName.orEmpty()
        val resolvePackageName = MgsFriendInteractor.mgsRepository.mgsKv.getPackageNameByGameId(roomManager.roomId).orEmpty()
        // Both branches below act only when this comparison holds, so notices sent for another
        // game's package are ignored.
        val samePackageName = resolvePackageName == packageName
        val featureName = mgsGameNoticeEvent.featureName
        if (featureName == "roomParams") {
            val jsonParam = mgsGameNoticeEvent.jsonParam
            // This is parsed a second time with a TypeToken so that data is built as MgsRoomInfo
            // rather than as a generic structure.
            val result: MgsResult<MgsRoomInfo>? =
                try {
                    GsonUtil.gson.fromJson(jsonParam, object : TypeToken<MgsResult<MgsRoomInfo>>() {}.type)
                } catch (e: Exception) {
                    timber.log.Timber.Forest.e(e)
                    null
                }
            if (samePackageName) {
                // A null result from a failed parse does not pass this check.
                if (result != null && result.isSuccess != false) {
                    val old = roomManager.roomInfo
                    // The whole room info is replaced, including the member lists that later
                    // member-sync diffs are computed against.
                    roomManager.roomInfo = result?.data
                    roomManager.listeners.forEach {
                        it.onRoomInfo(roomManager.roomInfo)
                    }
                    roomManager.notifyMemberList()
                    // On the first room info, listeners get onRoomInfo a second time and the chat
                    // id is passed to notifyChannelState with false.
                    if (old == null) {
                        timber.log.Timber.Forest.d("mgs_joinRoom_prepare")
                        roomManager.listeners.forEach {
                            it.onRoomInfo(roomManager.roomInfo)
                        }
                        roomManager.roomInfo?.roomChatId?.let {
                            roomManager.notifyChannelState(it, false)
                        }
                    } else {
                        // 更新消息频道
                        timber.log.Timber.Forest.d("mgs_joinRoom_update")
                        // roomInfo was just set from result.data, so this runs only when the new
                        // data is null.
                        if (roomManager.roomInfo == null) {
                            roomManager.listeners.forEach {
                                it.onRoomInfo(roomManager.roomInfo)
                            }
                        }
                        // For example, if the chat id goes from A to B, notifyRoomChat(A, false)
                        // runs and then notifyChannelState(B, true); if the id is unchanged,
                        // nothing is called.
                        if (roomManager.roomInfo?.roomChatId != old.roomChatId) {
                            roomManager.notifyRoomChat(old.roomChatId, false)
                            roomManager.roomInfo?.roomChatId?.let {
                                roomManager.notifyChannelState(it, true)
                            }
                        }
                    }
                }
            }
        } else if (featureName == "leaveRoom") {
            if (samePackageName) {
                roomManager.close()
            }
        }
    }

    @Subscribe
    fun onEvent(mgsRoomCmdEvent: MgsRoomCmdEvent) {
        timber.log.Timber.Forest.i("mgs_message_mgsRoomCmdEvent: ${mgsRoomCmdEvent.json}")
        // A null json ends handling for every command type.
        val json = mgsRoomCmdEvent.json ?: return
        when (mgsRoomCmdEvent.type) {
            "unit_member_sync" -> {
                val bean = try {
                    GsonUtil.gson.fromJson(json, CMDDataUnitMemberListSync::class.java)
                } catch (e: Exception) {
                    timber.log.Timber.Forest.e(e)
                    null
                }
                // This is the same monitor that syncMembers holds, so the nested calls re-enter it
                // instead of blocking.
                synchronized(this) {
                    val data = roomManager.roomInfo
                    if (data?.roomId == bean?.content?.unitIdFromCp
                        || data?.parentRoomInfo?.roomId == bean?.content?.unitIdFromCp
                    ) {
                        // oMembers ends up holding the ids that left, joinList the ids that joined
                        if (data?.parentRoomInfo == null) {
                            // Diff example: current ids [a, b] and new ids [b, c] give joinList
                            // [c] and oMembers [a]. Leaves are passed to syncMembers before joins.
                            val oMembers = data?.memberList?.map { it.openId } as ArrayList<String>
                            val newOmembers = bean?.content?.members?.map { it.openId } ?: emptyList()
                            val joinList = ArrayList<String>(newOmembers)
                            joinList.removeAll(oMembers)
                            oMembers.removeAll(newOmembers)
                            syncMembers(bean?.content?.members, oMembers, true, false)
                            syncMembers(bean?.content?.members, joinList, true, true)
                        } else if (data.roomId == bean?.content?.unitIdFromCp) {
                            val oMembers = data.memberList?.map { it.openId } as ArrayList<String>
                            val newOmembers = bean?.content?.members?.map { it.openId } ?: emptyList()
                            val joinList = ArrayList<String>(newOmembers)
                            joinList.removeAll(oMembers)
                            oMembers.removeAll(newOmembers)
                            syncMembers(bean?.content?.members, oMembers, false, false)
                            syncMembers(bean?.content?.members, joinList, false, true)
                        } else if (data.parentRoomInfo?.roomId == bean?.content?.unitIdFromCp) {
                            val oMembers = data.parentRoomInfo?.memberList?.map { it.openId } as ArrayList<String>
                            val newOmembers = bean?.content?.members?.map { it.openId } ?: emptyList()
                            val joinList = ArrayList<String>(newOmembers)
                            joinList.removeAll(oMembers)
                            oMembers.removeAll(newOmembers)
                            syncMembers(bean?.content?.members, oMembers, true, false)
                            syncMembers(bean?.content?.members, joinList, true, true)
                        }
                    }
                }
            }
            "unit_info_update" -> {
                val bean = try {
                    GsonUtil.gson.fromJson(json, CMDDataUnitInfoUpdate::class.java)
                } catch (e: Exception) {
                    timber.log.Timber.Forest.e(e)
                    null
                }
                val content = bean?.content
                val data = roomManager.roomInfo
                if (data?.roomId == content?.unitIdFromCp ||
                    data?.parentRoomInfo?.roomId == content?.unitIdFromCp
                ) {
                    // The state is written to both the room and its parent, whichever id matched,
                    // and a missing state becomes 0.
                    data?.roomState = content?.state ?: 0
                    data?.parentRoomInfo?.roomState = content?.state ?: 0
                }
            }

            "unit_destroy" -> {
                val bean = try {
                    GsonUtil.gson.fromJson(json, CMDUnitDestroy::class.java)
                } catch (e: Exception) {
                    timber.log.Timber.Forest.e(e)
                    null
                } ?: return
                val data = roomManager.roomInfo
                // Only the current room's own id triggers a destroy, not its parent's id.
                if (data?.roomId == bean.content?.unitIdFromCp) {
                    val gameId = roomManager.roomId
                    val roomIdFromCp = bean.content?.unitIdFromCp.orEmpty()
                    val packageName = MgsFriendInteractor.mgsRepository.mgsKv.getPackageNameByGameId(gameId)
                    // The game's package receives a destroyRoomEvent whose params are JSON with a
                    // roomIdFromCp field. The session is closed whether or not a package name was
                    // found.
                    if (packageName != null) {
                        timber.log.Timber.tag("LeoWnNotifyEvent")
                            .d("destroyRoomEvent --> packageName: $packageName, gameId: $gameId, roomIdFromCp: $roomIdFromCp")
                        val params = JSONObject().apply {
                            put("roomIdFromCp", roomIdFromCp)
                        }.toString()
                        NotifyEventManager.instance.notifyEvent(packageName, "destroyRoomEvent", params)
                    }
                    roomManager.close()
                }
            }

            "unit_member_update" -> {
                val bean = try {
                    GsonUtil.gson.fromJson(json, CMDDataUnitMemberUpdate::class.java)
                } catch (e: Exception) {
                    timber.log.Timber.Forest.e(e)
                    null
                } ?: return
                val data = roomManager.roomInfo
                // Unlike the other command types, this match uses roomIdFromCp rather than roomId.
                if (data?.roomIdFromCp == bean.content?.unitIdFromCp
                    || data?.parentRoomInfo?.roomIdFromCp == bean.content?.unitIdFromCp
                ) {
                    val member = bean.content?.openUserInfoVO ?: return
                    val type = bean.content?.operateType
                    if (type == "Join") {
                        val userUuid = member.uuid
                        // The local user's uuid is read from the key-value store under "key_uuid"
                        // and compared with the joining member's uuid.
                        val myUuid = MgsFriendInteractor.mgsRepository.mgsKv.kvStore.getString("key_uuid", "")
                        if (myUuid == userUuid) {
                            // the local user's own join is ignored
                        } else {
                            // A join is recorded in the room list and, when a parent exists,
                            // through updateMember too. Only a true result from updateRoomMember
                            // leads to a notification, and the active flag is not checked here.
                            val result = roomManager.updateRoomMember(member, true)
                            if (data?.parentRoomInfo != null) {
                                roomManager.updateMember(member, true)
                            }
                            if (result) {
                                roomManager.notifyMember(member, true)
                            }
                        }
                    } else if (type == "Leave") {
                        // A leave is notified whatever the update calls return, and operate types
                        // other than Join and Leave are ignored.
                        roomManager.updateRoomMember(member, false)
                        if (data?.parentRoomInfo != null) {
                            roomManager.updateMember(member, false)
                        }
                        roomManager.notifyMember(member, false)
                    }
                }
            }
        }
    }

}
