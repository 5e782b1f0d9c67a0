/*
 * Sets up the hotfix container for the current process and forwards the process-level app
 * operations of `ProcessService` to the registry's service. `init` must run first: it sets
 * `processName`, `hostApplication` and `processType`, fills the global `HotfixConfig`, and
 * resolves `coreVersion`. Virtual processes also load `installedPackages` and schedule a deferred
 * resource load, while the others start `PluginBootstrap` at once. Later calls such as
 * `blockWaitInit`, `isVirtualProcess` and `checkAppInstalled` read that state, so calling them
 * before `init` throws on the uninitialized `lateinit` `processType`. The core version is shared
 * across processes through a multi-process MMKV store: the host process writes it and other
 * virtual processes read it.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import app.hotfix.report.HotfixEvents
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import app.packages.WelfareStatReporter
import bridge.base.BridgeCallback
import com.meta.p4n.delegate.ValueGet
import com.meta.p4n.tags.enums.initialize.ProcessType
import com.tencent.mmkv.MMKV
import core.client.MetaCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.lang.reflect.Proxy
import java.util.regex.Pattern
import java.util.zip.ZipFile

/**
 * Each overridden `ProcessService` method is a one-line pass-through to `delegate`, so the
 * behaviour comes wholly from the registry's process service.
 */
object VirtualCore : ProcessService {

    /**
     * MMKV key under which the resolved core version is stored. It is written by the host process
     * and by `saveVersion`, and read by the other virtual processes in `init`.
     */
    private const val KEY_VIRTUAL_CORE_VERSION = "KEY_VIRTUAL_CORE_VERSION"

    /**
     * Filled once in `init` for virtual processes. `checkAppInstalled` requires a package to be
     * listed here unless reading the list failed (`initFailed`).
     */
    val installedPackages = HashSet<String>()

    /** Games (by package) whose WeChat share waits for WeChat's answer: a game's share carries its package as the transaction. */
    @JvmField
    val doubleTripleDelegate = HashSet<String>()
    /**
     * Receiver of application, activity and intent callbacks; `appFactory` produces one from two
     * `Application` instances, and `listener` holds one.
     */
    interface LifecycleListener {
        fun onApplicationCreate(application: Application, timing: InitTiming)
        fun onActivity(activity: Activity, event: ActivityEvent)
        fun onActivityBundle(activity: Activity, event: ActivityEvent, bundle: Bundle?)
        fun parseIntent()
        fun onIntent(action: String, name: ComponentName, extras: Bundle?)
    }

    /**
     * `label` is a plain constructor parameter, not a property, so only `code` can be read from
     * outside; `initTimings` maps codes back to constants.
     */
    enum class InitTiming(val code: Int, label: String) {
        ALL(0, "all"),
        BEFORE_CREATED(1, "before"),
        AFTER_CREATED(2, "after")
    }

    /**
     * Codes are 0 and 3 through 9, so a lookup in `lifecycleEvents` for 1, 2 or any unknown code
     * returns null.
     */
    enum class ActivityEvent(val code: Int, label: String) {
        ANY(0, "all"),
        CREATE(3, "create"),
        START(4, "start"),
        STOP(5, "stop"),
        RESUME(6, "resume"),
        PAUSE(7, "pause"),
        DESTROY(8, "destroy"),
        SAVE_INSTANCE_STATE(9, "saveInstanceState")
    }

    /**
     * Reverse lookup from `InitTiming.code`; `SparseArray.get` yields null for codes not put here.
     */
    val initTimings = SparseArray<InitTiming>().apply {
        put(InitTiming.ALL.code, InitTiming.ALL)
        put(InitTiming.BEFORE_CREATED.code, InitTiming.BEFORE_CREATED)
        put(InitTiming.AFTER_CREATED.code, InitTiming.AFTER_CREATED)
    }

