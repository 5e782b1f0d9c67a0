/*
 * Fetches lock configuration from the server for a list of keys and a lock event, and stores the
 * outcome in the local lock info and lock event tables. A call goes through dealRequest, which
 * waits for a logged-in user and then sends the saved location and Wi-Fi BSSID. On success,
 * parseDataList writes each key's hit flag and per-event cooldowns, notifies listeners and may
 * start a location lock. On failure, dealRequestFail doubles the stored cooldowns of keys already
 * known. keyList, lockEvent and isFirst are kept so the login callback can replay the last call.
 */
package app.evdetra

import api.MetaApiService
import app.analytics.Pandora
import app.analytics2.EventNames
import coroutine.CoroutineScopes
import app.interactor.AccountInteractor
import app.dalraria.DalraRiaConfigKeys
import app.dalraria.LocationObtainHandler
import app.dalraria.LockController
import app.lock.LockManager
import app.log.LogUtil
import app.util2.NetworkMonitor
import com.google.gson.reflect.TypeToken
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.lockarea.LockAreaRequestBody
import com.meta.box.data.model.lockarea.LockData
import com.meta.box.data.model.lockarea.LockEvent
import com.meta.box.data.model.lockarea.LockEventEntity
import com.meta.box.data.model.lockarea.LockInfoEntity
import com.meta.box.function.dalraria.db.LockEventDBImpl
import com.meta.box.function.dalraria.db.LockInfoDBImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.util.Calendar

object LockRequest {

    private val lockApi by lazy {
        GlobalContext.get().get<MetaApiService>()
    }

    private val accountApi by lazy {
        GlobalContext.get().get<AccountInteractor>()
    }

    /**
     * Last key list accepted by dealRequest, which the login callback replays. It is set only when
     * the list is non-empty and the event is non-null.
     */
    var keyList: List<String> = listOf()
        private set

    var lockEvent: LockEvent? = null
        private set

    private var isFirst: Boolean = true

    /**
     * Acts only on a change from no user to a user. It unregisters itself first, so one login
     * replays the stored request once, and it launches in the app scope because dealRequest
     * suspends.
     */
    private val accountChangedCallback: (MetaUserInfo?, MetaUserInfo?) -> Unit = { previous, current ->
        if (previous == null && current != null) {
            accountApi.removeLoginListener(accountChangedCallback)
            CoroutineScopes.appScope().launch {
                lockRequestLog("accountChangedCallback isFirst:$isFirst lockEvent:$lockEvent keyList:$keyList")
                dealRequest(keyList, lockEvent, isFirst)
            }
        }
    }

    private fun lockRequestLog(mess: String) {
        Timber.d("DALRARIA-LockRequest $mess")
    }

    /**
     * Source is 0 on success, 1 when the response had no data, and 2 when data came back but the
     * call failed. A null errorMsg is sent as the text "null".
     */
    fun reportEvent(
        keyList: List<String>,
        isSuccess: Boolean,
        source: Int,
        errorCode: String,
        errorMsg: String?,
    ) {
        Pandora.instance.kind(EventNames.eventLockServerCheck).apply {
            put("key", keyList)
            put("status", if (isSuccess) 1 else 0)
            put("requestCount", 0)
            put("source", source)
            put("code", errorCode)
            put("msg", errorMsg.toString())
        }.send()

    }

