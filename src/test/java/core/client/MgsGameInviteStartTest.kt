package core.client

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.DownloadRoutes.serveFile
import app.interactor.AccountInteractor
import app.interactor.MgsInteractor
import app.talnonia.GameQrDialog
import app.talnonia.PlayerInfoDialog
import app.talnonia.QuitGameDialog
import androidx.viewpager.widget.ViewPager
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.UserInfo
import convert.MessageConverter
import com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody
import com.meta.box.StartProgram
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.mine.MineStartTest.Companion.tapTab
import com.meta.box.ui.mgs.message.MgsFloatMessageView
import com.meta.box.ui.view.dallavel.DallaVelView
import app.im.QuavoNiaManager
import com.meta.mgsipclib.IMGSProviderCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * J43, J44, J45 from the app's start: an MGS game of the home feed downloaded and started from its detail page (played in
 * landscape) runs in the container, where the host's in-game lifecycles run: the game's MGS ball shows, its session the game's.
 * The game joins a room through the app's MGS provider, and its chat: another player's earlier line shows in the message ball's chat,
 * whose input sends a chat line into the room once the check lets it through (a refused one is not sent); the ball's panel
 * lists the player (their card opens), lists the friends (loaded on the 好友 tab before) online first, then by name, invites one and
 * shows the room's QR code; the game logs its player in, edits their profile and joins a team of its room over the same provider,
 * closes the ball's panel, shows a room player's card, opens the panel at a tab, asks for the quit prompt, and leaves its team and
 * its room, which closes the panel; the friend's invite shows over the game and is refused.
 */
@RunWith(RobolectricTestRunner::class)
class MgsGameInviteStartTest {
    companion object {
        // game 1001, the feed's first row: an MGS game, its package signed (the container installs signed packages)
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {}.apply {
            val apk = ByteArrayOutputStream().also { out ->
                ZipOutputStream(out).use { zip ->
                    zip.putNextEntry(ZipEntry("classes.dex")); zip.write(ByteArray(30_000) { (it % 5).toByte() })
                    zip.putNextEntry(ZipEntry("META-INF/CERT.RSA")); zip.write(javaClass.classLoader!!.getResource("META-INF/BCRSA204.RSA")!!.readBytes())
                }
            }.toByteArray()
            server.serveFile("apk/1.apk", apk)
            server.state.games[0] = server.state.games[0].copy(fileSize = apk.size.toLong(), gameFlag = 1)
        }
    }

