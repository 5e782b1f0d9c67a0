/*
 * Shows a floating notice over an activity for three kinds of incoming events, a room invite, a
 * game share and a friend request, and acts on the button the user presses. showTypedNotice or
 * showDallaVel must run first, because they store the context that createNoticeView and
 * dispatchInvite later read. showNotice picks the payload type from a string, builds display data,
 * and binds a callback to the view. On an accepting action it either tells an already running game
 * to join a room through NotifyEventManager, or launches the game, going through MainActivity when
 * no fragment is available. Only one notice view is held at a time.
 */
package app.interactor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import com.meta.biz.mgs.data.model.MgsGameShareResult
import com.meta.biz.mgs.data.model.data
import com.meta.biz.mgs.data.model.succeeded
import com.meta.box.data.model.SendFriendAskData
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.mgs.MgsInviteData
import com.meta.box.data.model.mgs.MgsInviteToMainInfo
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.view.dallavel.DallaVelView
import dallavel.DallaVelShowData
import app.ipc2.NotifyEventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mgs.MgsGameLauncher
import mgs.command.MgsFriendInteractor
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import api.MetaApiService
import coroutine.CoroutineScopes.appScope
import app.util2.ProcessUtil

class DallaVelInteractor {

    /**
     * The single notice currently on screen; createNoticeView replaces it and dismissNotice clears
     * it.
     */
    private var dallaVelView: DallaVelView? = null
    /**
     * Set only by showDallaVel and showTypedNotice. createNoticeView and dispatchInvite read
     * it, so calling either before one of those throws UninitializedPropertyAccessException.
     */
    private lateinit var resourceContext: Context

    /**
     * Resolved from the Koin container on the first access to value, not when the interactor is
     * constructed.
     */
    val mgsServiceLazy = lazy { GlobalContext.get().get<MetaApiService>() }

    val floatServiceLazy = lazy { GlobalContext.get().get<FriendInteractor>() }

    fun createNoticeView(
        activity: Activity,
        entity: MetaAppInfoEntity?
    ): DallaVelView {
        // Any previous notice is removed first, so a new one never stacks over an old one whose
        // reference would otherwise be lost.
        dallaVelView?.removeFromWindow()
        dallaVelView = null
        dallaVelView = DallaVelView.createAndShow(resourceContext, activity, entity)
        // The non-null assertion holds because the field was assigned on the line above and
        // nothing runs in between.
        return dallaVelView!!
    }

    fun dismissNotice() {
        dallaVelView?.removeFromWindow()
        dallaVelView = null
    }

    // -1 / -2 时直接关闭浮窗
    private fun dismissOnAction(
        action: Int,
        type: String,
        packageName: String?
    ): Boolean {
        // Both -1 and -2 close the notice and return true, so the caller's callback stops there.
        if (action == -2 || action == -1) {
            dismissNotice()
            return true
        }
        return false
    }

    fun buildInviteData(data: MgsInviteData): DallaVelShowData {
        // The Application comes from Koin, so string resources resolve without a caller-supplied
        // context; the fields are avatar, nickname, message text and accept-button label.
        val app = GlobalContext.get().get<Application>()
        return DallaVelShowData(
            data.avatar,
            data.nickname,
            data.inviteText,
            app.getString(R.string.dallavel_mgs_invite_agree_txt)
        )
    }

    fun buildGameShareData(data: MgsGameShareResult): DallaVelShowData {
        val app = GlobalContext.get().get<Application>()
        // When content is null, the avatar and name fall back to empty strings, while the game
        // name inside the message is interpolated as the text null.
        return DallaVelShowData(
            data.content?.fromAvatar ?: "",
            data.content?.fromNickName ?: "",
            "邀请你玩「${data.content?.gameName}」",
            app.getString(R.string.dallavel_mgs_invite_agree_txt)
        )
    }

    fun buildFriendAskData(data: SendFriendAskData): DallaVelShowData {
        val app = GlobalContext.get().get<Application>()
        return DallaVelShowData(
            data.portrait,
            data.nickname,
            app.getString(R.string.dallavel_add_friend_txt),
            app.getString(R.string.dallavel_add_friend_agree_txt)
        )
    }

