package app.interactor

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.MetaApiService
import app.kv.DataStores
import com.meta.biz.mgs.data.model.MgsPlayerInfo
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.mgs.TorriTor
import com.meta.box.data.model.mgs.TorriTorEvent
import com.meta.box.data.model.mgs.TorriTorExtra
import com.meta.box.data.model.mgs.TorriTorListEvent
import com.meta.box.data.model.mgs.MgsImUser
import com.meta.box.data.model.im.MgsChatRoomEvent
import com.meta.box.data.model.im.MgsChatRoomInfo
import com.ly123.tes.mgs.quavonia.model.Message
import app.util2.GsonHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import xiaofei.library.hermes.eventbus.HermesEventBus
import app.util2.ToastUtils
import com.meta.biz.mgs.data.model.succeeded
import com.meta.biz.mgs.data.model.data
import coroutine.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mgs.command.MgsFriendInteractor
import mgs.bridge.MgsChatBridge
import mgs.callback.SelmeTra
import app.notice.GameInitReceiver
import app.notice.GameNoticeReceiver
import app.room.RoomEventRegistry
import app.room.RoomSession
import com.meta.biz.mgs.data.model.Member
import kotlinx.coroutines.withContext
import selmetra.MgsEventListener
import selmetra.MgsRoomCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The MGS session of the game being played: the game, its room, the room's listeners (float ball,
 * expand panel) and the chat bridge of the game's chat view.
 */
