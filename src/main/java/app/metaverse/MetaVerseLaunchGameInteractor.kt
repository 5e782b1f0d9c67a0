/*
 * Decides whether a metaverse game may start and starts it through the MVCore engine.
 * getCheckResult compares the device SDK level with a remote TTai config. reportResIdEvent runs
 * the launch path in order: login gate, startup-info cache, type fetch, app-info save,
 * interceptors, a room JSON, then startGame and cleanup. Room ids sit in an in-memory map keyed by
 * prefix plus game code; launch and updateRoomInfo read it, and putRoomIdCache writes it.
 * metaAppInfo is mutable state, set by a UGC launch or by updateMetaAppInfo, that later launches
 * read.
 */
package app.metaverse

import com.meta.box.ui.main.MainActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import api.MetaApiService
import app.analytics2.AnalyticsTracker
import app.bridge.MVCore
import app.crash2.CrashInfoStore
import app.interceptor.InterceptorController
import app.interactor.AccountInteractor
import app.interactor.EventReporter
import app.interactor.TTaiInteractor
import app.util2.GsonHolder as GsonUtil
import app.kv.DataStores
import app.util2.ToastUtils as ToastUtil
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.StartupInfo
import com.meta.box.data.model.editor.TSTypeInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.ttai.TTaiConfig
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mgs.command.MgsFriendInteractor
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import java.io.Serializable