    suspend fun dealRequest(keyList: List<String>, lockEvent: LockEvent?, isFirst: Boolean) {
        lockRequestLog("dealRequest isFirst:$isFirst lockEvent:$lockEvent keyList:$keyList")
        // Returning here leaves the previously stored request untouched.
        if (keyList.isEmpty() || lockEvent == null) {
            return
        }
        // Stored before the account check so that the login callback can replay exactly this
        // request.
        this.keyList = keyList
        this.lockEvent = lockEvent
        this.isFirst = isFirst
        // Without user info nothing is sent; the request resumes from accountChangedCallback after
        // login.
        if (!accountApi.hasUserInfo()) {
            lockRequestLog("dealRequest checkAccountInit return")
            accountApi.addLoginListener(accountChangedCallback)
            return
        }
        // Saved location, falling back to empty coordinates when missing or empty
        val json = LockController.getLockService().getLaunchStore().mmkv.getString("dalraria_location", "") ?: ""
        var location: Map<String, String>? = null
        if (json.isNotEmpty()) {
            val map: Map<String, String> =
                AppServices.gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
            if (map.isNotEmpty()) {
                location = map
            }
        }
        // A stored map missing one coordinate still yields "" for that field, as the lookups below
        // fall back per key.
        val locationMap = location ?: mapOf("latitude" to "", "longitude" to "")
        val lockRequestBody = LockAreaRequestBody(
            keyList = keyList.toTypedArray(),
            latitude = locationMap["latitude"] ?: "",
            longitude = locationMap["longitude"] ?: "",
            bssId = NetworkMonitor.wifiBssid,
        )
        lockRequestLog(
            "updateLockConfig request.time=${
                Calendar.getInstance().timeInMillis
            },requestBody=$lockRequestBody"
        )
        // Each emitted result is handled on its own, as a success with data or as a failure.
        lockApi.getDalraRia(lockRequestBody).collect { result ->
            if (result.isSuccess && result.data != null) {
                LogUtil.d("DALRARIA-LockRequest", "updateLockConfig request.success:${result.data}")

                // This flag is cleared only after a successful response with data.
                LockController.getLockService().getLaunchStore().mmkv
                    .putBoolean("dalraria_is_today_first_launch", false)
                reportEvent(keyList, true, 0, "", "")
                parseDataList(result.data, keyList, lockEvent, isFirst)
            } else {
                lockRequestLog("updateLockConfig request.failed:$result")
                val msg = result.message ?: "返回数据为空"
                // Example: a failure with null data and code 500 is reported as source 1, code
                // "500", with the result message or a fixed fallback text.
                reportEvent(keyList, false, if (result.data == null) 1 else 2, "${result.code}", msg)
                result.message
                LockRequest.dealRequestFail(keyList, lockEvent)
            }
        }
    }

    /**
     * An empty key list with OVERRIDE_INSTALL becomes the configured lock keys under APP_START.
     * Any other empty list makes dealRequest return without a request. isFirst is always true on
     * this path.
     */
    suspend fun requestLock(keyList: List<String>, lockEvent: LockEvent) {
        var targetKeyList = keyList
        var targetLockEvent = lockEvent
        if (keyList.isEmpty() && lockEvent == LockEvent.OVERRIDE_INSTALL) {
            targetKeyList = DalraRiaConfigKeys.lockConfigKeys
            targetLockEvent = LockEvent.APP_START
        }

        dealRequest(keyList = targetKeyList, lockEvent = targetLockEvent, isFirst = true)
    }

    private fun parseDataList(data: LockData?, keyList: List<String>, lockEvent: LockEvent, isFirst: Boolean) {
        LogUtil.i("DALRARIA-LockTest", "testLockSuccessModel start---->")
        LogUtil.d("DALRARIA-LockTest", "   lockData.permissions:${data?.permissions}")
        LogUtil.d("DALRARIA-LockTest", "   lockData.results:${data?.results}")
        LogUtil.d("DALRARIA-LockTest", "   keyList:$keyList")
        LogUtil.d("DALRARIA-LockTest", "   lockEvent:$lockEvent")
        LogUtil.d("DALRARIA-LockTest", "   isFirst:$isFirst")
        LogUtil.i("DALRARIA-LockTest", "testLockSuccessModel <------end")
        if (data == null) {
            return
        }
        val insertInfoList = ArrayList<LockInfoEntity>()
        val insertEventList = ArrayList<LockEventEntity>()
        // All info rows from one response share this single timestamp.
        val timeInMillis = Calendar.getInstance().timeInMillis
        for (info in data.results) {
            val params = info.params
            // Params that fail to parse as a JSON object are stored as "", and valid ones are
            // stored re-serialized by JSONObject. For example, a cd of 30 is stored as 30000.
            val paramsJson: String = if (!params.isNullOrEmpty()) {
                runCatching { JSONObject(params).toString() }.getOrDefault("")
            } else {
                ""
            }
            insertInfoList.add(LockInfoEntity(info.key, info.isHit, paramsJson, timeInMillis))
            for (eventInfo in info.cds) {
                // Server cd is in seconds, stored in milliseconds
                insertEventList.add(LockEventEntity(info.key, eventInfo.event, eventInfo.cd * 1000))
            }
        }
        // Inserts are skipped when the response has no results or no cds.
        if (insertInfoList.isNotEmpty()) {
            LockInfoDBImpl.insertInfoList(insertInfoList)
        }
        if (insertEventList.isNotEmpty()) {
            LockEventDBImpl.insertEventList(insertEventList)
        }
        LockUpdateNotifier.onLockDataUpdated("")
        Pandora.instance.kind(EventNames.eventLockNeedUpdate).apply {
            put("insertLockList", insertInfoList)
            put("insertEventList", insertEventList)
        }.send()
        // An empty permission list only reports status 1. A non-empty one starts a location lock
        // only when isFirst is true.
        if (data.permissions.isEmpty()) {
            Pandora.instance.kind(EventNames.eventLockPermission).apply {
                put("status", 1)
            }.send()
        } else if (isFirst) {
            // on the main thread: the location client's handler needs its looper
            CoroutineScopes.appScope().launch(Dispatchers.Main) {
                LockManager.instance.requestLocationLock(null, false, 15000L) { LocationObtainHandler.instance(it) }
            }
        }
    }

    /**
     * Only keys that already have a stored info row are touched. Their last request time is set to
     * now, and the event row matching both key and event value has its cooldown increased.
     */
    private fun dealRequestFail(keyList: List<String>, lockEvent: LockEvent) {
        val insertInfoList = ArrayList<LockInfoEntity>()
        val insertEventList = ArrayList<LockEventEntity>()
        // Blank keys are skipped before any database lookup.
        keyList.filter { it.isNotBlank() }.forEach { key ->
            val lockInfoEntity = LockInfoDBImpl.getInfoByKey(key)
            if (lockInfoEntity != null) {
                lockInfoEntity.lastRequestTimestamp = Calendar.getInstance().timeInMillis
                insertInfoList.add(lockInfoEntity)

                val event = lockEvent.value
                // If the event list is null, or no row matches this key and event, the cooldown is
                // left unchanged.
                val lockEventEntity = LockEventDBImpl.getEventList()?.firstOrNull {
                    it.key == key && it.event == event
                }
                if (lockEventEntity != null) {
                    // Back off: start at 10s and double until reaching one hour
                    lockEventEntity.cd = when {
                        lockEventEntity.cd <= 0 -> {
                            10 * 1000L
                        }

                        lockEventEntity.cd >= 60 * 60 * 1000 -> {
                            lockEventEntity.cd
                        }

                        else -> {
                            lockEventEntity.cd * 2
                        }
                    }
                    insertEventList.add(lockEventEntity)
                }
            }
        }

        if (insertInfoList.isNotEmpty()) {
            LockInfoDBImpl.insertInfoList(insertInfoList)
        }

        if (insertEventList.isNotEmpty()) {
            LockEventDBImpl.insertEventList(insertEventList)
        }
    }
}