class MgsInteractor(
    val context: Context,
    val metaRepository: MetaApiService,
    @JvmField val accountInteractor: AccountInteractor,
    val metaKV: DataStores,
) {
    /** The application of the process the session runs in; set when the game process starts MGS. */
    @JvmField var application: Application? = null

    /** The game of the session; null until its info is known. */
    @JvmField var gameInfo: MetaAppInfoEntity? = null

    /** The session's chat bridge; its chatClient is the MGS ball over the game (MgsFloatViewLifecycle), once it is up. */
    @JvmField var converter: MgsChatBridge? = null

    @JvmField val listeners = CopyOnWriteArrayList<SelmeTra>()

    /** The room the player is in; null when in none. */
    @JvmField val roomInfoLiveData = MutableLiveData<MgsRoomInfo?>()

    /** An MGS game is one launched as such: its MGS config was saved for its package at launch. */
    fun isMgsGame(packageName: String): Boolean {
        return metaKV.getMgsKV().getMgsGameConfigMap()?.containsKey(packageName) == true
    }

    fun getGameIdString(): String? = gameInfo?.id?.toString()

    /**
     * Starts the session in the process the game runs in: the session's application, and the game
     * of [packageName] ("" when not known yet, as in the engine's host). With [listenInitConfig],
     * the game that later hands over its MGS init config (GameInitReceiver) becomes the session's.
     */
    fun init(application: Application, packageName: String, listenInitConfig: Boolean) {
        this.application = application
        if (packageName.isNotEmpty()) loadGame(packageName)
        if (listenInitConfig) GameInitReceiver.callback = MgsEventListener { gamePackage, _, _ -> loadGame(gamePackage) }
    }

    /**
     * Fetches the game's info into the session, then has the listeners show its scene; the game's
     * notices (GameNoticeReceiver, which finds the game id by its package) reach [MgsFeatureHandler].
     */
    private fun loadGame(packageName: String) {
        CoroutineScopes.appScope().launch {
            gameInfo = metaRepository.getAppDetail(packageName) ?: return@launch
            val gameId = getGameIdString() ?: return@launch
            withContext(Dispatchers.Main) {
                listeners.forEach { it.updateSceneView(true) }
            }
            setupGameIm(gameId)
        }
    }

    /**
     * The game's chat bridge, its notices (GameNoticeReceiver) handed to [MgsFeatureHandler], and its
     * room session (RoomEventRegistry), which hears the rooms the game joins and tells [roomCallback], and the room chat's messages.
     */
    suspend fun setupGameIm(gameId: String) = withContext(Dispatchers.Main) {
        if (converter == null) converter = MgsChatBridge()
        GameNoticeReceiver.handlers[gameId] = MgsFeatureHandler(this@MgsInteractor)
        RoomEventRegistry.rooms.getOrPut(gameId) { RoomSession(gameId).apply { listeners += roomCallback } }
        HermesEventBus.getDefault().let { if (!it.isRegistered(this@MgsInteractor)) it.register(this@MgsInteractor) }
    }

    /** The game's room as it changes: the current room in [roomInfoLiveData], room and members to the listeners. */
    private val roomCallback = object : MgsRoomCallback {
        override fun onRoomInfo(roomInfo: MgsRoomInfo?) {
            roomInfoLiveData.value = roomInfo
            listeners.forEach { it.onRoomInfo(roomInfo) }
        }

        override fun onMemberList(memberList: ArrayList<Member>?) = listeners.forEach { it.onMemberList(memberList) }
        override fun onMemberJoin(member: Member) = listeners.forEach { it.onMemberJoin(member) }
        override fun onMemberUpdate(member: Member) = listeners.forEach { it.onMemberChanged(member, roomInfoLiveData.value?.memberList?.indexOf(member) ?: -1) }
        override fun onMemberLeave(member: Member) = listeners.forEach { it.onMemberLeave(member) }

        // the room's chat (its roomChatId) is joined, the old one quit (RongImHelper, which then loads the joined one's messages)
        override fun onMuteChanged(uuid: String, mute: Boolean) = postChatRoom(uuid, true)
        override fun onSpeakingChanged(uuid: String, mute: Boolean) = postChatRoom(uuid, false)

        private fun postChatRoom(chatRoomId: String, join: Boolean) = HermesEventBus.getDefault()
            .post(MgsChatRoomEvent("event_type_chat_room", GsonHolder.gson.toJson(MgsChatRoomInfo(chatRoomId, join))))
    }

    /** The room chat's earlier messages, once it is joined (RemoteHistoryListener): to the listeners and the chat view. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TorriTorListEvent) {
        val list = event.list.orEmpty().mapNotNull { roomMessage(it) }
        listeners.forEach { it.onMessageList(list) }
        converter?.chatClient?.onChatList(list)
    }

    /** A new message of the room's chat (ImMessageReceiver). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TorriTorEvent) {
        roomMessage(event)?.let { onChatMessage(it) }
    }

    /** A text of the room's chat (its content's JSON) with its sender; null for another chat or another kind of message. */
    private fun roomMessage(event: TorriTorEvent): TorriTor? {
        if (event.targetId != roomInfoLiveData.value?.roomChatId || event.messageType != Message.MessageType.TXT) return null
        val json = JSONObject(event.data ?: return null)
        val user = json.optJSONObject("userInfo")
        val text = json.optString("content")
        return TorriTor(text, TorriTorExtra(MgsImUser(user?.optString("name"), null, user?.optString("userId")), text, TorriTorExtra.TYPE_TEXT_MESSAGE))
    }

    /** A chat message of the room reaches the room's listeners and the chat view. */
    fun onChatMessage(message: TorriTor) {
        listeners.forEach { it.onMessage(message) }
        converter?.chatClient?.onChatMessage(message)
    }

    /** Fetches the player's card by their uuid; the listeners then show it (see [updateUserCard]). */
    fun showUserCardByUid(uuid: String) {
        CoroutineScopes.appScope().launch { ShowUserCardCoroutine(this@MgsInteractor, uuid).run() }
    }

    /** Fetches the card of the session game's player by their open id (an empty or "0" one asks nothing); the listeners then show it. */
    fun showUserCardByOpenId(openId: String) {
        val gameId = getGameIdString() ?: return
        CoroutineScopes.appScope().launch {
            MgsFriendInteractor.mgsRepository.getPlayerInfoByOpenId(openId, gameId).collect { result ->
                if (result != null) withContext(Dispatchers.Main) { showPlayer(result.data as? MgsPlayerInfo) }
            }
        }
    }

    /**
     * Asks the room's player (openId) to be friends, in the game of the session (none: nothing is
     * sent); the room marks the member a friend once the server agrees, a refusal is shown.
     */
    fun addFriendByOpenId(openId: String) {
        val gameId = getGameIdString() ?: return
        CoroutineScopes.appScope().launch(Dispatchers.Main) {
            MgsFriendInteractor.applyAddFriendByOpenId(openId, gameId, "") { result ->
                if (!result.succeeded) ToastUtils.showShortToast(context, (result as? com.meta.biz.mgs.data.model.DataResult.Error)?.message)
            }
        }
    }

    /** Tells each listener the player fetched, and whether it is the signed-in user. */
    fun updateUserCard(result: DataResult<*>) = showPlayer(result.data as? MgsPlayerInfo)

    private fun showPlayer(player: MgsPlayerInfo?) {
        val myUuid = accountInteractor.userInfo.value?.uuid
        listeners.forEach { it.onPlayerState(player, myUuid == player?.uuid) }
    }
}