    fun showDallaVel(
        resourceContext: Context,
        activity: Activity?,
        fragment: Fragment?,
        shareId: String
    ) {
        // Stored before the coroutine starts, so createNoticeView and dispatchInvite can read it
        // once the room lookup emits.
        this.resourceContext = resourceContext
        appScope().launch {
            // Each emission of the room lookup goes to DallaVelCollector, which reacts only to
            // successful results that carry non-null share data.
            MgsFriendInteractor.mgsRepository.roomByShareId(shareId)
                .collect(DallaVelCollector(this@DallaVelInteractor, activity, fragment))
        }
    }

    fun showTypedNotice(
        resourceContext: Context,
        activity: Activity,
        fragment: Fragment?,
        fromType: String,
        bean: Any?,
        entity: MetaAppInfoEntity?,
        supportMGS: Boolean
    ) {
        this.resourceContext = resourceContext
        showNotice(
            activity, fragment, fromType, bean, entity, supportMGS
        )
    }

    fun showNotice(
        activity: Activity,
        fragment: Fragment?,
        type: String,
        data: Any?,
        entity: MetaAppInfoEntity?,
        supportMGS: Boolean
    ) {
        timber.log.Timber.tag("WnDallaVelInteractor").d("type: $type, bean: $data")
        // Failures while casting the payload or creating the view, including an unset
        // resourceContext, are caught here and discarded, so showNotice does not throw to its
        // caller.
        kotlin.runCatching {
            // Types other than the three listed are ignored and nothing is shown.
            when (type) {
                "unit_invite" -> {
                    (data as MgsInviteData?)?.let { inviteData ->
                        val view = createNoticeView(activity, entity)
                        // Action values: -1 and -2 close the notice via dismissOnAction, 1 closes
                        // it with no further work, and any other value accepts and dispatches the
                        // invite.
                        view.bindInvite(buildInviteData(inviteData)) { action ->
                            if (dismissOnAction(action, type, inviteData.packageName))
                                return@bindInvite

                            val iconUrl = entity?.packageName
                            // With a null entity this yields the string "null" rather than a null
                            // value, so dispatchInvite receives a non-null entityId.
                            val gameId = entity?.id.toString()

                            // Dismissed before the action check, so both action 1 and the
                            // accepting path leave no notice on screen.
                            dismissNotice()
                            if (action == 1) {
                                return@bindInvite
                            }
                            dispatchInvite(
                                fragment,
                                inviteData.roomIdFromCp,
                                inviteData.packageName,
                                inviteData.gameId.toString(),
                                MgsBriefRoomInfo(
                                    roomIdFromCp = inviteData.roomIdFromCp
                                ),
                                inviteData.fromUuid,
                                iconUrl,
                                gameId,
                                supportMGS
                            )
                        }
                    }
                }

                "mgs_game_share" -> {
                    (data as MgsGameShareResult?)?.let { inviteData ->
                        val view = createNoticeView(activity, entity)
                        view.bindInvite(buildGameShareData(inviteData)) { action ->
                            val gamePackageName = inviteData.content?.packageName
                            if (dismissOnAction(action, type, gamePackageName)) {
                                return@bindInvite
                            }

                            val iconUrl = entity?.packageName
                            val gameId = entity?.id.toString()

                            // Here the view is only removed from the window; the dallaVelView
                            // field keeps pointing at it until the next createNoticeView or
                            // dismissNotice.
                            dallaVelView?.removeFromWindow()

                            if (action == 1) {
                                return@bindInvite
                            }
                            // A share result without content dismisses the notice but dispatches
                            // nothing.
                            inviteData.content?.let {
                                // A missing package name or game id becomes an empty string, and
                                // an empty gameId rules out the join-room path in dispatchInvite.
                                dispatchInvite(
                                    fragment,
                                    it.roomIdFromCp,
                                    it.packageName ?: "",
                                    it.gameId ?: "",
                                    MgsBriefRoomInfo(
                                        roomIdFromCp = it.roomIdFromCp,
                                        roomShowNum = it.roomShowNum
                                    ),
                                    it.fromUuid,
                                    iconUrl,
                                    gameId,
                                    supportMGS
                                )
                            }
                        }
                    }
                }

                "send_friend_ask" -> {
                    (data as SendFriendAskData?)?.let { askData ->
                        val view = createNoticeView(activity, entity)
                        view.bindInvite(buildFriendAskData(askData)) { action ->
                            if (dismissOnAction(action, type, null))
                                return@bindInvite

                            // Action 0 accepts the request and every other non-closing action
                            // declines it, each in its own GlobalScope coroutine, so the click
                            // callback returns at once.
                            if (action == 0) {

                                val uuid = askData.uid
                                GlobalScope.launch {
                                    acceptAddFriendCoroutine(
                                        uuid,
                                        this@DallaVelInteractor,
                                        fragment,
                                        activity
                                    )
                                }
                            } else {
                                val uuid = askData.uid
                                GlobalScope.launch {
                                    disagreeFriendCoroutine(uuid, this@DallaVelInteractor)
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    // 满足条件时直接通知游戏加入房间，否则走启动游戏或跳转主界面的流程
    fun dispatchInvite(
        fragment: Fragment?,
        roomIdFromCp: String?,
        packageName: String,
        gameId: String,
        roomInfo: MgsBriefRoomInfo,
        shareUuid: String?,
        entityPackageName: String?,
        entityId: String?,
        supportMGS: Boolean
    ) {
        // True only when a mini process exists and this code is not running inside it.
        val launchMiniProcess = ProcessUtil.hasMiniProcess(resourceContext) && !ProcessUtil.inMiniProcess(resourceContext)
        // Example: in the main process, roomIdFromCp r1, a non-empty entity package name and
        // gameId 42 send joinRoomEvent with a JSON body holding roomIdFromCp r1 and gameId 42 to
        // that package, instead of launching anything.
        if (launchMiniProcess && !roomIdFromCp.isNullOrEmpty() && !entityPackageName.isNullOrEmpty() && gameId.isNotEmpty()) {
            // 邀请游戏
            timber.log.Timber.tag("LeoWnNotifyEvent").d("joinRoomEvent --> packageName: $entityPackageName, gameId: $gameId, roomIdFromCp: $roomIdFromCp")
            val joinRoomData = JSONObject().apply {
                put("roomIdFromCp", roomIdFromCp)
                put("gameId", gameId)
            }.toString()
            // The event is addressed by the entity's package name, not by the invite's packageName
            // parameter.
            NotifyEventManager.instance.notifyEvent(
                entityPackageName,
                "joinRoomEvent",
                joinRoomData
            )

            timber.log.Timber.tag("WnDallaVelInteractor")
            .d("processName: ${ProcessUtil.currentProcessName()}, $packageName -- $gameId running.... 发个joinRoomEvent通知给游戏 $roomIdFromCp")
        } else {
            // A null or empty room id gives inviteSource -1 and no room info, so the game launches
            // without a room; with a room id the source is 0 and roomInfo is passed on.
            val inviteSource = if (roomIdFromCp.isNullOrEmpty()) -1 else 0
            val briefRoomInfo = roomInfo.takeIf { !roomIdFromCp.isNullOrEmpty() }
            // With a fragment the game is launched directly; otherwise the invite is packed into
            // MgsInviteToMainInfo and handed to MainActivity.
            if (fragment != null) {
                MgsGameLauncher.launch(
                    fragment,
                    packageName,
                    gameId,
                    briefRoomInfo,
                    "source_game_invite_dialog",
                    inviteSource,
                    shareUuid,
                )
            } else {
                val context = resourceContext
                val inviteInfo = MgsInviteToMainInfo(
                    packageName,
                    gameId,
                    briefRoomInfo,
                    "source_game_invite_dialog",
                    inviteSource,
                    entityPackageName,
                    entityId,
                    supportMGS,
                    shareUuid
                )
                val intent = Intent(context, MainActivity::class.java)
                // CLEAR_TOP closes the activities above an existing MainActivity in the task
                // instead of stacking another instance over them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Starting an activity from a non-Activity context requires NEW_TASK, otherwise
                // Android throws when startActivity is called.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("KEY_JUMP_ACTION", 12)
                intent.putExtra("KEY_MGS_INVITE_INFO", inviteInfo)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Receives the results of the room lookup started by showDallaVel and keeps the activity and
     * fragment to pass along with each one.
     */
    class DallaVelCollector(
        private val interactor: DallaVelInteractor,
        private val activity: Activity?,
        private val fragment: Fragment?,
    ) : FlowCollector<DataResult<*>> {
        override suspend fun emit(value: DataResult<*>) {
            // Only a succeeded result with non-null share data goes on; anything else is dropped
            // without any notice.
            val share = value.data as MgsGameShareResult?
            if (value.succeeded && share != null) {
                // Switches to Dispatchers.Main, so ShareNoticeCoroutine runs on the UI thread
                // whichever thread the flow emitted on.
                withContext(Dispatchers.Main) {
                    ShareNoticeCoroutine(interactor, activity, fragment, value as DataResult<MgsGameShareResult>, null).invokeSuspend(Unit)
                }
            }
        }
    }

}