    val lifecycleEvents = SparseArray<ActivityEvent>().apply {
        put(ActivityEvent.ANY.code, ActivityEvent.ANY)
        put(ActivityEvent.CREATE.code, ActivityEvent.CREATE)
        put(ActivityEvent.START.code, ActivityEvent.START)
        put(ActivityEvent.STOP.code, ActivityEvent.STOP)
        put(ActivityEvent.RESUME.code, ActivityEvent.RESUME)
        put(ActivityEvent.PAUSE.code, ActivityEvent.PAUSE)
        put(ActivityEvent.DESTROY.code, ActivityEvent.DESTROY)
        put(ActivityEvent.SAVE_INSTANCE_STATE.code, ActivityEvent.SAVE_INSTANCE_STATE)
    }

    /**
     * Assigned only in `init`, before anything else there runs.
     */
    lateinit var processName: String
        private set

    @JvmField var appFactory: ((Application, Application)-> LifecycleListener)? = null
    var listener: LifecycleListener? = null
    lateinit var hostApplication: Application
    lateinit var processType: ProcessType
        private set
    /**
     * Becomes true when reading the installed package list throws; nothing shown resets it.
     */
    var initFailed = false
    /**
     * Empty until `init` resolves a version, then overwritten by `saveVersion` once the plugin
     * callbacks run.
     */
    @JvmField var coreVersion = ""

    /**
     * Multi-process mode lets a value written by the host process be read by the other processes
     * of the app.
     */
    private val mmkvLazy = lazy { MMKV.mmkvWithID("id_inner_hotfix_virtual_core_mmkv_id", MMKV.MULTI_PROCESS_MODE) }

    /**
     * Created on first `checkLoad` that needs it; that launch switches to `Dispatchers.IO`, so the
     * Main dispatcher is never used for the load itself.
     */
    private val scopeLazy = lazy { CoroutineScope(Dispatchers.Main) }

    private val registry = ServiceRegistry.INSTANCE
    /**
     * Captured once when the object is initialised, so later changes to `registry.processService`
     * are not seen.
     */
    @JvmField val delegate: ProcessService = registry.processService

    override fun killApp(packageName: String, userId: Int) = delegate.killApp(packageName, userId)
    override fun isAppActive(packageName: String) = delegate.isAppActive(packageName)
    override fun enableVipFeatures(enable: Boolean) = delegate.enableVipFeatures(enable)
    override fun resumeOrLaunchApp(packageName: String) = delegate.resumeOrLaunchApp(packageName)
    override fun uninstall(packageName: String, keepData: Boolean) = delegate.uninstall(packageName, keepData)
    override fun getLaunchIntent(packageName: String, userId: Int) = delegate.getLaunchIntent(packageName, userId)
    override fun isAppInstalled(packageName: String) = delegate.isAppInstalled(packageName)
    override fun version() = delegate.version()
    override fun startActivity(packageName: String, userId: Int) = delegate.startActivity(packageName, userId)

    /** The container's app manager as callers name it (`VirtualCore.appManager.isAppInstalled(...)`): this object. */
    @JvmField val appManager: VirtualCore = this

    /** Starts an installed app in the container, or brings its running task to the front. */
    fun launchApp(packageName: String) = delegate.resumeOrLaunchApp(packageName)

