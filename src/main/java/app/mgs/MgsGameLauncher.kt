/*
 * Starts a game that a user picked from a room entry. A single atomic flag lets only one launch
 * run at a time. doLaunch checks that flag and the ids, and it may check whether the room can be
 * joined and cache the room before any game data is fetched. launchGame then reads the game's type
 * from the network and sends it to the UGC, TS or MGS start path, or opens the game's detail page
 * to download it. Each outcome branch after the concurrency check ends in finishLaunch, which
 * frees the flag and may clean up room or package state.
 */
package app.mgs

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import animation2.GameDetailNavigation
import api.MetaApiService
import app.interactor.EventReporter
import app.interactor.LaunchGameInteractor
import app.ipc2.NotifyEventManager
import app.metaverse.MetaVerseLaunchGameInteractor
import app.util2.ToastUtils
import app.util2.GsonHolder as GsonUtil
import com.meta.biz.mgs.data.model.MgsBriefRoomInfo
import com.meta.biz.mgs.data.model.MgsRoomCacheInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.party.R
import mgs.command.MgsFriendInteractor
import coroutine.CoroutineScopes
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import timber.log.Timber
import app.lifecycle.VirtualCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 跳转游戏
 */
object MgsGameLauncher : KoinComponent {

    /**
     * Resolved from Koin on first use. Supplies both the TS type info and the app info that
     * launchGame branches on.
     */
    private val gameRepository: MetaApiService by lazy { getKoin().get() }

    /**
     * Reports launch events for games that are not metaverse games, and cleans up a package when a
     * room is abandoned or an installed game is re-entered.
     */
    private val downloadRepository: LaunchGameInteractor by lazy { getKoin().get() }

    /**
     * Handles metaverse games. It checks UGC engine access, stores app info and resets cached room
     * info for launches that come from the cache.
     */
    private val mgsRoomRepository: MetaVerseLaunchGameInteractor by lazy { getKoin().get() }

    /**
     * True means idle. doLaunch flips it to false to claim the launch, and finishLaunch sets it
     * back to true.
     */
    private val launching = AtomicBoolean(true)

    /**
     * Returns with no feedback when the fragment has no context. Source and token are passed as
     * null, so finishLaunch never cleans up rooms for launches started here.
     */
    fun launch(
        fragment: Fragment,
        toPackageName: String,
        toGameId: String,
        info: MgsBriefRoomInfo?,
        roomKey: String?,
        roomType: Int,
        uuid: String?,
    ) {
        val context = fragment.context ?: return
        doLaunch(
            context = context,
            fragment = fragment,
            packageName = toPackageName,
            gameId = toGameId,
            info = info,
            roomKey = roomKey,
            roomType = roomType,
            source = null,
            token = null,
            fromCache = false,
            uuid = uuid
        )
    }

