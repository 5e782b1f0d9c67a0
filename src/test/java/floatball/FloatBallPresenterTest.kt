package floatball

import app.di.CoreServiceDefinition
import app.interactor.MgsInteractor
import app.mgs.ball.MgsRoomViewCallback
import apiserver.AppServices
import apiserver.startAppKoin
import com.meta.biz.mgs.data.model.MgsPlayerInfo
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.mgs.TorriTor
import mgs.command.MgsFriendInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J43: the in-game float ball counts room chat as unread until the room is opened; a confirmed quit forgets the room the game was launched into. */
@RunWith(RobolectricTestRunner::class)
class FloatBallPresenterTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun unreadCountsUntilTheRoomOpensAndAConfirmedQuitForgetsTheRoom() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor } })
        val mgs = GlobalContext.get().get<MgsInteractor>()
        mgs.gameInfo = MetaAppInfoEntity(id = 42, packageName = "com.example.mgs")
        val unread = mutableListOf<Int>()
        val presenter = FloatBallPresenter(app, object : MgsRoomViewCallback {
            override fun addHistoryMessageList(messages: List<TorriTor>) {}
            override fun addMessageList(message: TorriTor) {}
            override fun updateSceneView(show: Boolean) {}
            override fun updateUnreadMessageCount(count: Int) { unread += count }
            override fun viewCallOnAddFriendResult(success: Boolean, result: String) {}
            override fun viewCallShowQuitGame() {}
            override fun viewCallShowUserCardDialog(playerInfo: MgsPlayerInfo?, flag: Boolean) {}
            override fun viewCallUpdateMessageList(messages: List<TorriTor>?) {}
            override fun viewCallUpdateRoomStatus(roomInfo: MgsRoomInfo?) {}
        })
        mgs.listeners.add(presenter)
        mgs.onChatMessage(TorriTor("你好", null))
        mgs.onChatMessage(TorriTor("你好", null))
        presenter.setRoomStatus(true, false)
        mgs.onChatMessage(TorriTor("你好", null))
        assertEquals(listOf(1, 2, 0), unread)

        val kv = MgsFriendInteractor.mgsRepository.mgsKv
        kv.kvStore.putString("key_mgs_packagename_by_game_id", """{"42":"com.example.mgs"}""")
        kv.kvStore.putString("key_mgs_game_room_info", """{"com.example.mgs":{"joinMode":1,"mgsCpRead":false,"packageName":"com.example.mgs","gameId":"42"}}""")
        presenter.updateEventTracking(true)
        assertNull(kv.getRoomInfo("com.example.mgs"))
    }
}
