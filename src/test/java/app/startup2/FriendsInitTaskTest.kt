package app.startup2

import apiserver.AppServices
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.startup.StartupProject
import app.usercache.UserCacheHolder
import cg.ProjectManager
import com.meta.box.biz.friend.FriendBiz
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import quavonia.command.CommandMessageRegistry

/** Friends at start-up: the friend module is set up and the IM's friend commands (content-wrapped) reach it; new friends go into the conversation cache. */
@RunWith(RobolectricTestRunner::class)
class FriendsInitTaskTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun friendCommandsReachTheFriendModule() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        val project = StartupProject("onAgreeProtocol")
        project.startup = ProjectManager().apply { application = app; processName = app.packageName; processType = ProcessKind.hostType }

        FriendsInitTask(project).invoke()

        CommandMessageRegistry.onReceived("""{"type":"unread_ask_count","content":{"unread_ask_count":3}}""")
        assertEquals(3, AppServices.await { FriendBiz.unreadCountFlow.value.takeIf { it == 3 } })
        // kept for the signed-out user ("")
        assertEquals(3, FriendBiz.repository.friendStore.store.getInt("key_friend_unread_request_count_prefix", 0))

        // a mutual friend joins the list; a one-sided one does not
        CommandMessageRegistry.onReceived("""{"type":"update_friend","content":{"uid":"u-2","name":"小明","portrait":"","gender":1,"bothFriend":true}}""")
        CommandMessageRegistry.onReceived("""{"type":"update_friend","content":{"uid":"u-3","name":"小红","portrait":"","gender":2,"bothFriend":false}}""")
        assertEquals(listOf("小明"), AppServices.await { FriendBiz.friendsFlow.value.map { it.name }.takeIf { it.isNotEmpty() } })
        // the new list goes into the conversation cache, where the chat list reads names
        assertEquals("小明", AppServices.await { UserCacheHolder.getUser("u-2")?.name })
    }
}
