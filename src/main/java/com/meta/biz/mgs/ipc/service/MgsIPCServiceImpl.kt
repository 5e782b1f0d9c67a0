/*
 * Runs a Binder service through which client processes, grouped by an apiKey, register result
 * callbacks and event listeners, ask for features and receive the answers. invoke passes a request
 * to MgsIPCApi, turns the JSON it returns into an MgsResult and broadcasts it to every callback
 * under that apiKey. notifyEvent maps a package name to its apiKey through appInfoMap, then
 * broadcasts to that key's event listeners. Registration, unregistration and every broadcast run
 * as coroutines in the app scope, so each binder call returns before its work is done. Entries are
 * removed when a key's list empties, or when onDestroy or destroyByPackageName kill the lists.
 */
package com.meta.biz.mgs.ipc.service

import android.os.RemoteCallbackList
import com.meta.biz.mgs.data.model.MgsAppInfo
import com.meta.biz.mgs.ipc.MgsIPCApi
import com.meta.mgsipclib.IMgsIPCCallback
import com.meta.mgsipclib.IMgsIPCNotifyEvent
import com.meta.mgsipclib.IMgsIPCService
import com.meta.mgsipclib.bean.MgsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import coroutine.CoroutineScopes
import org.json.JSONObject
import timber.log.Timber
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap

/**
 * A single instance serves all binder threads, so its maps are ConcurrentHashMaps, and compound
 * updates also lock the map or the list they change.
 */
object MgsIPCServiceImpl : IMgsIPCService.Stub() {

    private const val TAG = "MgsIPCServiceImpl"

    // <apiKey,cb>
    private val mClientCallbackMap: MutableMap<String, RemoteCallbackList<IMgsIPCCallback>> = ConcurrentHashMap()

    // <apiKey,cb>
    private val mClientNotifyEventMap: MutableMap<String, RemoteCallbackList<IMgsIPCNotifyEvent>> = ConcurrentHashMap()

    // <packageName, MgsAppInfo>
    private val appInfoMap: MutableMap<String, MgsAppInfo> = ConcurrentHashMap()

    /**
     * Returns at once; the answer reaches every callback registered under apiKey through
     * onMgsResult, not just the caller, and it carries requestCode so clients can match it to
     * their request.
     */
    override fun invoke(
        apiKey: String,
        featureName: String,
        requestCode: Int,
        jsonParam: String
    ) {
        Timber.tag("MgsIPCServiceImpl").i("invoke method = $featureName")
        Timber.tag("MgsIPCServiceImpl").d("$jsonParam")
        CoroutineScopes.appScope().launch {
            val result = MgsResult()
            result.requestCode = requestCode
            MgsIPCApi.INSTANCE.handleFeature(featureName, jsonParam) {
                // The handler's string must hold code, message and jsonData; getInt and getString
                // throw when a key is missing, and then notifyCallback is never reached.
                val resultJson = JSONObject(it)
                result.code = resultJson.getInt("code")
                result.message = resultJson.getString("message")
                result.jsonData = resultJson.getString("jsonData")
                notifyCallback(apiKey, featureName, result)
            }
        }
    }

    override fun isSupportFeature(featureName: String): Boolean {
        return MgsIPCApi.INSTANCE.isSupportFeature(featureName)
    }

    /**
     * Runs on the IO dispatcher; if no list exists for apiKey, the result is dropped without
     * error.
     */
    private fun notifyCallback(apiKey: String?, featureName: String?, result: MgsResult?) {
        CoroutineScopes.appScope().launch(Dispatchers.IO) {
            runCatching {
                Timber.tag(TAG).d("notifyCallback apiKey:$apiKey, featureName:$featureName, result:$result")
                val callbackList = mClientCallbackMap[apiKey] ?: return@launch
                // RemoteCallbackList allows only one broadcast at a time, so every beginBroadcast
                // in this object takes the list's own lock first.
                synchronized(callbackList) {
                    val count = callbackList.beginBroadcast()
                    if (count > 0) {
                        for (i in 0 until count) {
                            // Each client is called inside its own runCatching, so one that has
                            // died or throws does not stop delivery to the rest.
                            runCatching {
                                callbackList.getBroadcastItem(i)
                                    .onMgsResult(apiKey, featureName, result)
                            }.onFailure { Timber.tag(TAG).e(it) }
                        }
                    }
                    // finishBroadcast has to follow beginBroadcast even when the count is zero, or
                    // the next broadcast on this list fails.
                    callbackList.finishBroadcast()
                }
            }
        }
    }

