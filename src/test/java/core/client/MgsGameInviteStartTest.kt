package core.client

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.app.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import apiserver.DownloadRoutes.serveFile
import app.interactor.AccountInteractor
import app.interactor.MgsInteractor
import com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody
import com.meta.box.StartProgram
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.mine.MineStartTest.Companion.tapTab
import com.meta.mgsipclib.IMGSProviderCallback
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * J45 from the app's start: an MGS game of the home feed downloaded and started from its detail page runs in the container,
 * where the host's in-game lifecycles run: the game's MGS ball shows, its session the game's. The game joins a room through
 * the app's MGS provider; the ball's panel then invites a friend (loaded on the 好友 tab before) into the room.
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the player's friend, whom the 好友 tab's friends page loads (a tap on its empty view reloads it)
        val me = AppServices.await { GlobalContext.get().get<AccountInteractor>().userInfo.value?.takeIf { it.uuid != null } }
        val friend = api.server.state.newUser(guest = false).also { api.server.state.friendships += me.uuid!! to it.uuid!! }
        tapTab(activity, R.string.main_bottom_navigation_friend)
        AppServices.await { activity.findViewById<com.google.android.material.tabs.TabLayout?>(R.id.tabLayout) }.getTabAt(1)!!.view.performClick()
        (AppServices.await { activity.findViewById<View?>(R.id.tv_no_friend_tip_text)?.takeIf { it.isShown } }.parent as View).performClick()
        AppServices.await { StartProgram.find(listOf(activity.findViewById<View>(R.id.rv_friend_list)), friend.nickname!!) }
        tapTab(activity, R.string.main_bottom_navigation_home)
        val game = startGameFromFeed(activity, "游戏1").get()
        val ball = AppServices.await { rootViews().firstOrNull { it.findViewById<View?>(R.id.rlExpandTrigger) != null } }
        // the ball's MGS session is the game's
        val mgs = GlobalContext.get().get<MgsInteractor>()
        assertEquals(1001L, AppServices.await { mgs.gameInfo }.id)

        // the game's MGS SDK inits and joins a room through the app's provider
        val callback = object : IMGSProviderCallback.Stub() { override fun onResult(sessionId: String, result: String) {} }
        fun feature(name: String, json: String) = game.contentResolver.call(Uri.parse("content://${app.packageName}.mgs.invoke"), name, json,
            Bundle().apply { BundleCompat.putBinder(this, "callback", callback) })
        feature("initConfig", """{"initGameId":"1001","initPackageName":"com.example.game1","initApiKey":"key-1001"}""")
        feature("joinRoom", """{"packageName":"com.example.game1","roomIdFromCp":"cp-room-1","roomName":"房间1","roomLimit":4}""")
        AppServices.await { mgs.roomInfoLiveData.value }
        // the ball's panel: the room's players (the player), then its friend tab: the friend invited
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) ball.requireViewById<View>(R.id.rlExpandTrigger).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        val panel = AppServices.await { rootViews().firstOrNull { it.findViewById<View?>(R.id.vp_mgs) != null } }
        AppServices.await { StartProgram.find(listOf(panel.requireViewById<RecyclerView>(R.id.rvMgsRoomUser)), me.nickname!!) }
        panel.requireViewById<View>(R.id.mgsExpandTabFriend).performClick()
        val friends = panel.requireViewById<RecyclerView>(R.id.rvMgsFriend)
        val invite = AppServices.await { friends.findViewHolderForAdapterPosition(0) }.itemView.requireViewById<TextView>(R.id.tvMgsRoomInvite)
        invite.performClick()
        assertEquals(MgsRoomInviteRequestBody("cp-room-1", "open-1001-${friend.uuid}", "1001", "1001"), AppServices.await { api.server.state.roomInvites.firstOrNull() })
        assertEquals("已邀请", AppServices.await { invite.text.toString().takeIf { it != "邀请" } }) // the invite shown sent
    }
}
