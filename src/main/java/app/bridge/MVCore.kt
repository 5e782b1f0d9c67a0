package app.bridge

import android.os.Looper
import android.util.Log
import app.hotfix.HotfixLoader
import com.meta.verse.lib.MVConstant
import com.meta.verse.lib.MetaVerseCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Singleton bridge that gates work on two stages: loading the hotfix code through `loader`
 * (guarded by `dexLock`/`dexLoaded`), then initializing the SDK (guarded by
 * `initLock`/`initState`). Most `MetaVerseSdk` calls are forwarded to `delegate`. `env` and
 * `loader` must be assigned before any method that reads them runs.
 */
object MVCore : MetaVerseSdk {
    /**
     * Holds the SDK initialization settings, and `toMap` turns them into the key/value form that
     * `MetaVerseCore.initialize` receives.
     */
    data class InitParams(
        val debugMode: Boolean,
        //用于下载热更文件的服务器
        val coreHotfixUrl: String,
        // 业务服务器地址
        val verseRoomUrl: String,
        //需要下载的热更文件扩展名
        val hotfixFileExt: String,
        //需要下载热更文件的 CPU架构
        val abi: String,
        //当前已使用的 Hotfix 版本
        val hotfixVersion: String,
        val hotfixFile: String,
        val hotfixVersionFile: String,
        //当前 Hotfixcore 的真实版本
        val hotfixVersionCode: Long
    ) {

        /**
         * Declared in the class body, so it is left out of the data class's `equals`, `hashCode`
         * and `copy`, and each copy gets its own empty map.
         */
        private val params: HashMap<String, Any> = HashMap()

        /**
         * Clears and refills the same `params` instance on every call, so a map returned earlier
         * changes when `toMap` is called again.
         */
        fun toMap(): HashMap<String, Any> {
            params.clear()
            params[MVConstant.INIT_DEBUG] = debugMode
            params[MVConstant.INIT_HOTFIX_HOST] = coreHotfixUrl
            params[MVConstant.INIT_ROOM_URL] = verseRoomUrl
            params[MVConstant.INIT_HOTFIX_FILE_EXT] = hotfixFileExt
            params[MVConstant.INIT_ABI] = abi
            params[MVConstant.INIT_HOTFIX_VERSION] = hotfixVersion
            params[MVConstant.INIT_HOTFIX_FILE] = hotfixFile
            params[MVConstant.INIT_HOTFIX_VERSION_FILE] = hotfixVersionFile
            params[MVConstant.INIT_HOTFIX_VERSION_CODE] = hotfixVersionCode
            return params
        }
    }

    data class CommonParams(
        val apkChannelId: String,
        val channelId: String,
        val onlyId: String,
        val token: String,
        val uuid: String,
    ) {
        /**
         * Builds a new read-only map on each call; note that `onlyId` goes under the device-id key
         * and `uuid` under the user-id key.
         */
        fun toMap(): Map<String, Any?> {
            return mapOf(
                MVConstant.IN_COMMON_APK_CHANNEL_ID to apkChannelId,
                MVConstant.IN_COMMON_CHANNEL_ID to channelId,
                MVConstant.IN_COMMON_DEVICE_ID to onlyId,
                MVConstant.IN_COMMON_TOKEN to token,
                MVConstant.IN_COMMON_USER_ID to uuid
            )
        }
    }

    // The object itself, for Java and Kotlin callers that name it MVCore.instance
    @JvmField
    val instance: MVCore = this

    /**
     * When false, `loadDex`, `checkLoad` and `initialize2` return at once, so neither the hotfix
     * code nor the SDK is ever started in this process.
     */
    var required: Boolean = false
    lateinit var env: ProcessHost
    lateinit var loader: HotfixLoader
    // 0 未初始化，1 初始化中，2 初始化成功，3 初始化失败
    var initState: Int = 0
        /**
         * Only `initialize2` (which sets 1) and `updateInitState` (which sets 2 or 3) change it,
         * in both cases while holding `initLock`.
         */
        private set
    /**
     * Read without a lock on the fast paths; written only inside `dexLock` in `loadDex`, after the
     * loader call returns.
     */
    @Volatile
    private var dexLoaded = false
    val sDexLoaded: Boolean get() = dexLoaded
    private lateinit var initParams: InitParams
    var logTag = ""

    /**
     * `runOnDexLoaded` adds to this list, and `loadDex` drains it once under `dexLock`, so queued
     * callbacks run on whichever thread performs the load.
     */
    val dexLoadedCallbacks: ArrayList<() -> Unit> by lazy {
        ArrayList()
    }
    /**
     * Run and then cleared only when `updateInitState` first moves the state to success.
     */
    private val initCallbacks: ArrayList<() -> Unit> by lazy {
        ArrayList()
    }
    private val initLock: Any = Any()
    private val dexLock: Any = Any()
    /**
     * Both values come from property delegates in `GameBridgeProviders`; `delegate` receives every
     * forwarded `MetaVerseSdk` call below.
     */
    val provider: GameBridge by GameBridgeProviders.bridgeLazy
    val delegate: MetaVerseSdk by GameBridgeProviders.managerLazy
    /**
     * Defaults to the main dispatcher; `checkLoad` overrides it with IO for its own job.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    /**
     * Reads the lateinit `env`, so calling this before `env` is set throws
     * `UninitializedPropertyAccessException`.
     */
    fun isMainProcess(): Boolean {
        return env.isMainProcess
    }