    /**
     * Starts one coroutine per apiKey currently in the map, so the broadcasts to different keys
     * have no fixed order.
     */
    fun notifyAll(featureName: String?, result: MgsResult?) {
        Timber.tag(TAG).d("notifyAll featureName:$featureName, result:$result")
        mClientCallbackMap.keys.forEach {
            notifyCallback(it, featureName, result)
        }
    }

    @Synchronized
    override fun registerCallback(
        apiKey: String,
        packageName: String,
        sdkVersion: String,
        callback: IMgsIPCCallback
    ) {
        Timber.tag(TAG).d("registerCallback apiKey:$apiKey, packageName:$packageName, sdkVer:$$sdkVersion")
        CoroutineScopes.appScope().launch(Dispatchers.IO) {
            synchronized(mClientCallbackMap) {
                // A key that already has a list reuses it, so one apiKey can hold several
                // callbacks; only the first registration builds the subclass that handles death.
                val remoteCallbackList = if (mClientCallbackMap[apiKey] == null) {
                    object : RemoteCallbackList<IMgsIPCCallback>() {
                        override fun onCallbackDied(
                            callback: IMgsIPCCallback,
                            cookie: Any
                        ) {
                            // The cookie is the apiKey given to register; the map entry and all
                            // app info with that key go only when the last callback for the key
                            // has died.
                            super.onCallbackDied(callback, cookie)
                            Timber.tag("MgsIPCServiceImpl").e("on callback died apiKey= $cookie")
                            if (registeredCallbackCount == 0) {
                                mClientCallbackMap.remove(cookie)
                                appInfoMap.values.removeAll { it.apiKey == cookie }
                            }
                        }
                    }
                } else {
                    mClientCallbackMap[apiKey]
                }
                remoteCallbackList ?: return@launch
                remoteCallbackList.register(callback, apiKey)
                mClientCallbackMap[apiKey] = remoteCallbackList
                // A later registration from the same package replaces its app info, so that
                // package's events follow the newest apiKey.
                appInfoMap[packageName] = MgsAppInfo(apiKey, packageName, sdkVersion)
                // A begin/finish pair is used here only to count live callbacks, under the list
                // lock so it cannot overlap a running broadcast.
                val count = synchronized(remoteCallbackList) {
                    val size = remoteCallbackList.beginBroadcast()
                    remoteCallbackList.finishBroadcast()
                    size
                }
                Timber.tag("MgsIPCServiceImpl")
                    .i("register callback success - size= $count, map size= ${mClientCallbackMap.size}")
            }
        }
    }

    /**
     * Works like registerCallback but stores no app info, so notifyEvent reaches these listeners
     * only after the package has also called registerCallback with the same apiKey.
     */
    @Synchronized
    override fun registerNotifyEvent(apiKey: String, event: IMgsIPCNotifyEvent) {
        Timber.tag("MgsIPCServiceImpl").d("registerNotifyEvent apiKey:$apiKey")
        CoroutineScopes.appScope().launch(Dispatchers.IO) {
            synchronized(mClientNotifyEventMap) {
                val remoteCallbackList = if (mClientNotifyEventMap[apiKey] == null) {
                    object : RemoteCallbackList<IMgsIPCNotifyEvent>() {
                        override fun onCallbackDied(
                            event: IMgsIPCNotifyEvent,
                            cookie: Any
                        ) {
                            super.onCallbackDied(event, cookie)
                            Timber.tag("MgsIPCServiceImpl").e("on event died apiKey= $cookie")
                            // When the last listener dies, the key's app info is removed too,
                            // which stops notifyEvent for those packages even if result callbacks
                            // remain.
                            if (registeredCallbackCount == 0) {
                                mClientNotifyEventMap.remove(cookie)
                                appInfoMap.values.removeAll { it.apiKey == cookie }
                            }
                        }
                    }
                } else {
                    mClientNotifyEventMap[apiKey]
                }
                remoteCallbackList ?: return@launch
                remoteCallbackList.register(event, apiKey)
                mClientNotifyEventMap[apiKey] = remoteCallbackList
                val count = synchronized(remoteCallbackList) {
                    val size = remoteCallbackList.beginBroadcast()
                    remoteCallbackList.finishBroadcast()
                    size
                }
                Timber.tag("MgsIPCServiceImpl")
                    .i("register NotifyEvent success - size= $count ,map size= ${mClientNotifyEventMap.size}")
            }
        }
    }