    /**
     * Runs `run` only after making sure the plugin is started when called from a virtual process
     * before startup finished. Under the `PluginBootstrap.instance` lock it rechecks `started`,
     * loads resources if needed, and calls `startIfNeeded` when still not started. The caller
     * waits on `engineReady` only if that left the engine not yet started. In non-virtual
     * processes, or once `started` is true, `run` executes directly with no locking.
     */
    fun <T> blockWaitInit(run: ()-> T): T {
        val initialized = PluginBootstrap.started
        var waited = false
        if (!initialized && isVirtualProcess()) {
            waited = synchronized(PluginBootstrap.instance) {
                // Double check: another thread may have finished startup between the unlocked read
                // and taking the lock.
                if (PluginBootstrap.started) return@synchronized false
                var resourcesInitialized = false
                if (PluginBootstrap.resourcesReady == false) {
                    PluginBootstrap.instance.initResources()
                    resourcesInitialized = true
                }

                // Read again after `initResources`; if it is already true, `waited` only records
                // whether this call loaded the resources.
                if (PluginBootstrap.started == false) {
                    PluginBootstrap.instance.startIfNeeded()
                    true
                } else {
                    resourcesInitialized
                }
            }
            // startIfNeeded may return before the engine is ready (it starts on the main thread);
            // this blocks the calling thread until engineReady opens, outside the lock that the
            // main thread's own start takes.
            if (waited && !PluginBootstrap.started) {
                PluginBootstrap.instance.engineReady.block()
            }
            if (waited) {
                // The stack trace of a fresh exception records which caller had to wait.
                Timber.d("blockWaitInitRun $processType \n ${Log.getStackTraceString(RuntimeException("blockWaitInitRun"))}")
            }
        }
        // `run` executes in every branch; its result is logged only when this call waited.
        return run().apply {
            if (waited) {
                Timber.d("blockWaitInitRun $processType return $this")
            }
        }
    }

    /**
     * Does nothing if resources are already loaded; otherwise it loads them on the IO dispatcher
     * after `delayMS`. `init` passes 10000, a ten-second delay. `resourcesReady` is not rechecked
     * after the delay.
     */
    fun checkLoad(delayMS: Long) {
        if (PluginBootstrap.resourcesReady) {
            return
        } else {
            scopeLazy.value.launch(Dispatchers.IO) {
                delay(delayMS)
                PluginBootstrap.instance.initResources()
            }
        }
    }

    fun isVirtualProcess(): Boolean {
        // True for H, M and O processes, the host included; false for X, P and AUTO. For example,
        // "com.a:p3" is P and gives false.
        return !(processType === ProcessType.X || processType === ProcessType.P || processType === ProcessType.AUTO)
    }

    fun isHostProcess(): Boolean {
        return processType === ProcessType.H
    }

    private fun getMmkv(): MMKV {
        return mmkvLazy.value
    }

    /**
     * 整个Hotfix流程初始化
     */
    fun init(
        application: Application,
        processName: String,
        isDebug: Boolean,
        hostName: String,
        valueGetter: (key: String) -> Any?,
        paramGetter: (key: String) -> Any?,
    ) {
        val startTime = System.currentTimeMillis()
        this.processName = processName
        hostApplication = application
        // Classifies by process name against the package name. With package "com.a": "com.a" maps
        // to H, "com.a:x" to X, "com.a:m" to M, and "com.a:auto_test" to AUTO. "com.a:p12" maps to
        // P. "com.a:p" maps to O, because `matches` needs at least one digit over the whole name.
        // Any other name maps to O. An empty name maps to null and makes `init` throw.
        processType = with(application.baseContext) {
            val packageName = packageName
            when (processName) {
                "" -> null
                packageName -> ProcessType.H
                "$packageName:x" -> ProcessType.X
                "$packageName:m" -> ProcessType.M
                "$packageName:auto_test" -> ProcessType.AUTO
                else -> {
                    if (Pattern.compile("$packageName:p\\d+").matcher(processName).matches()) ProcessType.P
                    else ProcessType.O
                }
            }
        } ?: throw IllegalStateException("finally init process type failed")

        Timber.d("processType:${processType}, processName:${processName}")

        val context = application.baseContext
        // Global configuration is set here before the event report and bootstrap calls below.
        HotfixConfig.ctx = context
        HotfixConfig.isDebug = isDebug
        HotfixConfig.paramGet = paramGetter
        HotfixConfig.hostName = hostName
        ValueGet.DEBUG = isDebug
        HotfixConfig.valueGet = valueGetter

        with(HotfixConfig.ctx) {
            val pkgName = packageName
            val pkgManager = packageManager
            // `!!` throws if the package has no `applicationInfo`.
            val applicationInfo = packageManager.getPackageInfo(pkgName, 0).applicationInfo!!
            // Any failure reading meta-data falls back to an empty `Bundle`.
            HotfixConfig.extraConfig = try {
                pkgManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA).metaData
            } catch (e: Throwable) {
                e.printStackTrace()
                Bundle()
            }
            // Prefers `publicSourceDir` and uses `sourceDir` only when it is null.
            val apkFile = if (applicationInfo.publicSourceDir != null) {
                File(applicationInfo.publicSourceDir)
            } else {
                File(applicationInfo.sourceDir)
            }
            HotfixConfig.host = apkFile
            val rootPath = context.applicationInfo.dataDir
            HotfixConfig.baseDir = File(rootPath, "p4n.c2e.v0")
        }