    /**
     * 执行方法时判断入口是否SDK加载
     * 如果已经加载直接执行方法体
     * 否则等待加载完成再执行方法体
     */
    fun runOnDexLoaded(predicate: () -> Unit) {
        // Outside the main process, or once the code is loaded, the body runs at once; otherwise
        // the loaded flag is checked again under `dexLock` to avoid missing a load that just
        // finished.
        if (isMainProcess() && !dexLoaded) {
            synchronized(dexLock) {
                val core = MVCore
                if (core.dexLoaded) {
                    predicate.invoke()
                } else {
                    Timber.d(
                        "%s %s",
                        "META-VERSE::",
                        arrayOf<Any?>(
                            "onDexLoadedRun ${Log.getStackTraceString(RuntimeException("onDexLoadedRun"))}"
                        ).joinToString()
                    )
                    // The body is deferred, not run: it executes later inside `loadDex`, while
                    // that method still holds `dexLock`.
                    core.dexLoadedCallbacks.add {
                        predicate.invoke()
                    }
                }
            }
        } else {
            predicate.invoke()
        }
    }

    /**
     * 执行方法时判断入口是否SDK加载
     * 如果已经加载直接执行方法体
     * 否则等待加载完成再执行方法体
     */
    fun <T> runWhenDexLoaded(task: () -> T): T {
        // Unlike `runOnDexLoaded`, this blocks: on the main process it loads the code on the
        // calling thread and then runs the task. Re-entering `dexLock` inside `loadDex` works
        // because JVM monitors are reentrant.
        if (isMainProcess() && !dexLoaded) {
            synchronized(dexLock) {
                val core = MVCore
                if (core.dexLoaded) {
                    return task.invoke()
                } else {
                    Timber.d(
                        "%s %s",
                        "META-VERSE::",
                        arrayOf<Any?>(
                            "blockWaitDexLoadedRun ${Log.getStackTraceString(RuntimeException("blockWaitDexLoadedRun"))}"
                        ).joinToString()
                    )
                    // If `required` is false, `loadDex` does nothing and the task still runs with
                    // the code not loaded.
                    core.loadDex()
                    return task.invoke()
                }
            }
        } else {
            return task.invoke()
        }
    }

    /**
     * 执行方法时判断入口是否SDK初始化
     * 如果已经初始化直接执行方法体
     * 否则等待加载完成再执行方法体
     */
    fun <T> runWhenInitialized(predicate: () -> T): T {
        // Uses the `initParams` stored by `initLazy`; if that was never called, the lateinit read
        // throws. `initialize2` takes `initLock` again, which the same thread may do.
        if (isMainProcess() && !isInitialized()) {
            synchronized(initLock) {
                val core = MVCore
                if (core.isInitialized()) {
                    return predicate.invoke()
                } else {
                    core.initialize2(initParams)
                    Timber.d(
                        "%s %s",
                        "META-VERSE::",
                        arrayOf<Any?>(
                            "blockWaitInitializedRun ${Log.getStackTraceString(RuntimeException("blockWaitInitializedRun"))}"
                        ).joinToString()
                    )
                    return predicate.invoke()
                }
            }
        } else {
            return predicate.invoke()
        }
    }

    fun initLazy(params: InitParams, lazy: Boolean) {
        // Stored first so that `checkInit` and `runWhenInitialized` can start initialization later
        // with the same settings.
        initParams = params
        if (isMainProcess() && lazy) {
            Timber.d(
                "%s %s",
                "META-VERSE::",
                arrayOf<Any?>("initialize MetaVerse lazy on Main Process").joinToString()
            )
            // On the main process, lazy mode postpones initialization by 10000 ms (10 s), unless
            // something else initializes it sooner.
            checkInit(10000)
        } else {
            initialize2(params)
            Timber.d(
                "%s %s",
                "META-VERSE::",
                arrayOf<Any?>("initialize MetaVerse Version ${MetaVerseCore.get().version()}").joinToString()
            )
        }
    }

    /** The host app's version name, as the process's host config gives it. */
    fun getVersionName(): String = env.config.versionName

    override fun version(): String {
        return delegate.version()
    }

    fun isInitialized(): Boolean {
        return required && initState == 2 && delegate.available()
    }