class MetaVerseLaunchGameInteractor(
    private val accountInteractor: AccountInteractor
) : EventReporter {

    /**
     * A launch persists whatever entity is here, so a value from an earlier call or from
     * updateMetaAppInfo stays until something replaces it.
     */
    private var metaAppInfo: MetaAppInfoEntity? = null
    /**
     * Resolved from Koin on first use, so the Koin context must already be started when a launch
     * runs.
     */
    private val metaVerseRepository by lazy {
        GlobalContext.get().get<MetaApiService>()
    }
    private val gameRepository by lazy {
        GlobalContext.get().get<DataStores>()
    }
    //按前缀+游戏id缓存房间id
    private val metaRoomIds = mutableMapOf<String, String>()

    private val ttaiConfigStore by lazy { GlobalContext.get().get<TTaiInteractor>() }
    /**
     * Fallback used when config id 1001 is absent; its value is parsed as the minimum SDK level.
     */
    private val defaultSdkConfig = TTaiConfig(1001, 2, "23")
    /**
     * Fallback tip text used when config id 1002 is absent.
     */
    private val lowSdkTip = TTaiConfig(
        1002, 1,
        "<font color='#FA5151' size='40'>设备安卓版本小于6.0，无法体验该游戏</font><font color='#080D2D' size='40'>尝试提升手机安卓版本或换个其他安卓版本高于6.0的手机试一试</font>"
    )
    /**
     * A missing or empty config skips the check entirely and gives (false, null). With a value of
     * "23" and SDK_INT 21 the result is (true, tip). A non-numeric value parses to 0 and never
     * blocks.
     */
    override fun getCheckResult(): Pair<Boolean, String?> {
        val ttaiConfig = ttaiConfigStore.publicConfigs.value
        if (ttaiConfig == null || ttaiConfig.isEmpty()) {
            return false to null
        }
        val checkSdkInt = ttaiConfig.find {
            it.id == 1001
        } ?: defaultSdkConfig
        val currentSdkInt = runCatching { checkSdkInt.value.toInt() }.getOrElse { 0 }
        if (Build.VERSION.SDK_INT < currentSdkInt) {
            val lowInfo = ttaiConfig.find {
                it.id == 1002
            } ?: lowSdkTip
            return true to lowInfo.value
        }
        return false to null
    }

    /**
     * Ignores the game code and reports only whether the engine is available.
     */
    override suspend fun checkAccess(gameCode: String): Boolean {
        return MVCore.available()
    }

    /**
     * Returns null when the request fails or has no data, logging the message.
     */
    suspend fun fetchTsType(gameCode: String): TSTypeInfo? {
        val result = metaVerseRepository.getTsTypeInfo(gameCode)
        return if (result.isSuccess && result.data != null) {
            result.data
        } else {
            timber.log.Timber.Forest.e("fetchTsType ${result.message}")
            null
        }
    }

    companion object {
        /** The static form that resumed continuations call; no game code means no type. */
        @JvmStatic
        suspend fun fetchTsType(interactor: MetaVerseLaunchGameInteractor, gameCode: String?): TSTypeInfo? =
            gameCode?.let { interactor.fetchTsType(it) }
    }

    @JvmName("gameRepositoryOrInit")
    private fun getGameRepository(): DataStores {
        return gameRepository
    }

    /**
     * Ignores all of its arguments and reports only engine availability.
     */
    override suspend fun reportSimpleEvent(context: Context, brCode: String, serverLaunchSource: String): Boolean {
        return MVCore.available()
    }

    /**
     * Returns true only once the engine has been asked to start the game. Every early exit or
     * exception returns false.
     */
    override suspend fun reportResIdEvent(
        context: Context,
        pkg: String,
        resId: Long,
        serverLaunchSource: String?,
        resIdBean: ResIdBean,
        platformId: String?,
        uploadExtraParams: Map<String, Any>,
    ): Boolean {
        // When guest play is toggled off for guests, a guest is sent to MainActivity with a login
        // jump action, and no launch happens.
        if (PandoraToggle.accountGuestShow && !accountInteractor.isLoggedInUser()) {
            ToastUtil.showShortToast(context, context.getString(R.string.launching_game_login_first))
            //跳转登录页
            val source = LoginSource.ACCOUNT_LOGOUT_PLAY_GAME
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A non-Activity context cannot start an activity without NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("KEY_JUMP_ACTION", 2)
            intent.putExtra("KEY_LOGIN_SOURCE", source)
            intent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", null as String?)
            intent.putExtra("KEY_FROM_GAME_ID", null as Serializable?)
            intent.putExtra("KEY_IS_TS", false)
            context.startActivity(intent)
            return false
        }

        // The whole launch runs on IO. Any thrown exception becomes false through getOrDefault.
        return withContext(Dispatchers.IO) {
            runCatching {
                //缓存启动信息
                getGameRepository().getMetaGameRepo().saveStartupInfo(
                    pkg,
                    StartupInfo(resId, pkg, platformId)
                )
                // The numeric resId, as a string, is the game code the type service expects.
                val tsTypeInfo = fetchTsType(resId.toString())
                if (tsTypeInfo?.isUgcGame() == true) {
                     metaAppInfo = MetaAppInfoEntity(
                        id = resId,
                        packageName = pkg,
                        displayName = tsTypeInfo.displayName,
                        gameFlag = if (tsTypeInfo.isMgsGame()) 1L else 0L,
                        resType = "METAVERSE",
                    )
                }
                // Sets the timestamp only when none is stored yet, so the first value is kept.
                if(getGameRepository().getDownloadKV().getLastDownloadStateTimestamp(resId, pkg) <= 0L) {
                    getGameRepository().getDownloadKV().setLastDownloadStateTimestamp(resId, pkg)
                }
                // The child coroutine belongs to the withContext scope, and join makes the save
                // finish before interception runs. A UGC game saves app info; anything else
                // records progress 1.0.
                metaAppInfo?.run {
                    launch {
                        if(tsTypeInfo?.isUgcGame() == true) {
                            metaVerseRepository.saveAppInfo(this@run)
                        }else {
                            metaVerseRepository.updateGameProgress(this@run, 1.0f)
                        }
                    }.join()
                }
                //检测拦截
                val (shouldIntercept, msg) = InterceptorController
                    .onPlayGameIntercepted(pkg, "$resId", hashMapOf<String, Any>().apply { tsTypeInfo?.let { put("tsInfo", it) } })
                // An interception shows its message on the main thread, if there is one, and
                // aborts with false.
                if (shouldIntercept) {
                    if (!msg.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            ToastUtil.showShortToast(context, msg)
                        }
                    }
                    return@withContext false
                }
                getGameRepository().getMetaGameRepo().recordLaunchTimestamp(resId, pkg)

                val mgsRoomInfo = MgsFriendInteractor.mgsRepository.mgsKv.getRoomInfo(pkg)
                val inviteId = mgsRoomInfo?.inviteOpenId.orEmpty()
                // A room id stored with the MGS room info wins over the in-memory cache.
                val cacheRoomId = mgsRoomInfo?.roomInfo?.roomIdFromCp ?: getRoomIdCache("$resId", "META_VERSE_START_ROOM_ID_")
                val kvMap = mutableMapOf<String, Any?>()
                kvMap["roomIdFromCp"] = cacheRoomId
                kvMap["inviteOpenId"] = inviteId
                // Produces {"mgs":{"roomIdFromCp":…,"inviteOpenId":…}}, with null values written
                // as "".
                val json = JSONObject().apply {
                    put("mgs", JSONObject().apply {
                        kvMap.forEach { (key, value) -> put(key, value ?: "") }
                    })
                }.toString()
                // The engine starts the game with the room info before the cached id is blanked,
                // so a cached id serves this launch only.
                MVCore.provider.startGame("$resId", json)
                //清除缓存
                putRoomIdCache("$resId", "META_VERSE_START_ROOM_ID_", "")
                //上报埋点
                AnalyticsTracker.LaunchTracker.trackLaunch(pkg, false, resIdBean, uploadExtraParams)
                CrashInfoStore.saveCrashInfo(pkg, resId, true)
                //清除该游戏的房间缓存
                val mgsKv = MgsFriendInteractor.mgsRepository.mgsKv
                // Drops this package's stored room entry and writes the map back, so a later
                // launch won't reuse this room or invite.
                if (pkg.isNotEmpty()) {
                    val roomCacheMap = mgsKv.getRoomInfoMap() ?: HashMap()
                    roomCacheMap.remove(pkg)
                    mgsKv.kvStore.putString("key_mgs_game_room_info", GsonUtil.gson.toJson(roomCacheMap))
                }

                getGameRepository().getAccountCache().markGamePlayed(resId)
                return@withContext true
            }.getOrDefault(false)
        }
    }

    /**
     * Gives "" when no id is cached for the key.
     */
    fun getRoomIdCache(gameCode: String, prefix: String): String {
        val id = "${prefix}${gameCode}"
        return metaRoomIds[id] ?: ""
    }

    /**
     * Clears the engine's room info to "{}" only when the engine is available.
     */
    fun resetRoomInfo(gameId: String) {
        if(MVCore.available()) {
            MVCore.provider.setRoomInfo(gameId, "{}")
        }
    }

    /**
     * Launch writes "" here to clear the id after use.
     */
    fun putRoomIdCache(gameOnly: String, prefix: String, value: String) {
        val id = "${prefix}${gameOnly}"
        metaRoomIds[id] = value
    }

    /**
     * Builds the same room JSON as a launch but pushes it with setRoomInfo instead of starting the
     * game. It returns silently when no startup info exists for the argument. The argument keys
     * both lookups, which launch performs with the package name.
     */
    fun updateRoomInfo(gameCode: String) {
        val app = getGameRepository().getMetaGameRepo().getStartupInfo(gameCode) ?: return
        val mgsRoomInfo = MgsFriendInteractor.mgsRepository.mgsKv.getRoomInfo(gameCode)
        val inviteId = mgsRoomInfo?.inviteOpenId.orEmpty()
        val cacheRoomId = mgsRoomInfo?.roomInfo?.roomIdFromCp ?: getRoomIdCache("${app.id}", "META_VERSE_START_ROOM_ID_")
        val kvMap = mutableMapOf<String, Any?>()
        kvMap["roomIdFromCp"] = cacheRoomId
        kvMap["inviteOpenId"] = inviteId
        val json = JSONObject().apply {
            put("mgs", JSONObject().apply {
                kvMap.forEach { (key, value) -> put(key, value ?: "") }
            })
        }.toString()
        MVCore.provider.setRoomInfo("${app.id}", json)
    }

    fun updateMetaAppInfo(info: MetaAppInfoEntity) {
        metaAppInfo = info
    }

    /**
     * Matches the resType a UGC launch assigns; a null entity gives false.
     */
    fun isMetaVerseGame(entity: MetaAppInfoEntity?): Boolean {
        return entity != null && entity.resType == "METAVERSE"
    }

}
