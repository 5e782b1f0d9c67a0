/*
 * Takes JSON string requests from a game and answers each one by calling its `action` callback
 * with a JSON string. Most entry points first parse the request with Gson, and a parse failure is
 * answered right away with an invalid-parameter reply. Repository-backed calls then launch a
 * coroutine that resolves a game id, writes it back onto the request, and collects the
 * repository's flow into a collector object, which receives this manager, the callback and
 * sometimes the request. UI-related calls post a `MgsGameNoticeEvent` through `HermesEventBus`
 * instead, and some also reply "success" at once. `initConfig` stores a game id with its package
 * name in `repository.mgsKv`, and `getGameId` falls back to looking a game id up by package name
 * in that same store.
 */
package com.meta.biz.mgs.ipc.manager

import androidx.annotation.Keep
import com.meta.biz.mgs.data.model.LogBean
import com.meta.biz.mgs.data.model.MgsAnalyticsBean
import com.meta.biz.mgs.data.model.MgsError
import com.meta.biz.mgs.data.model.MgsGameInitConfigEvent
import com.meta.biz.mgs.data.model.MgsGameNoticeEvent
import com.meta.biz.mgs.data.model.MgsResult
import com.meta.box.data.model.mgs.request.MgsCommonRequest
import com.meta.biz.mgs.data.model.request.MgsEditProfileRequest
import com.meta.biz.mgs.data.model.request.MgsFriendRequest
import com.meta.biz.mgs.data.model.request.MgsJoinRoomRequest
import com.meta.biz.mgs.data.model.request.MgsJoinTeamRequest
import com.meta.biz.mgs.data.model.request.MgsLeaveRoomRequest
import com.meta.biz.mgs.data.model.request.MgsSearchRoomRequest
import com.meta.biz.mgs.data.model.request.MgsTeamRequest
import com.meta.biz.mgs.data.model.request.MgsUserRequest
import mgs.command.MgsFriendInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.mgs2.MgsRepository
import org.json.JSONObject
import reply.sendSuccess as respond
import reply.sendError as respondError
import app.util2.GsonHolder as GsonUtil
import xiaofei.library.hermes.eventbus.HermesEventBus
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines launched from this class run in `coroutineContext`, which is the main dispatcher plus
 * one supervisor job shared by every call.
 */
@Keep
class MgsManager : CoroutineScope {

    companion object {
        const val TAG = "LeoWnn_MgsManager"
    }

    /**
     * Because this is a supervisor job, a failing child coroutine does not cancel the job, so its
     * sibling calls keep running.
     */
    private var job = SupervisorJob()

    /**
     * Read once when the manager is built; every repository call and every `mgsKv` lookup in this
     * class goes through this instance.
     */
    internal val repository: MgsRepository = MgsFriendInteractor.mgsRepository

    /**
     * Resolves the game id in two steps: a non-empty `request.gameId` wins; otherwise the id is
     * looked up by `packageName`. For example, a null gameId with package "a.b" and no stored
     * entry returns "". The launched callers stop on "" without ever calling `action`, so the game
     * gets no reply in that case.
     */
    private fun getGameId(request: MgsCommonRequest): String {
        val gcId = request.gameId
        if (!gcId.isNullOrEmpty()) {
            return gcId
        }

        val gameId = repository.mgsKv.getGameIdByPackageName(request.packageName)
        timber.log.Timber.tag(TAG).d("gameId: $gameId")
        return gameId ?: ""
    }

    // Parses a CP request; malformed or empty JSON is logged and rethrown to the caller.
    private inline fun <reified T> fromJson(json: String): T? {
        return try {
            // Because a null result is turned into an exception here, a normal return is never
            // null, and the callers' null checks only trip after their catch block has already
            // sent the error reply.
            GsonUtil.gson.fromJson(json, T::class.java) ?: throw IllegalArgumentException("empty request")
        } catch (e: Exception) {
            timber.log.Timber.Forest.e(e)
            throw e
        }
    }

    // Answers the CP with an invalid-parameter result when parsing failed unexpectedly.
    private fun respondCpError(e: Throwable, action: ((String) -> Unit)) {
        timber.log.Timber.tag("LeoWnn_MgsResultUtil").e("checkCpError : $e")
        val error = MgsError.INVALID_PARAMETER
        // This uses the same code/message/jsonData shape as the success replies further down,
        // filled from `MgsError.INVALID_PARAMETER` and with an empty `jsonData`.
        val resultJson = JSONObject().apply {
            put("code", error.errorCode)
            put("message", error.errorMsg)
            put("jsonData", "")
        }.toString()
        action(resultJson)
    }