    /**
     * Runs the quick checks on the calling thread, then moves the network and room work to an IO
     * coroutine in the app-wide scope.
     */
    private fun doLaunch(
        context: Context,
        fragment: Fragment,
        packageName: String,
        gameId: String,
        info: MgsBriefRoomInfo?,
        roomKey: String?,
        roomType: Int,
        source: String?,
        token: String?,
        fromCache: Boolean,
        uuid: String?,
    ) {
        var hasError = false
        // compareAndSet makes claiming the flag atomic. A second tap while a launch is running
        // only shows the "launching" toast and leaves the first launch untouched.
        if (launching.compareAndSet(true, false).not()) {
            ToastUtils.showShortResToast(context, R.string.mgs_game_is_launching)
            return
        } else if (packageName.isEmpty() || gameId.isEmpty()) {
            hasError = true
            Timber.e("launching mgs game error: packageName:$packageName or gameId:$gameId is empty")
            ToastUtils.showShortResToast(context, R.string.mgs_game_no_info)
        }
        // An empty package name or game id still frees the flag through finishLaunch. Without
        // that, every later launch would be rejected.
        if (hasError) {
            finishLaunch(false, fromCache, token, source)
            return
        }
        launching.set(false)
        ToastUtils.showShortResToast(context, R.string.game_start_launching)
        CoroutineScopes.appScope().launch(Dispatchers.IO) {
            // A null info or a blank roomIdFromCp is treated as "no room". The game then starts
            // with null info, which skips the cache and the join notifications.
            if (info?.roomIdFromCp.isNullOrEmpty()) {
                launchGame(context, fragment, null, packageName, gameId, source, token, fromCache)
            } else {
                val canJoinRoom = MgsFriendInteractor.mgsRepository.canJoinMgsGameRoom(gameId, info?.roomIdFromCp ?: "")
                if (canJoinRoom) {
                    saveRoomCache(
                        context = context,
                        fragment = fragment,
                        info = info,
                        packageName = packageName,
                        gameId = gameId,
                        roomKey = roomKey,
                        roomType = roomType,
                        uuid = uuid,
                        source = source,
                        token = token,
                        fromCache = fromCache
                    )
                } else {
                    // The toast is switched to the main dispatcher because this coroutine runs on
                    // IO.
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShortResToast(context, R.string.mgs_game_can_not_join_room)
                    }
                    finishLaunch(true, fromCache, token, source)
                }
            }
        }
    }

    /**
     * Saves the room the user is joining, then starts the game with the room info. The write is
     * synchronous when uuid is absent; otherwise it runs in a coroutine before the game starts.
     */
    private fun saveRoomCache(
        context: Context,
        fragment: Fragment,
        info: MgsBriefRoomInfo?,
        packageName: String,
        gameId: String,
        roomKey: String?,
        roomType: Int,
        uuid: String?,
        source: String?,
        token: String?,
        fromCache: Boolean,
    ) {
        // Each call starts a fresh IO coroutine, so launchGame does not run on the thread that
        // saved the cache.
        val launch: () -> Unit = {
            CoroutineScopes.appScope().launch(Dispatchers.IO) {
                launchGame(context, fragment, info, packageName, gameId, source, token, fromCache)
            }
        }

        Timber.d("save room cache: packageName: $packageName, gameId: $gameId, fromUuid: $uuid")
        // Without a uuid, a cache entry is built here from the given fields, with the second
        // argument false and the last one null.
        if (uuid.isNullOrEmpty()) {
            val cacheInfo = MgsRoomCacheInfo(
                roomType,
                false,
                packageName,
                gameId,
                info,
                roomKey,
                null
            )
            val mgsKv = MgsFriendInteractor.mgsRepository.mgsKv
            if (packageName.isNotEmpty()) {
                // The existing map is reused, so entries for other packages survive. An entry for
                // the same package name is replaced by the newer room.
                val map = mgsKv.roomInfoMap ?: hashMapOf()
                map[packageName] = cacheInfo
                mgsKv.kvStore.putString("key_mgs_game_room_info", GsonUtil.gson.toJson(map))
            }
            launch.invoke()
        } else {
            // cacheRoomInfo gets an empty callback. The game is started only after that call
            // returns inside this coroutine.
            CoroutineScopes.appScope().launch {
                cacheRoomInfo(uuid, gameId, roomType, packageName, info, roomKey) {}
                launch.invoke()
            }
        }
    }

    /**
     * Any Throwable from the block becomes null. Here that makes a failed process query count as
     * "main process not running".
     */
    private inline fun <T> ignoreEx(block: () -> T): T? = try {
        block()
    } catch (e: Throwable) {
        null
    }

    /**
     * Passes the game id as the lookup argument and returns the response's data, which is null
     * when there is none.
     */
    suspend fun getGameInfoFromNet(gameId: String): MetaAppInfoEntity? {
        return gameRepository.getAppInfoByPackage(gameId).data
    }

    /**
     * Asks for the TS type first, so UGC games skip the app-info request. For other games the app
     * info decides between the TS and MGS paths.
     */
    internal suspend fun launchGame(
        context: Context,
        fragment: Fragment,
        info: MgsBriefRoomInfo?,
        packageName: String,
        gameId: String,
        source: String?,
        token: String?,
        fromCache: Boolean,
    ) {
        val tsTypeInfo = gameRepository.getTsTypeInfo(gameId).data
        // If the type info is missing, the game counts as not UGC and falls through to the
        // app-info lookup.
        val isUgcGame = tsTypeInfo?.isUgcGame() == true
        Timber.d("get ugcInfo by gameId: $gameId, isUgcGame:${tsTypeInfo?.isUgcGame()}, isMgs:${tsTypeInfo?.isMgsGame()}")
        if (isUgcGame) {
            // Uses the package name from the type info, or an empty string when it is missing, and
            // ignores the caller's package name.
            startUgcGame(
                tsTypeInfo?.packageName ?: "",
                gameId,
                context,
                source,
                token,
                fromCache
            )
            return
        }

        val gameInfo = getGameInfoFromNet(gameId)
        Timber.d("get gameInfo by gameId: $gameId, resType:${gameInfo?.resType}, isMgs:${gameInfo?.isMgsGame()}")
        // With no app info the launch cannot go on. finishLaunch(true, ...) frees the flag and, if
        // token and source are present, cleans up the room.
        if (gameInfo == null) {
            Timber.d("gameInfo == null")
            ToastUtils.showShortResToast(context, R.string.failed_to_get_role_id)
            finishLaunch(true, fromCache, token, source)
            return
        }
        if (gameInfo.isTsGame()) {
            launchTsGame(gameInfo, info, packageName, gameId, context, fragment, source)
        } else {
            launchMgsGame(packageName, info, gameId, gameInfo, context, fragment, source)
        }
    }

    /**
     * If the game can be accessed, it notifies the running main process about the room and then
     * starts the game. Otherwise it either sends the user to download or reports that the UGC
     * engine is not ready.
     */
    private suspend fun launchTsGame(
        gameInfo: MetaAppInfoEntity,
        info: MgsBriefRoomInfo?,
        packageName: String,
        gameId: String,
        context: Context,
        fragment: Fragment,
        source: String?,
    ) {
        if (selectRepository(gameInfo).checkAccess(packageName)) {
            // 主进程在的话，通知它同步房间信息
            val mainProcess = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .let { manager -> ignoreEx { manager.runningAppProcesses } }
                ?.any { it.processName == context.packageName + ":m" } == true
            // Looks for a running process named the app package plus ":m". The room is sent only
            // when that process exists and a room id is present.
            if (mainProcess && info?.roomIdFromCp != null) {
                Timber.tag("LeoWnNotifyEvent").d(
                    "joinRoomEvent --> packageName: ${source ?: ""}, gameId: $gameId, roomIdFromCp: ${info.roomIdFromCp}"
                )
                val bundle = JSONObject()
                bundle.put("roomIdFromCp", info.roomIdFromCp)
                bundle.put("gameId", gameId)
                NotifyEventManager.instance.notifyEvent(source ?: "", "joinRoomEvent", bundle.toString())
            }
            startNormalGame(context, gameInfo, true)
        } else {
            // The type info is fetched again here. The "engine not ready" branch is taken only for
            // a metaverse game whose type info also says UGC; every other case goes to download.
            if (!mgsRoomRepository.isMetaVerseGame(gameInfo) || gameRepository.getTsTypeInfo(gameId).data?.isUgcGame() != true) {
                Timber.d("need download mgs game,packageName:$packageName,gameId:$gameId")
                goDownloadGame(context, fragment, gameInfo)
            } else {
                Timber.d("ugc game, engine not ready, packageName:$packageName,gameId:$gameId")
                ToastUtils.showShortResToast(context, R.string.ugc_game_engine_not_ready)
                // Because token and source are null, this call only frees the flag; no cleanup is
                // done.
                finishLaunch(true, false, null, null)
            }
        }
    }

    /**
     * Returns early when the package is already installed. In that case it cleans up the package,
     * sends any room id to the source, and frees the flag without starting the game here.
     */
    private suspend fun launchMgsGame(
        packageName: String,
        info: MgsBriefRoomInfo?,
        gameId: String,
        gameInfo: MetaAppInfoEntity,
        context: Context,
        fragment: Fragment,
        source: String?,
    ) {
        // apply returns the Boolean itself, so the side effects in the block run only when the app
        // is installed, and the result still decides the early return.
        if (VirtualCore.appManager.isAppInstalled(packageName).apply {
                if (this) {
                    downloadRepository.cleanupPackage(packageName)
                    if (info?.roomIdFromCp != null) {
                        Timber.tag("LeoWnNotifyEvent").d(
                            "joinRoomEvent --> packageName: ${source ?: ""}, gameId: $gameId, roomIdFromCp: ${info.roomIdFromCp}"
                        )
                        val bundle = JSONObject()
                        bundle.put("roomIdFromCp", info.roomIdFromCp)
                        bundle.put("gameId", gameId)
                        NotifyEventManager.instance.notifyEvent(source ?: "", "joinRoomEvent", bundle.toString())
                    }
                    finishLaunch(false, false, null, null)
                }
            }) {
            return
        }
        if (selectRepository(gameInfo).checkAccess(packageName)) {
            startNormalGame(context, gameInfo, false)
        } else {
            Timber.d("need download mgs game,packageName:$packageName,gameId:$gameId")
            goDownloadGame(context, fragment, gameInfo)
        }
    }

    /**
     * saveMetaInfo is true only on the TS path, so only TS launches store the app info with the
     * metaverse interactor before the event is reported.
     */
    private suspend fun startNormalGame(context: Context, gameInfo: MetaAppInfoEntity, saveMetaInfo: Boolean) {
        val resIdBean = ResIdBean().apply {
            gameType = gameInfo.resType
            gameId = gameInfo.id.toString()
        }
        if (saveMetaInfo) {
            mgsRoomRepository.updateMetaAppInfo(gameInfo)
        }
        // The launch itself is delegated to the reporter that selectRepository picks. The flag is
        // freed only after that call returns.
        selectRepository(gameInfo).reportResIdEvent(
            context = context,
            packageName = gameInfo.packageName,
            gameId = gameInfo.id,
            installEnvStatus = null,
            resIdBean = resIdBean,
            exts = null
        )
        finishLaunch(false, false, null, null)
    }

    /**
     * Metaverse games go to the metaverse interactor and all others to the download interactor,
     * both used through EventReporter.
     */
    private fun selectRepository(gameInfo: MetaAppInfoEntity): EventReporter {
        return if (mgsRoomRepository.isMetaVerseGame(gameInfo)) {
            mgsRoomRepository
        } else {
            downloadRepository
        }
    }

    /**
     * Reports a METAVERSE launch through the metaverse interactor when its access check passes.
     * Otherwise it shows the "engine not ready" toast and asks finishLaunch to clean up.
     */
    private suspend fun startUgcGame(
        packageName: String,
        gameId: String,
        context: Context,
        source: String?,
        token: String?,
        fromCache: Boolean,
    ) {
        if (mgsRoomRepository.checkAccess(packageName)) {
            // The string game id is parsed for the report. A non-numeric id such as "abc" is
            // reported as 0, while the bean keeps the original string.
            val resIdBean = ResIdBean().apply {
                gameType = "METAVERSE"
                this.gameId = gameId
            }
            (mgsRoomRepository as EventReporter).reportResIdEvent(
                context = context,
                packageName = packageName,
                gameId = gameId.toLongOrNull() ?: 0L,
                installEnvStatus = null,
                resIdBean = resIdBean,
                exts = null
            )
            finishLaunch(false, fromCache, token, source)
        } else {
            Timber.d("ugc game, engine not ready, packageName:$packageName,gameId:$gameId")
            ToastUtils.showShortResToast(context, R.string.ugc_game_engine_not_ready)
            finishLaunch(true, fromCache, token, source)
        }
    }

    /**
     * The flag is freed before navigation, so a new launch can start while the detail page opens
     * on the main thread.
     */
    private suspend fun goDownloadGame(context: Context, fragment: Fragment, gameInfo: MetaAppInfoEntity) {
        finishLaunch(false, false, null, null)
        Timber.d("goTo game detail to download game")
        withContext(Dispatchers.Main) {
            GameDetailNavigation.navigateToDetail(
                fragment,
                gameInfo.id,
                ResIdBean(),
                gameInfo.packageName,
                gameInfo.cdnUrl,
                gameInfo.iconUrl,
                gameInfo.displayName,
                true
            )
        }
    }

    /**
     * Always frees the flag. Cleanup runs only when it is asked for and both token and source are
     * non-empty. For example, (true, true, "t", "p") calls resetRoomInfo("t"), (true, false, "t",
     * "p") calls cleanupPackage("p"), and (true, true, null, "p") only frees the flag.
     */
    fun finishLaunch(cleanupRoom: Boolean, fromCache: Boolean, token: String?, source: String?) {
        launching.set(true)
        if (cleanupRoom && token.isNullOrEmpty().not() && source.isNullOrEmpty().not()) {
            if (fromCache) {
                mgsRoomRepository.resetRoomInfo(token!!)
            } else {
                downloadRepository.cleanupPackage(source!!)
            }
        }
    }
}
