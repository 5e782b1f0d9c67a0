package com.meta.box.biz.friend

import android.os.Looper
import com.meta.box.biz.friend.internal.model.cmd.FriendRelationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quavonia.command.CommandMessageRegistry

/** J46: a friend-relation command over IM reaches the friend list; a malformed one is dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.biz.friend"]) // own sandbox: no other test's friend list refresh (GlobalScope) lands in it
class FriendCommandTest {

    @Test
    fun aMutualFriendCommandAddsTheFriendAndGarbageIsIgnored() {
        val setUp = GlobalScope.async(Dispatchers.Unconfined) { FriendBiz.notifyFriendListChanged(emptyList()) }
        while (!setUp.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        CommandMessageRegistry.registerParser(
            "update_friend", FriendBiz.GsonContentParser<FriendRelationInfo>(FriendRelationInfo::class.java)
        )
        CommandMessageRegistry.addListener<FriendRelationInfo>(FriendRelationInfo::class.java) { FriendBiz.addFriend(it) }

        CommandMessageRegistry.onReceived("{\"type\":\"update_friend\",\"content\":")
        CommandMessageRegistry.onReceived(
            "{\"type\":\"update_friend\",\"content\":{\"uid\":\"u1\",\"name\":\"小明\",\"portrait\":\"a.png\"," +
                "\"gender\":1,\"bothFriend\":true}}"
        )
        val deadline = System.currentTimeMillis() + 5_000
        while (FriendBiz.friendsState.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(listOf("u1"), FriendBiz.friendsState.value.keys.toList())
        assertEquals("小明", FriendBiz.friendsState.value["u1"]!!.name)
    }
}