    /**
     * Pattern shared by the flow-based calls: parse the request, launch on Main, resolve the game
     * id, call the repository, and let the collector turn each emission into a reply.
     */
    fun isFriendShip(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("isFriendShip --> json: $jsonParam")

        // fromJson logs and rethrows parse errors, so this catch answers malformed or empty JSON
        // with an error reply.
        val request: MgsFriendRequest? = try {
            fromJson<MgsFriendRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        // Parsing and the error reply happen synchronously on the caller's thread; only the
        // repository work is deferred to this coroutine.
        launch {
            val gameId = getGameId(request)
            // An unknown game ends the call silently, and `action` is not invoked.
            if (gameId.isEmpty()) return@launch
            // The resolved id is written back so the repository call and the collector both see
            // it, even when it came from the package-name lookup.
            request.gameId = gameId

            val flow = repository.isFriendShip(request)
            // `flowOn` moves only the upstream emission to IO; the collector, and with it
            // `action`, still runs in the launch context, which is the main thread.
            flow.flowOn(Dispatchers.IO)
                .collect(MgsManagerPlainCollector(this@MgsManager, action))
        }
    }

    /**
     * The request is also handed to the collector, unlike `isFriendShip`, whose plain collector
     * gets only the callback.
     */
    fun editProfile(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("updateProfile --> json: $jsonParam")

        val request: MgsEditProfileRequest? = try {
            fromJson<MgsEditProfileRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        launch {
            val gameId = getGameId(request)
            if (gameId.isEmpty()) return@launch
            request.gameId = gameId

            val flow = repository.editProfile(request)
            flow.flowOn(Dispatchers.IO)
                .collect(MgsManagerEditProfileCollector(this@MgsManager, action, request))
        }
    }

    /**
     * Parses the generic request type, then calls `cpLogin` on the repository; the login collector
     * also receives the request.
     */
    fun login(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("login --> json: $jsonParam")

        val request: MgsCommonRequest? = try {
            fromJson<MgsCommonRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        launch {
            val gameId = getGameId(request)
            if (gameId.isEmpty()) return@launch
            request.gameId = gameId

            val flow = repository.cpLogin(request)
            flow.flowOn(Dispatchers.IO)
                .collect(MgsManagerCpLoginCollector(this@MgsManager, action, request))
        }
    }

    /**
     * `quickJoinRoom` routes here too, so both entry points share the same parsing, game-id check
     * and collector.
     */
    fun joinRoom(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("joinRoom --> json: $jsonParam")

        val request: MgsJoinRoomRequest? = try {
            fromJson<MgsJoinRoomRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        launch {
            val gameId = getGameId(request)
            if (gameId.isEmpty()) return@launch
            request.gameId = gameId

            val flow = repository.joinRoom(request)

            flow.flowOn(Dispatchers.IO)
                .collect(MgsManagerJoinRoomCollector(this@MgsManager, action, request))
        }
    }

    /**
     * Logs and then delegates with the unchanged JSON, so one request produces two log lines and
     * one reply.
     */
    fun quickJoinRoom(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("quickJoinRoom --> json: $jsonParam")
        joinRoom(jsonParam, action)
    }

    fun leaveRoom(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("leaveRoom --> json: $jsonParam")

        val request: MgsLeaveRoomRequest? = try {
            fromJson<MgsLeaveRoomRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        launch {
            val gameId = getGameId(request)
            if (gameId.isEmpty()) return@launch
            request.gameId = gameId

            val flow = repository.leaveRoom(request)
            flow.flowOn(Dispatchers.IO)
                .collect(MgsManagerLeaveRoomCollector(this@MgsManager, action, request))
        }
    }

    /**
     * Same flow as `joinRoom`, but logging goes through `Timber.Forest` with the tag text inlined
     * into the message.
     */
    fun joinTeam(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.Forest.d("LeoWnn_MgsManager: joinTeam -->json: $jsonParam")

        val request: MgsJoinTeamRequest? = try {
            fromJson<MgsJoinTeamRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        launch {
            val gameId = getGameId(request)
            if (gameId.isEmpty()) return@launch
            request.gameId = gameId

            val flow = repository.joinTeam(request)

            flow.flowOn(Dispatchers.IO)
                .collect(MgsManagerJoinTeamCollector(this@MgsManager, action, request))
        }
    }

    /**
     * The request type is `MgsTeamRequest`, and the reply is produced by
     * `MgsManagerTeamCollector`.
     */
    fun leaveTeam(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.Forest.d("LeoWnn_MgsManager: leaveTeam -->json: $jsonParam")
        val request: MgsTeamRequest? = try {
            fromJson<MgsTeamRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        launch {
            val gameId = getGameId(request)
            if (gameId.isEmpty()) return@launch
            request.gameId = gameId

            val flow = repository.leaveTeam(request)

            flow.flowOn(Dispatchers.IO)
                .collect(MgsManagerTeamCollector(this@MgsManager, action, request))
        }
    }

    /**
     * The parameter is not parsed, so any input, malformed JSON included, gets the fixed value
     * 20300 through `respond`.
     */
    fun getMgsVersionCode(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("getMgsVersion --> json: $jsonParam")
        respond(20300, action)
    }

    /**
     * Needs only `packageName` from the request; the notice carries it inside an `MgsResult`, and
     * the game is told "success" right after posting, without waiting for any handler.
     */
    fun closeFloatingLayer(jsonParam: String, action: ((String) -> Unit)) {
        val request = try {
            fromJson<MgsCommonRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            // The elvis `return` covers the parse-failure path, whose error reply `respondCpError`
            // has already sent.
            null
        } ?: return
        val result = MgsResult<Any>().apply {
            packageName = request.packageName
        }

        HermesEventBus.getDefault().post(
            MgsGameNoticeEvent(
                "closeFloatViewFromCP",
                GsonUtil.gson.toJson(result)
            )
        )

        val resultJson = JSONObject().apply {
            put("code", 200)
            put("message", "success")
            put("jsonData", "")
        }.toString()
        action(resultJson)
    }

    fun showFloatingLayer(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("showFloatingLayer --> json: $jsonParam")
        val request = try {
            fromJson<MgsCommonRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        } ?: return
        // The JSON is read a second time as a raw `JSONObject`, because `tab` is taken directly
        // from it; `getInt` throws when `tab` is missing or not numeric, and `onFailure` then
        // replies INVALID_PARAMETER. For example, {"packageName":"x","tab":2} posts data "2".
        runCatching {
            val jSONObject = JSONObject(jsonParam)
            val tab: Int = jSONObject.getInt("tab")

            val result = MgsResult<String>().apply {
                data = tab.toString()
                packageName = request.packageName
            }

            HermesEventBus.getDefault().post(
                MgsGameNoticeEvent(
                    "expandFloatViewFromCP",
                    GsonUtil.gson.toJson(result)
                )
            )

            val resultJson = JSONObject().apply {
                put("code", 200)
                put("message", "success")
                put("jsonData", "")
            }.toString()
            action(resultJson)
        }.onFailure {
            // This `return` leaves `showFloatingLayer` itself, which is allowed because
            // `onFailure` is inline.
            return respondError(MgsError.INVALID_PARAMETER, action)
        }
    }

    /**
     * Only posts the "quitGame" notice; `action` is called just when parsing fails, so a
     * successful call gets no reply.
     */
    fun showExitGameDialog(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("showExitGameDialog --> jsonParam: $jsonParam")
        val request = try {
            fromJson<MgsCommonRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        } ?: return

        val result = MgsResult<Any>().apply {
            packageName = request.packageName
        }
        HermesEventBus.getDefault().post(
            MgsGameNoticeEvent(
                "quitGame",
                GsonUtil.gson.toJson(result)
            )
        )
    }

    /**
     * Forwards the parsed `log` part to the host as a "reportLogInfo" notice and confirms with
     * "success".
     */
    fun reportLogInfo(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("reportLogInfo --> json: $jsonParam")

        val analyticsBean: MgsAnalyticsBean? = try {
            fromJson<MgsAnalyticsBean>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (analyticsBean == null) {
            return
        }

        runCatching {
            val logBean = analyticsBean.log
            // When `log` is absent, no event is posted and no reply is sent.
            if (logBean != null) {
                val result = MgsResult<LogBean>().apply {
                    data = logBean
                    packageName = analyticsBean.packageName
                }

                HermesEventBus.getDefault().post(
                    MgsGameNoticeEvent(
                        "reportLogInfo",
                        GsonUtil.gson.toJson(result)
                    )
                )

                val resultJson = JSONObject().apply {
                    put("code", 200)
                    put("message", "success")
                    put("jsonData", "")
                }.toString()
                action(resultJson)
            }
        }.onFailure {
            timber.log.Timber.tag(TAG).d(it)
            respondError(MgsError.INVALID_PARAMETER, action)
        }
    }

    fun getCpRoomIdByRoomShowNum(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.Forest.d("$TAG getCpRoomIdByRoomShowNum --> json: $jsonParam")
        val request: MgsSearchRoomRequest? = try {
            fromJson<MgsSearchRoomRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        launch {
            val gameId = getGameId(request)
            if (gameId.isEmpty()) return@launch
            request.gameId = gameId

            // The repository receives only `roomShowNum`; the resolved game id still gates the
            // call, because an empty id returns before this point.
            val flow = repository.getCpRoomIdByRoomShowNum(request.roomShowNum)
            flow.flowOn(Dispatchers.IO)
                .collect(MgsManagerDataCollector(this@MgsManager, action))
        }
    }

    /**
     * Unlike the other calls, this one reads the raw JSON with `org.json` rather than Gson, and it
     * takes no fallback from `getGameId`.
     */
    fun initConfig(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("initConfig --> json : $jsonParam")

        // The JSONObject constructor throws JSONException for invalid JSON, which is answered with
        // an error reply.
        val object1 = try {
            JSONObject(jsonParam)
        } catch (e: Exception) {
            respondCpError(e, action)
            return
        }
        // `optString` returns "" for a missing key, so the check below rejects a request that
        // lacks any one of the three keys.
        val gameId = object1.optString("initGameId")
        val packageName = object1.optString("initPackageName")
        val apiKey = object1.optString("initApiKey")
        if (gameId.isEmpty() || packageName.isEmpty() || apiKey.isEmpty()) {
            respondError(MgsError.INVALID_PARAMETER, action)
            return
        }

        // The api key is masked so it does not appear in logs.
        timber.log.Timber.tag(TAG)
            .d("sendNoticeEvent initConfig --- gameId: $gameId, packageName: $packageName, apiKey: ***")
        // The success reply goes out before the store is written and before the init event is
        // posted, so the game is answered even if those later steps fail.
        respond("initConfig success", action)
        // the game's id and package, by which its later calls and notices find each other
        repository.mgsKv.savePackageName(gameId, packageName)

        if (packageName.isNotEmpty() && gameId.isNotEmpty() && apiKey.isNotEmpty()) {
            HermesEventBus.getDefault().post(
                MgsGameInitConfigEvent(packageName, gameId, apiKey)
            )
        }
    }

    /**
     * No game id is resolved here; the whole call, including any reply, is left to
     * `ShowUserProfileCoroutine`, which is invoked as a function.
     */
    fun showUserProfile(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("showUserProfile --> json: $jsonParam")

        val request: MgsUserRequest? = try {
            fromJson<MgsUserRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        launch {
            ShowUserProfileCoroutine(request, action)()
        }
    }

    fun addFriend(jsonParam: String, action: ((String) -> Unit)) {
        timber.log.Timber.tag(TAG).d("addFriend --> json: $jsonParam")

        val request: MgsFriendRequest? = try {
            fromJson<MgsFriendRequest>(jsonParam)
        } catch (e: Throwable) {
            respondCpError(e, action)
            null
        }
        if (request == null) {
            return
        }

        launch {
            val gameId = getGameId(request)
            if (gameId.isEmpty()) return@launch
            request.gameId = gameId

            // Takes the friend from `friendOpenId` and the resolved id as the second argument,
            // with an empty string for the third.
            val flow = repository.applyAddFriendByOpenId(request.friendOpenId, gameId, "")
            flow.flowOn(Dispatchers.IO)
                .collect(MgsManagerResultCollector(this@MgsManager, action))
        }
    }

    /**
     * The raw JSON is forwarded unparsed as the "pay" notice, and `action` is never called, so
     * malformed input is not rejected here.
     */
    fun pay(jsonParam: String, action: ((String) -> Unit)) {
        HermesEventBus.getDefault().post(
            MgsGameNoticeEvent(
                "pay",
                jsonParam
            )
        )
    }

    fun queryPlayerAction(jsonParam: String, action: ((String) -> Unit)) {
        // Unlike the other calls, this launches directly on IO and passes the manager itself, so
        // the coroutine object can use this manager's members.
        launch(Dispatchers.IO) { QueryPlayerActionCoroutine(jsonParam, action, this@MgsManager)() }
    }

    /**
     * The getter rebuilds the context on each access, so any launch that names no dispatcher runs
     * on the main thread under the shared supervisor job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