    /**
     * Each list is handled in its own runCatching, so a failure with the callback still lets the
     * listener be unregistered. For example, with two callbacks under "k", the first call leaves
     * one and keeps the entry; the second leaves zero and removes the entry and the app info.
     */
    @Synchronized
    override fun unregister(
        apiKey: String,
        callback: IMgsIPCCallback,
        notifyEvent: IMgsIPCNotifyEvent
    ) {
        Timber.tag("MgsIPCServiceImpl").d("unregister apiKey:$apiKey")
        CoroutineScopes.appScope().launch(Dispatchers.IO) {
            mClientCallbackMap[apiKey]?.runCatching {
                unregister(callback)
                if (registeredCallbackCount == 0) {
                    mClientCallbackMap.remove(apiKey)
                    appInfoMap.values.removeAll { it.apiKey == apiKey }
                }
                Timber.tag("MgsIPCServiceImpl").i("unregister callback success apiKey:$apiKey")
            }
            mClientNotifyEventMap[apiKey]?.runCatching {
                unregister(notifyEvent)
                if (registeredCallbackCount == 0) {
                    mClientNotifyEventMap.remove(apiKey)
                    appInfoMap.values.removeAll { it.apiKey == apiKey }
                }
                Timber.tag("MgsIPCServiceImpl").i("unregister notifyEvent success - apiKey:$apiKey")
            }
        }
    }

    /**
     * Returns the Job so the caller can wait for delivery or cancel it; the process name is read
     * only for the log line.
     */
    @Synchronized
    fun notifyEvent(packageName: String, eventName: String, jsonData: String = ""): Job {
        return CoroutineScopes.appScope().launch(Dispatchers.IO) {
            // Read the current process name from /proc/self/cmdline
            var processName: String? = null
            var input: FileInputStream? = null
            try {
                input = FileInputStream("/proc/self/cmdline")
                val buffer = ByteArray(256)
                var length = 0
                // cmdline holds NUL-separated arguments, so stopping at the first zero byte, at
                // end of file (-1) or at 256 bytes keeps just the first argument.
                while (true) {
                    val read = input.read()
                    if (read <= 0 || length >= 256) {
                        break
                    }
                    buffer[length] = read.toByte()
                    length++
                }
                // An empty read leaves processName null, and the log then shows "null".
                if (length > 0) {
                    processName = String(buffer, 0, length, StandardCharsets.UTF_8)
                }
            } catch (e: Throwable) {
                Timber.Forest.e(e)
            } finally {
                // A failure to close is ignored, because the name is used only for logging.
                runCatching { input?.close() }
            }
            Timber.tag(TAG)
                .d("notifyEvent packageName:$packageName, eventName:$eventName, result:$jsonData, processName: $processName")
            runCatching {
                // A package that never called registerCallback, or whose entry was removed, gets
                // no event and no error.
                val appInfo = appInfoMap[packageName]
                    ?: return@launch
                val apiKey = appInfo.apiKey
                val callbackList = mClientNotifyEventMap[apiKey] ?: return@launch
                synchronized(callbackList) {
                    val count = callbackList.beginBroadcast()
                    if (count > 0) {
                        for (i in 0 until count) {
                            runCatching {
                                callbackList.getBroadcastItem(i)
                                    .onMgsNotifyEvent(apiKey, eventName, jsonData)
                            }.onFailure { Timber.tag(TAG).e(it) }
                        }
                    }
                    callbackList.finishBroadcast()
                }
            }
        }
    }

    /**
     * kill unregisters every client and makes later register calls on those lists fail; clearing
     * the maps then lets new registrations build fresh lists.
     */
    fun onDestroy() {
        Timber.tag("MgsIPCServiceImpl").d("onDestroy")
        mClientCallbackMap.entries.forEach { entry ->
            entry.value.kill()
        }
        mClientCallbackMap.clear()
        mClientNotifyEventMap.entries.forEach { entry ->
            entry.value.kill()
        }
        mClientNotifyEventMap.clear()
        appInfoMap.clear()
    }

    /**
     * Kills both lists for the package's apiKey, which also cuts off any other package registered
     * with that key; only this package's app info is removed.
     */
    fun destroyByPackageName(packageName: String) {
        val appInfo = appInfoMap[packageName]
            ?: return

        fun clearAppCallbacks() {
            if (mClientCallbackMap.containsKey(appInfo.apiKey)) {
                mClientCallbackMap[appInfo.apiKey]?.kill()
            }
            mClientCallbackMap.remove(appInfo.apiKey)

            if (mClientNotifyEventMap.containsKey(appInfo.apiKey)) {
                mClientNotifyEventMap[appInfo.apiKey]?.kill()
            }
            mClientNotifyEventMap.remove(appInfo.apiKey)

            appInfoMap.remove(packageName)
        }

        clearAppCallbacks()
    }
}