        HotfixEvents.reportCommonParams(HotfixEvents.createEvent(HotfixEvents.hotfixStart))

        if (isVirtualProcess()) {
            kotlin.run {
                // Only M and O processes take the cached version and skip the file reads; the host
                // always reads the files so it can refresh the cache.
                if (!isHostProcess()) {
                    val mmkvVersion = getMmkv().getString(KEY_VIRTUAL_CORE_VERSION, "")
                    if (!mmkvVersion.isNullOrEmpty()) {
                        coreVersion = mmkvVersion
                        Timber.d("by mmkv version: $coreVersion")
                        return@run
                    }
                }

                // initVersion
                val t1 = System.currentTimeMillis()
                // Compares the `timestamp` in the c2r JSON with the one in the p4n.h4x zip
                // comment; the zip timestamp is 0 when it is unreadable. The package with the
                // newer timestamp is used, and a tie goes to the c2r directory. For example, c2r
                // 100 against hotfix 90 reads `<root>/100/p4n.apk`. Any failure yields null.
                val dataVersion = runCatching {
                    val hotfixRoot = File(HotfixConfig.baseDir, "a00.x4i.p2h.api")
                    val c2rTimestamp = JSONObject(File(hotfixRoot, "c2r").readText()).getLong("timestamp")
                    val hotfixFile = File(hotfixRoot, "p4n.h4x")
                    val hotfixTimestamp = runCatching {
                        JSONObject(ZipFile(hotfixFile).use { it.comment }).getLong("timestamp")
                    }.getOrDefault(0L)

                    Timber.d("c2r  timestamp: $c2rTimestamp, hotfixTimestamp: $hotfixTimestamp")
                    val yukPackage = if (c2rTimestamp >= hotfixTimestamp) {
                        File(File(hotfixRoot, c2rTimestamp.toString()), "p4n.apk")
                    } else {
                        hotfixFile
                    }
                    val version = ZipFile(yukPackage).use { zip ->
                        val inputStream = zip.getInputStream(zip.getEntry("assets/lib_version"))
                        // Drops the first two characters of `lib_version`, then trims; for
                        // example, "xx1.2\n" gives "1.2". A missing entry throws inside
                        // `runCatching` and gives null.
                        inputStream.use { it.bufferedReader().readText() }.substring(2).trim()
                    }
                    Timber.d("by data file version: $version  cost:${System.currentTimeMillis() - t1}")
                    version
                }.getOrNull()

                // Falls back to the host's own `lib_version` asset; if that also fails, the
                // version is the empty string.
                coreVersion = if (dataVersion.isNullOrEmpty()) {
                    runCatching {
                        val inputStream = hostApplication.assets.open("lib_version")
                        inputStream.use { it.bufferedReader().readText() }.substring(2).trim()
                    }.getOrNull()?.also {
                        Timber.d("by asset file version: $it  cost:${System.currentTimeMillis() - t1}")
                    } ?: ""
                } else {
                    dataVersion
                }

                if (isHostProcess()) {
                    val mmkvVersion = getMmkv().getString(KEY_VIRTUAL_CORE_VERSION, "")
                    // Writes only a non-empty version that differs from the cached one; this is
                    // the value that M and O processes read above.
                    if ((coreVersion.isNotEmpty()) && coreVersion != mmkvVersion) {
                        getMmkv().putString(KEY_VIRTUAL_CORE_VERSION, coreVersion)
                    }
                }
                Timber.d("initVersion version: $coreVersion")
            }

            // initInstalledList
            try {
                val allPackage = WelfareStatReporter.getInstalledPackages()
                Timber.d("initAllInstallList allPackage:$allPackage")
                if (!allPackage.isNullOrEmpty()) {
                    installedPackages.addAll(allPackage)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // On failure, checkAppInstalled stops requiring membership in installedPackages.
                initFailed = true
            }

            // Sent on both outcomes, with the result in `status`.
            HotfixEvents.createEvent(HotfixEvents.vcInitInstalledListFailed).apply {
                putParam("status", if (initFailed) "failed" else "succeed")
                send()
            }

            // checkLoad
            checkLoad(10000)
        } else {
            // X, P and AUTO processes load resources and start the plugin synchronously during
            // `init`.
            with(PluginBootstrap.instance) {
                initResources()
                startIfNeeded()
            }
        }

        // Stores whatever `MetaCore` reports, empty included, replacing both the cached and the
        // in-memory version.
        val saveVersion = {
            val version = MetaCore.get().version() ?: ""
            Timber.d("save version $version")
            getMmkv().putString(KEY_VIRTUAL_CORE_VERSION, version)
            coreVersion = version
        }
        // Run now if the callbacks were already launched, otherwise queue until they are
        synchronized(PluginBootstrap.pendingCallbacks) {
            // The check and the enqueue happen as one step for any code that also locks
            // `pendingCallbacks`, so `saveVersion` either runs now or is queued.
            if (PluginBootstrap.callbacksRun) {
                saveVersion()
            } else {
                PluginBootstrap.pendingCallbacks.add(PluginBootstrap.PendingCallback(saveVersion))
            }
        }

        Timber.d("startup cost: ${System.currentTimeMillis() - startTime}, process:$processName")
    }