    @Test
    @Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["core.client"]) // own sandbox: the start-up runs once a process
    fun anMgsGameStartedFromItsDetailPageInvitesAFriendIntoItsRoom() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        // the player's friends, whom the 好友 tab's friends page loads (a tap on its empty view reloads it): one online, two with no status, one named 阿福
        val me = AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value?.takeIf { it.uuid != null } }
        val (friend, named, plain) = List(3) { api.server.state.newUser(guest = false).also { api.server.state.friendships += me.uuid!! to it.uuid!! } }
        api.server.state.remarks[me.uuid!! to named.uuid!!] = "阿福"
        tapTab(activity, R.string.main_bottom_navigation_friend)
        AppServices.await { activity.findViewById<com.google.android.material.tabs.TabLayout?>(R.id.tabLayout) }.getTabAt(1)!!.view.performClick()
        (AppServices.await { activity.findViewById<View?>(R.id.tv_no_friend_tip_text)?.takeIf { it.isShown } }.parent as View).performClick()
        AppServices.await { StartProgram.find(listOf(activity.findViewById<View>(R.id.rv_friend_list)), friend.nickname!!) }
        QuavoNiaManager.commandListeners.forEach { it.onReceived("""{"type":"update_friend_status","content":{"uuid":"${friend.uuid}","status":{"status":2}}}""") }
        AppServices.await { FriendBiz.friendsFlow.value.firstOrNull { it.uuid == friend.uuid }?.status }
        tapTab(activity, R.string.main_bottom_navigation_home)
        RuntimeEnvironment.setQualifiers("+land") // the game is played in landscape
        val game = startGameFromFeed(activity, "游戏1").get()
        val ball = AppServices.await { rootViews().firstOrNull { it.findViewById<View?>(R.id.rlExpandTrigger) != null } }
        // the ball's MGS session is the game's
        val mgs = GlobalContext.get().get<MgsInteractor>()
        assertEquals(1001L, AppServices.await { mgs.gameInfo }.id)

        // another player of the room wrote in its chat before the player joins it
        val other = api.server.state.newUser(guest = false)
        val im = V2TIMManager.getInstance()
        val myIm = AppServices.await { im.loginUser }
        im.login(other.uuid, "sig", null)
        im.joinGroup("chat-1001-cp-room-1", null, null)
        V2TIMManager.getMessageManager().sendMessage(MessageConverter.toTimMessage(TextMessage.obtain("有人吗").apply { userInfo = UserInfo(other.uuid, other.nickname, null) }),
            null, "chat-1001-cp-room-1", 0, false, null, null)
        im.login(myIm, "sig", null)

        // the game's MGS SDK inits and joins a room through the app's provider
        val answers = ConcurrentHashMap<String, String>()
        val callback = object : IMGSProviderCallback.Stub() { override fun onResult(sessionId: String, result: String) { answers[sessionId] = result } }
        fun feature(name: String, json: String) = game.contentResolver.call(Uri.parse("content://${app.packageName}.mgs.invoke"), name, json,
            Bundle().apply { BundleCompat.putBinder(this, "callback", callback) })
        feature("initConfig", """{"initGameId":"1001","initPackageName":"com.example.game1","initApiKey":"key-1001"}""")
        feature("joinRoom", """{"packageName":"com.example.game1","roomIdFromCp":"cp-room-1","roomName":"房间1","roomLimit":4}""")
        val room = AppServices.await { mgs.roomInfoLiveData.value }
        fun tap(view: View) = SystemClock.uptimeMillis().let { now ->
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        }
        // the message ball's chat: the room's earlier line shows; a line typed in its input is checked, one the check refuses is not sent,
        // one it lets through reaches the room's chat and shows
        tap(ball.requireViewById(R.id.rl_message_ball))
        val chat = AppServices.await { rootViews().filterIsInstance<MgsFloatMessageView>().firstOrNull() }
        AppServices.await { StartProgram.find(listOf(chat), "${other.nickname}：有人吗") }
        api.server.state.refusedWords += "外挂"
        for (line in listOf("要外挂吗", "一起玩吗")) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the taps' debounce
            chat.binding.rlMgsInput.performClick()
            val input = AppServices.await { chat.inputDialog?.takeIf { it.isShowing } }
            input.requireViewById<EditText>(R.id.et_mgs_message).setText(line)
            input.requireViewById<View>(R.id.tv_send_message).performClick()
        }
        assertEquals(listOf("有人吗", "一起玩吗"), AppServices.await { chat.roomAdapter.messages.takeIf { it.size == 2 } }.map { it.content })
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { groupID = room.roomChatId; count = 1 },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) = assertEquals(me.uuid, t.single().sender)
                override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
            })
        chat.binding.ivFloatMessageCollapse.performClick()
        // the ball's panel: the room's players (the player), then its friend tab: the friend invited
        tap(ball.requireViewById(R.id.rlExpandTrigger))
        val panel = AppServices.await { rootViews().firstOrNull { it.findViewById<View?>(R.id.vp_mgs) != null } }
        val players = panel.requireViewById<RecyclerView>(R.id.rvMgsRoomUser)
        AppServices.await { StartProgram.find(listOf(players), me.nickname!!) }
        players.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the player's card
        val card = AppServices.await { ShadowDialog.getLatestDialog() as? PlayerInfoDialog }
        assertEquals(me.nickname, card.binding.tvPlayerName.text.toString())
        card.binding.ivCloseDialog.performClick()
        panel.requireViewById<View>(R.id.mgsExpandTabFriend).performClick()
        val friends = panel.requireViewById<RecyclerView>(R.id.rvMgsFriend)
        // online first, then by the pinyin of the remark or name
        assertEquals(listOf(friend.nickname, "阿福", plain.nickname), (2 downTo 0).map { friends.scrollToPosition(it)
            AppServices.await { friends.findViewHolderForAdapterPosition(it) }.itemView.requireViewById<TextView>(R.id.tvMgsFriendName).text.toString() }.reversed())
        val invite = AppServices.await { friends.findViewHolderForAdapterPosition(0) }.itemView.requireViewById<TextView>(R.id.tvMgsRoomInvite)
        invite.performClick()
        assertEquals(MgsRoomInviteRequestBody("cp-room-1", "open-1001-${friend.uuid}", "1001", "1001"), AppServices.await { api.server.state.roomInvites.firstOrNull() })
        assertEquals("已邀请", AppServices.await { invite.text.toString().takeIf { it != "邀请" } }) // the invite shown sent
        panel.requireViewById<View>(R.id.ll_qrcode_share).performClick() // the room's QR code
        val qr = AppServices.await { ShadowDialog.getLatestDialog() as? GameQrDialog }
        assertEquals("房间号：${room.roomShowNum}", qr.binding.tvRoomNumber.text.toString())
        assertEquals("${com.meta.box.BuildConfig.BASE_URL}mgs/share?shareId=share-${room.roomShowNum}", qr.qrContent) // the share's id once

        // the game logs its player in and renames them over the provider; the answers come on its callback
        feature("login", """{"packageName":"com.example.game1"}""")
        assertEquals("open-1001-${me.uuid}", JSONObject(JSONObject(AppServices.await { answers["login"] }).getString("jsonData")).getString("openId"))
        feature("editProfile", """{"packageName":"com.example.game1","nickname":"游戏里的我"}""")
        assertEquals("游戏里的我", JSONObject(JSONObject(AppServices.await { answers["editProfile"] }).getString("jsonData")).getString("nickname"))
        AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value?.takeIf { it.nickname == "游戏里的我" } } // the app's account shows it
        // and joins a team of its room: the session's room is the team, in the room
        feature("joinTeam", """{"packageName":"com.example.game1","roomIdFromCp":"cp-team-1","parentRoomIdFromCp":"cp-room-1","roomLimit":2}""")
        assertEquals("cp-room-1", AppServices.await { mgs.roomInfoLiveData.value?.takeIf { it.roomIdFromCp == "cp-team-1" } }.parentRoomInfo!!.roomIdFromCp)
        // the game closes the ball's panel, shows a room player's card (the player's), opens the panel again at its friends tab,
        // and asks for the quit prompt, which the player cancels
        feature("closeFloatingLayer", """{"packageName":"com.example.game1"}""")
        AppServices.await { rootViews().none { it.findViewById<View?>(R.id.vp_mgs) != null }.takeIf { it } }
        feature("showUserProfile", """{"packageName":"com.example.game1","openId":"open-1001-${me.uuid}"}""")
        val gameCard = AppServices.await { (ShadowDialog.getLatestDialog() as? PlayerInfoDialog)?.takeIf { it.isShowing } }
        assertEquals("游戏里的我", gameCard.binding.tvPlayerName.text.toString())
        gameCard.binding.ivCloseDialog.performClick()
        feature("showFloatingLayer", """{"packageName":"com.example.game1","tab":1}""")
        assertEquals(1, AppServices.await { rootViews().firstNotNullOfOrNull { it.findViewById<ViewPager?>(R.id.vp_mgs) } }.currentItem)
        feature("showExitGameDialog", """{"packageName":"com.example.game1"}""")
        AppServices.await { ShadowDialog.getLatestDialog() as? QuitGameDialog }.requireViewById<View>(R.id.tv_quit_game_cancel).performClick()
        // it leaves the team: the session is back in the room, the team without the player; then the room: the panel closes, the session in no room
        feature("leaveTeam", """{"packageName":"com.example.game1","roomIdFromCp":"cp-team-1"}""")
        AppServices.await { mgs.roomInfoLiveData.value?.takeIf { it.roomIdFromCp == "cp-room-1" } }
        assertEquals(0, api.server.state.mgsRoomsJoined["1001-cp-team-1"]!!.memberList!!.size)
        assertTrue(rootViews().any { it.findViewById<View?>(R.id.vp_mgs) != null })
        feature("leaveRoom", """{"packageName":"com.example.game1","roomIdFromCp":"cp-room-1"}""")
        AppServices.await { (mgs.roomInfoLiveData.value == null && rootViews().none { it.findViewById<View?>(R.id.vp_mgs) != null }).takeIf { it } }
        assertEquals(0, api.server.state.mgsRoomsJoined["1001-cp-room-1"]!!.memberList!!.size)

        // the friend's invite into their room comes over IM as a command; the app being behind the game, its notice shows over the game
        main.pause()
        val command = """{"type":"unit_invite","content":{"avatar":"","fromUuid":"${friend.uuid}","gameIcon":"","gameId":1001,"gameName":"游戏1","gender":0,
            "inviteText":"邀请你一起玩","nickname":"${friend.nickname}","packageName":"com.example.game1","roomIdFromCp":"cp-room-2","rongMessageId":0}}"""
        QuavoNiaManager.commandListeners.forEach { it.onReceived(command) }
        val notice = AppServices.await { rootViews().filterIsInstance<DallaVelView>().firstOrNull()?.takeIf { it.bind.btnInviteAgree.width > 0 } }.bind
        assertEquals(listOf(friend.nickname, "邀请你一起玩", "拒绝", "接受邀请"), listOf(notice.tvInviteTitle, notice.tvInviteContent, notice.btnInviteRefuse, notice.btnInviteAgree).map { it.text.toString() })
        assertTrue(notice.btnInviteRefuse.right <= notice.btnInviteAgree.left && notice.tvInviteContent.bottom <= notice.btnInviteAgree.top) // side by side, under the text
        notice.btnInviteRefuse.performClick()
        AppServices.await { rootViews().none { it is DallaVelView }.takeIf { it } }
    }
}