    /**
     * Does nothing if already initialized or if no params were stored; otherwise it calls
     * `initialize2` on the main thread after `timeout` ms.
     */
    fun checkInit(timeout: Long) {
        if (isInitialized()) return
        if (!::initParams.isInitialized) return
        scope.launch(Dispatchers.Main) {
            delay(timeout)
            MVCore.initialize2(initParams)
        }
    }

    /**
     * 实际调用SDK初始化的方法
     */
    fun initialize2(params: InitParams) {
        // Returns before any dex loading when the process is not required to start the SDK.
        if (!required) {
            Timber.d(
                "%s %s",
                "META-VERSE::",
                arrayOf<Any?>("${env.processType} Not Require initialize").joinToString()
            )
            return
        }
        // The hotfix code must be loaded before the SDK is touched, so it is loaded here on the
        // calling thread if needed.
        if (!dexLoaded) {
            synchronized(dexLock) {
                val core = MVCore
                if (!core.dexLoaded) {
                    core.loadDex()
                }
            }
        }
        if (isInitialized()) {
            Timber.d(
                "%s %s",
                "META-VERSE::",
                arrayOf<Any?>("${env.processType} already initialized").joinToString()
            )
            return
        }
        // Lock-free early exit while a start is in progress; the lock block below checks the state
        // again.
        if (initState == 1) {
            Timber.d(
                "%s %s",
                "META-VERSE::",
                arrayOf<Any?>("${env.processType} already start init").joinToString()
            )
            return
        }
        synchronized(initLock) {
            val core = MVCore
            // If the delegate already reports available, the state is just marked successful,
            // which also runs the init callbacks.
            if (core.delegate.available()) {
                if (initState != 2) {
                    core.updateInitState(true)
                }
            } else if (initState != 1) {
                initState = 1
                Timber.d(
                    "%s %s",
                    "META-VERSE::",
                    arrayOf<Any?>("initialize MetaVerse Version ${core.version()}").joinToString()
                )
                // `initialize` is always invoked on the main thread: from another thread it is
                // posted to `scope` and this method returns before it runs.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    core.scope.launch(Dispatchers.Main) {
                        MetaVerseCore.get().initialize(env.context, params.toMap())
                    }
                } else {
                    MetaVerseCore.get().initialize(
                        core.env.context,
                        params.toMap()
                    )
                }
            }
        }
    }

    /**
     * Maps true to 2 and false to 3 and acts only on a change. For example, two success reports
     * run the callbacks once, and the second report does nothing.
     */
    fun updateInitState(isSuc: Boolean) {
        synchronized(initLock) {
            val core = MVCore
            val state = if (isSuc) {
                2
            } else {
                3
            }
            if (initState != state) {
                initState = state
                if (isSuc) {
                    core.initCallbacks.forEach {
                        it.invoke()
                    }
                    core.initCallbacks.clear()
                }
            }
        }
    }

    /**
     * The main process applies the hotfix; other processes call only `initVersion`. If either call
     * throws, `dexLoaded` stays false and the queued callbacks remain queued.
     */
    fun loadDex() {
        if (!required) return
        if (dexLoaded) return
        synchronized(dexLock) {
            val core = MVCore
            if (!core.dexLoaded) {
                if (core.env.isMainProcess) {
                    core.loader.applyHotfix()
                } else {
                    core.loader.initVersion()
                }
                dexLoaded = true
                // The callbacks run while `dexLock` is held, so code they call that waits on
                // `dexLock` from another thread blocks until they finish.
                core.dexLoadedCallbacks.forEach {
                    it.invoke()
                }
                core.dexLoadedCallbacks.clear()
            }
        }
    }


    /**
     * A timed fallback: after `timeout` ms it loads the code on an IO thread unless it was loaded
     * already; `loadDex` checks the flag again under the lock.
     */
    fun checkLoad(timeout: Long) {
        if (!required) return
        if (dexLoaded) return
        scope.launch(Dispatchers.IO) {
            delay(timeout)
            MVCore.loadDex()
        }
    }

    /**
     * This and the following overrides pass straight through to `delegate`, without any of the
     * load or init gating above.
     */
    override fun sdkName(): String {
        return delegate.sdkName()
    }

    override fun available(): Boolean {
        return delegate.available()
    }

    override fun setActionListener(handler: OnActionStartHandler?) {
        delegate.setActionListener(handler)
    }

    override fun setInitListener(handler: OnInitListener) {
        delegate.setInitListener(handler)
    }

    override fun setLoginListener(handler: OnLoginListener) {
        delegate.setLoginListener(handler)
    }

    override fun setRequestHandler(handler: OnRequestHandler) {
        delegate.setRequestHandler(handler)
    }

    override fun setEventListener(handlers: OnMetaEventHandlers) {
        delegate.setEventListener(handlers)
    }

    override fun requestOptional(options: String, handler: OnOptionalHandler) {
        delegate.requestOptional(options, handler)
    }

    override fun setMessageListener(handler: OnMessageHandler) {
        delegate.setMessageListener(handler)
    }
}