    /**
     * Wraps `LifecycleProxyHandler` in a dynamic proxy implementing `BridgeCallback`. The proxy is
     * added after the default component delegate has been set.
     */
    fun registerComponentDelegate() {
        val handler = LifecycleProxyHandler(VirtualCore)
        val delegate = Proxy.newProxyInstance(VirtualCore::class.java.classLoader, arrayOf(BridgeCallback::class.java), handler) as BridgeCallback
        MetaCore.get().setDefaultComponentDelegate()
        MetaCore.get().addComponentDelegate(delegate)
    }

    /**
     * After startup it asks `MetaCore`. Before that it needs both the lib and user directories to
     * exist with a non-zero `length`; any exception counts as not installed. Unless `initFailed`
     * is set, the package must also be in `installedPackages`. Null or empty input is false.
     */
    fun checkAppInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        val initialized = PluginBootstrap.started
        if (initialized) {
            return MetaCore.get().isAppInstalled(packageName)
        }
        val storageService = getStorageService()
        val plugDir = storageService.getLibDir(packageName)
        val userDir = storageService.getUserDir(packageName)
        val pluginInstalled = try {
            if (packageName.isNotEmpty()) {
                plugDir.exists() && plugDir.length() > 0 && userDir.exists() && userDir.length() > 0
            } else false
        } catch (e: Throwable) {
            false
        }
        if (!initFailed) {
            return pluginInstalled && installedPackages.contains(packageName)
        } else {
            return pluginInstalled
        }
    }

    /** Whether the container has [packageName] installed. */
    fun isInstalled(packageName: String?): Boolean = checkAppInstalled(packageName)

    /**
     * Each accessor returns the matching service from `registry` as-is.
     */
    fun getComponentService(): HashProvider {
        return registry.componentService
    }
    fun getPackageService(): ActivityService {
        return registry.packageService
    }
    fun getStorageService(): PathService {
        return registry.storageService
    }
    fun getAppService(): InstallService {
        return registry.appService
    }
    fun getHookService(): KkbbService {
        return registry.hookService
    }

}
