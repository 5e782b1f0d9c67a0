package app.notice

import android.os.Bundle
import androidx.core.app.BundleCompat
import apiserver.AppServices
import app.analytics.Pandora
import app.config.ConfigProvider
import app.di.CoreServiceDefinition
import app.interactor.MgsInteractor
import app.room.RoomSession
import app.util2.GsonHolder
import com.meta.biz.mgs.data.model.CMDDataUnitMemberListSync
import com.meta.biz.mgs.data.model.Member
import com.meta.biz.mgs.data.model.MgsRoomCmdEvent
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.biz.mgs.ipc.provider.CpInvokeProvider
import com.meta.mgsipclib.IMGSProviderCallback
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J44: the notices a game posts through its MGS calls (CpInvokeProvider) reach their effect in the app through GameNoticeReceiver (a profile edit: MgsGameInviteStartTest). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.analytics", "app.notice"]) // own sandbox: a fresh event queue, bus and notice handlers
class GameNoticeReceiverTest {
    @get:Rule
    val api = AppServices.Server()

    private val game = "com.example.game4"
    private val callback = object : IMGSProviderCallback.Stub() {
        override fun onResult(sessionId: String, result: String) {}
    }

    private fun CpInvokeProvider.feature(name: String, json: String) =
        call(name, json, Bundle().apply { BundleCompat.putBinder(this, "callback", callback) })

    /** The game runs in the engine's host: its start saved its package (StartGameFromHost), the host started the MGS session (GameHostStarter), the game hands over its init config. */
    private fun gameInTheHost(): CpInvokeProvider {
        GlobalContext.get().loadModules(listOf(module { single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor } }))
        val mgs = GlobalContext.get().get<MgsInteractor>()
        ConfigProvider.saveGamePath("1004", game)
        mgs.init(RuntimeEnvironment.getApplication(), "", true)
        val provider = Robolectric.setupContentProvider(CpInvokeProvider::class.java)
        provider.feature("initConfig", """{"initGameId":"1004","initPackageName":"$game","initApiKey":"key-4"}""")
        AppServices.await { mgs.converter }
        return provider
    }

    @Test
    fun aLogTheGameReportsIsSentAsTheAppsEvent() {
        AppServices.start()
        val provider = gameInTheHost()
        Pandora.pendingEvents.clear()

        provider.feature("reportLogInfo", """{"packageName":"$game","log":{"event":"cp_level_up","eventDesc":"升级","param":"{\"level\":\"3\"}"}}""")
        val event = AppServices.await { Pandora.pendingEvents.firstOrNull { it.descriptor.kind == "cp_level_up" } }
        assertEquals("3", event.params["level"])
        assertEquals(game, event.params["packageName"])
    }

    /** J43: the room's member sync that leaves out a player who joined drops that player from the room's members. */
    @Test
    fun aPlayerLeftOutOfTheMemberSyncLeavesTheRoom() {
        AppServices.start()
        fun member(id: String) = Member("", id, id, 0, "0", id, 0, null)
        val session = RoomSession("1004")
        session.roomInfo = MgsRoomInfo("cp-room-4", "4", "房间4", 0, 4, null, "chat-1004-cp-room-4", arrayListOf(member("me")), null, "1004-cp-room-4")
        fun sync(vararg ids: String) = session.listener.onEvent(MgsRoomCmdEvent("unit_member_sync",
            GsonHolder.gson.toJson(CMDDataUnitMemberListSync(CMDDataUnitMemberListSync.Content("1004-cp-room-4", ArrayList(ids.map { member(it) }))))))
        sync("me", "other")
        sync("me")
        assertEquals(listOf("me"), session.roomInfo!!.memberList!!.map { it.openId })
    }
}
