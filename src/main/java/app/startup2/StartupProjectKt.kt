/*
 * Defines the app's staged startup work as three projects built with createProject. Each project
 * registers named tasks through traceSync or traceAsync, and each task is tagged with the process
 * groups it applies to and, if async, a dispatcher. The private isAgreed flag holds the
 * needsAgreement() result and is written in attachContextJob. It decides whether the metaverse
 * core, the virtual core, device id and the shared agreeProtocolBlock run from attachContextJob
 * and onCreateJob, or from onAgreeProtocolJob instead. Handles from traceAsync are kept only where
 * a later step calls loadValue on them, which orders the parallel work. metaVerseCore configures
 * the MVCore singleton and picks its version tag from downloaded files or a bundled asset.
 */
package app.startup2

import app.startup.StartupProject
import app.startup.createProject
import com.meta.box.BuildConfig
import com.meta.p4n.tags.enums.initialize.ProcessType
import app.config.PlaceholderConfig
import app.kv.DataStores
import app.hotfix2.readJsonFile
import app.hotfix2.readTextOrDefault
import app.hotfix2.readZipComment
import app.inflate.PluginInitEnv
import app.inflate.RemoteConfigProvider
import app.hotfix.HotfixLoader
import app.metaverse.AnalyticsEventReporter
import app.metaverse.BridgeInitializer
import app.metaverse.ErrorReportSender
import app.bridge.AppHostConfig
import app.metaverse.MetaVerseState
import app.metaverse.OnActionInitializer
import app.metaverse.OutBridgeInitializer
import app.metaverse.ParamLookup
import app.bridge.MVCore
import app.bridge.ProcessHost
import cg.ProcessGroups
import cg.successorProcesses
import protocol.ProtocolHelper
import model.ContentItem
import app.startup.traceAsync
import app.startup.traceSync
import app.util2.PackageUtils
import app.lifecycle.VirtualCore
import java.io.File
import java.util.zip.ZipFile
import org.json.JSONObject

/**
 * Only this block assigns isAgreed. onCreateJob and onAgreeProtocolJob read it, so if they run
 * before this block they see the default false.
 */
val attachContextJob = createProject("attachContext") {
    // The four tasks below start on the IO dispatcher without waiting, so koin, mmkv, the bugfix
    // and the event bus set up side by side. Their handles are kept for the loadValue calls
    // further down.
    val koinTask = traceAsync(
        name = "koin",
        processType = ProcessGroups.ALL,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = KoinStartup(this),
    )

    val mmkvTask = traceAsync(
        name = "mmkv",
        processType = ProcessGroups.ALL,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = MmkvInit(this),
    )

    val huaweiGameTask = traceAsync(
        name = "bugfix",
        processType = ProcessGroups.ALL,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = HuaweiCacheBugfix(),
    )

    val eventBusTask = traceAsync(
        name = "hermesEventBus",
        processType = ProcessGroups.ALL,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = HermesEventBusInit(this),
    )

    // loadValue is called on the koin and bugfix handles, then on mmkv, before the synchronous
    // developer check and everything after it. The sum of the first two values is not kept.
    koinTask.loadValue() + huaweiGameTask.loadValue()
    mmkvTask.loadValue()

    traceSync(
        name = "developer",
        processType = ProcessGroups.ALL,
        startup = ExternalSdCardEnvCheck(this),
    )

    // No handle is kept, so no step in this project calls loadValue on the domain route task. Its
    // process set nests successorProcesses over MAIN, GAME, SERVICE and VERSE.
    traceAsync(
        name = "domainRoute",
        processType = successorProcesses(successorProcesses(successorProcesses(ProcessGroups.MAIN, ProcessGroups.GAME), ProcessGroups.SERVICE), ProcessGroups.VERSE),
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = DomainRouteInitTask(),
    )

    // Both stay null unless the branch below starts them, and the safe calls at the end then skip
    // loadValue.
    var metaverseTask: ContentItem? = null
    var virtualTask: ContentItem? = null
    // The flag is the raw needsAgreement() result. When it is false, the dependent startup runs
    // here and at the end of onCreateJob. When it is true, that work is left for
    // onAgreeProtocolJob.
    isAgreed = ProtocolHelper.instance.needsAgreement()
    if (!isAgreed) {
        metaverseTask = metaVerseCore()
        virtualTask = virtualStartup(this)

        traceSync(
            name = "deviceId",
            processType = ProcessGroups.ALL,
            startup = DeviceInitAction,
        )
    }

    // Registered after deviceId (when that branch ran) and before loadValue on the event bus
    // handle.
    traceSync(
        name = "fixAndroidPWebView",
        processType = successorProcesses(successorProcesses(ProcessGroups.MAIN, ProcessGroups.WEB), ProcessGroups.GAME),
        startup = WebViewDirInit(this),
    )

    eventBusTask.loadValue()

    // The event bus, virtual and metaverse handles are collected last, in that order, so this
    // project reaches its end only after loadValue has been called on each one that was started.
    virtualTask?.loadValue()
    metaverseTask?.loadValue()
}

/**
 * Almost every task here is limited to the MAIN group. The async tasks are started without keeping
 * handles, so nothing in this project waits on them.
 */
val onCreateJob = createProject("onCreate") {
    // The database merge is wrapped in a lambda and runs on IO in the MAIN group only.
    traceAsync(
        name = "mergeOldDatabase",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = { MergeOldDatabaseJob(this).run() },
    )

    traceSync(
        name = "umengPreInit",
        processType = successorProcesses(ProcessGroups.MAIN, ProcessGroups.VERSE),
        startup = UmengPreInitTask(this),
    )

    traceSync(
        name = "preInitTalkingData",
        processType = ProcessGroups.MAIN,
        startup = ApplicationInit(this),
    )

    traceSync(
        name = "observeGameCrash",
        processType = ProcessGroups.MAIN,
        startup = ActivityLifecycleRegister(this),
    )

    traceSync(
        name = "checkLocationPermission",
        processType = ProcessGroups.MAIN,
        startup = FlagEnabler.INSTANCE,
    )

    traceSync(
        name = "diskStorageChecker",
        processType = ProcessGroups.MAIN,
        startup = DiskStorageCheckInit(this),
    )

    traceSync(
        name = "trackAppSchemeUri",
        processType = ProcessGroups.MAIN,
        startup = ActivityCallbacksInit(this),
    )

    traceAsync(
        name = "initIdScanner",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = IdScannerInit(this),
    )

    // Same flag as in attachContextJob: when needsAgreement() returned false, the shared block
    // runs as the last step of onCreate.
    if (!isAgreed) {
        agreeProtocolBlock(this)
    }
}

/**
 * Counterpart to the branches above. It does nothing unless isAgreed is true, so for a given flag
 * value the dependent work is registered in exactly one of the two paths.
 */
val onAgreeProtocolJob = createProject(key = "onAgreeProtocol") {
    // Starts the metaverse core, virtual core and device id in the same order as attachContextJob.
    // It calls loadValue on virtual, then metaverse, before the shared block instead of at the
    // end.
    if (isAgreed) {
        val metaverseTask = metaVerseCore()
        val virtualTask = virtualStartup(this)

        traceSync(
            name = "deviceId",
            processType = ProcessGroups.ALL,
            startup = DeviceInitAction,
        )

        virtualTask.loadValue()
        metaverseTask.loadValue()

        agreeProtocolBlock(this)
    }
}

/**
 * Shared by onCreateJob and onAgreeProtocolJob as an extension lambda, so `this` inside it is the
 * calling project. pandora starts first and its handle is kept. Tasks registered before its
 * loadValue start without waiting on it, while jerryAd and every later step are registered only
 * after loadValue on pandora.
 */
val agreeProtocolBlock: suspend StartupProject.() -> Unit = {
    val pandoraTask = traceAsync(
        name = "pandora",
        processType = ProcessGroups.ALL,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = PandoraInitTask(this),
    )

    traceAsync(
        name = "appUseData",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = AppUseDataUpdate(),
    )

    traceSync(
        name = "rongIm",
        processType = ProcessGroups.MAIN,
        startup = ImInitTask(this),
    )

    traceSync(
        name = "mgsBiz",
        processType = successorProcesses(successorProcesses(successorProcesses(ProcessGroups.MAIN, ProcessGroups.GAME), ProcessGroups.SERVICE), ProcessGroups.VERSE),
        startup = MgsInitializer(this),
    )

    traceSync(
        name = "inviteUser",
        processType = ProcessGroups.MAIN,
        startup = InviteInitTask(this),
    )

    traceAsync(
        name = "accountCheck",
        processType = ProcessGroups.ALL,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = { accountCheckCoroutine(this) },
    )

    traceAsync(
        name = "h5PageConfig",
        processType = ProcessGroups.ALL,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = { h5PageConfigSuspend(this) },
    )

    traceSync(
        name = "accountRegisterHermes",
        processType = successorProcesses(successorProcesses(successorProcesses(successorProcesses(ProcessGroups.MAIN, ProcessGroups.GAME), ProcessGroups.SERVICE), ProcessGroups.WEB), ProcessGroups.VERSE),
        startup = EventBusRegister.INSTANCE,
    )

    traceSync(
        name = "friendRegisterHermes",
        processType = ProcessGroups.ALL,
        startup = FriendsInitTask(this),
    )

    traceSync(
        name = "trackXProcessStart",
        processType = ProcessGroups.GAME,
        startup = EventFlushTask.instance,
    )

    traceSync(
        name = "virtualAppOnAppCreate",
        processType = ProcessGroups.ALL,
        startup = ProcessInit(this),
    )

    traceAsync(
        name = "umeng",
        processType = successorProcesses(ProcessGroups.MAIN, ProcessGroups.VERSE),
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = UmengInitTask(this),
    )

    traceAsync(
        name = "xCrash",
        processType = successorProcesses(successorProcesses(ProcessGroups.MAIN, ProcessGroups.WEB), ProcessGroups.GAME),
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = CrashReporterInit(this),
    )

    traceSync(
        name = "trackingIO",
        processType = ProcessGroups.MAIN,
        startup = TrackingInitializer(this),
    )

    traceAsync(
        name = "realName",
        processType = ProcessGroups.ALL,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = RealNameInit(this),
    )

    traceAsync(
        name = "kefu",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = { kefuInitCoroutine() },
    )

    traceAsync(
        name = "gameBackTask",
        processType = ProcessGroups.MAIN,
        startup = GameBackTaskStartup(this),
    )

    traceAsync(
        name = "controllerTask",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = { ControllerTask().run() },
    )

    traceAsync(
        name = "dalraria",
        processType = ProcessGroups.ALL,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = DalraRiaInit(this),
    )

    traceAsync(
        name = "getLogoffData",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = { logoffCoroutine() },
    )

    pandoraTask.loadValue()

    traceSync(
        name = "jerryAd",
        processType = ProcessGroups.MAIN,
        startup = BidInitTask(this),
    )

    traceAsync(
        name = "mgsPlayGame",
        processType = ProcessGroups.MAIN,
        startup = PlayGameInterceptorInit(),
    )

    traceAsync(
        name = "loadDynamicLibrary",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = { dynamicLibraryLoadCoroutine() },
    )

    traceAsync(
        name = "webThirdSchema",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = WebSchemaRegister(this),
    )

    traceSync(
        name = "privilege",
        processType = ProcessGroups.MAIN,
        startup = UserPrivilegeInit.INSTANCE,
    )

    traceAsync(
        name = "spaceManagement",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = SpaceManagementStartupTask(this),
    )

    traceAsync(
        name = "lifecycleInteract",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = LifecycleInteractorInit(this),
    )

    traceSync(
        name = "gameSpalshAd",
        processType = ProcessGroups.MAIN,
        startup = GameSplashAdCheck.instance,
    )

    traceSync(
        name = "douYinInit",
        processType = ProcessGroups.MAIN,
        startup = AppKeyInit.INSTANCE,
    )

    traceSync(
        name = "ipc",
        processType = ProcessGroups.ALL,
        startup = IpcInitializer(this),
    )

    cacheCdnImage(this)

    traceAsync(
        name = "tTai",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = DeferredStartupTask(),
    )

    traceAsync(
        name = "archiveYH",
        processType = successorProcesses(successorProcesses(ProcessGroups.MAIN, ProcessGroups.VERSE), ProcessGroups.SERVICE),
        startup = ArchiveSync(),
    )

    traceAsync(
        name = "autoCleanUnusedFile",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = { AutoCleanUnusedFileJob(this).run() },
    )

    cacheCdnImage(this)

    traceAsync(
        name = "trackMainProcessStart",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = MainProcessStartTracker(this),
    )

    traceAsync(
        name = "trackInstalledPkgList",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = InstalledPackagesReporter(this),
    )

    traceSync(
        name = "mwResourcePreDownload",
        processType = ProcessGroups.MAIN,
        startup = GlobalObserverInit.INSTANCE,
    )
}

/**
 * Registers an async IO task in the MAIN group that fetches each entry of
 * PlaceholderConfig.defaultNames through Glide. It returns the traceAsync handle, but both calls
 * in agreeProtocolBlock drop it.
 */
private fun cacheCdnImage(project: StartupProject) =
    project.traceAsync(
        name = "cacheCdnImage",
        processType = ProcessGroups.MAIN,
        dispatcher = kotlinx.coroutines.Dispatchers.IO,
        startup = {
            val application = project.getApplication()

            val imageUrls = PlaceholderConfig.defaultNames

            // Preload each placeholder image into the disk cache
            for (url in imageUrls) {
                // DiskCacheStrategy.DATA stores the fetched source bytes rather than decoded or
                // transformed results. preload() with no size loads at the original dimensions
                // without showing the image anywhere.
                com.bumptech.glide.Glide.with(application)
                    .load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .preload()
            }
        },
    )

/**
 * Returns the handle of the task that sets up MVCore so callers can call loadValue on it. In the
 * main process the body runs async on IO; elsewhere it runs through traceSync.
 */
fun StartupProject.metaVerseCore(): ContentItem {
    // The whole setup is one lambda so the same body can be handed to either traceAsync or
    // traceSync below. startTime feeds the final init-cost log.
    val startupAction = {
        val startTime = System.currentTimeMillis()
        fun logDebug(message: String) = timber.log.Timber.Forest.d(message, *emptyArray())
        timber.log.Timber.Forest.d("MetaVerse:: %s", "MetaVerse startup")

        val metaVerseConfig = run {
            // The lazy config is read at once through value and cast to DataStores; a value of any
            // other type throws ClassCastException here.
            val lazyConfig = PackageUtils.createLazy(ConfigProvider.INSTANCE)
            AppHostConfig(
                app = getApplication(),
                process = getProcessName(),
                dataStores = lazyConfig.value as DataStores,
            )
        }

        MVCore.env = ProcessHost(metaVerseConfig)
        val verseProcessHost = MVCore.env
        MVCore.required = when (verseProcessHost.processType) {
            // Only these three process types can require the core, and then only if both the data
            // directory and the host file pass isUsable. Any other type leaves required false and
            // skips the loader, version and bridge setup.
            ProcessType.H, ProcessType.M, ProcessType.AUTO -> {
                verseProcessHost.isUsable(verseProcessHost.dataDir) &&
                        verseProcessHost.isUsable(verseProcessHost.hostFile)
            }
            else -> false
        }

        if (!MVCore.required) {
            // The message is wrapped in an array and joined, so it fills the second %s as a single
            // string.
            timber.log.Timber.Forest.d(
                "%s %s",
                "META-VERSE::",
                arrayOf<Any?>("process(${MVCore.env.processType}) Not Required Startup").joinToString(),
            )
        } else {
            // The loader is created only for required processes, before checkLoad or loadDex runs.
            MVCore.loader = HotfixLoader(MVCore.env)
            timber.log.Timber.Forest.d(
                "%s %s",
                "META-VERSE::",
                arrayOf<Any?>("process(${MVCore.env.processType}) startup").joinToString(),
            )

            // The main process resolves a version tag before checkLoad. Other required processes
            // go straight to loadDex and never set a tag.
            if (MVCore.isMainProcess()) {
                val versionStartTime = System.currentTimeMillis()
                // Any exception in this block, such as a missing c2r file or a missing timestamp
                // key, becomes null and falls through to the asset lookup below.
                val logTag = runCatching {
                    val dataDir = MVCore.env.dataDir

                    var c2rFile = File(dataDir, "c2r")
                    // The c2r timestamp also names the subdirectory that holds the downloaded
                    // package.
                    val timestamp = readJsonFile(c2rFile).getLong("timestamp")

                    // The same variable now points at the hotfix file and stays there unless the
                    // package timestamp wins below.
                    c2rFile = File(dataDir, "p4n.h4x")
                    // The hotfix timestamp comes from JSON stored as the zip comment of p4n.h4x. A
                    // missing file or unreadable comment counts as 0, so the downloaded package
                    // wins by default.
                    val hotfixTimestamp = runCatching {
                        JSONObject(readZipComment(c2rFile)).getLong("timestamp")
                    }.getOrDefault(0L)

                    timber.log.Timber.Forest.d(
                        "c2r  timestamp: $timestamp, hotfixTimestamp: $hotfixTimestamp",
                        *emptyArray(),
                    )

                    // The newer of the downloaded package and the hotfix file wins
                    if (timestamp >= hotfixTimestamp) {
                        // Ties also go to the package. Example: c2r timestamp 1700 with hotfix
                        // 1650 opens dataDir/1700/p4n.apk, while hotfix 1800 keeps p4n.h4x as the
                        // zip to read.
                        c2rFile = File(File(dataDir, timestamp.toString()), "p4n.apk")
                    }

                    val version = ZipFile(c2rFile).use { zipFile ->
                        val entry = zipFile.getEntry("assets/lib_version")
                        // The first two characters of the lib_version entry are dropped before
                        // trimming. A missing entry, or text shorter than two characters, throws
                        // and is caught by the surrounding runCatching.
                        zipFile.getInputStream(entry).readTextOrDefault().substring(2).trim()
                    }

                    timber.log.Timber.Forest.d("by data file version: $version  cost:${System.currentTimeMillis() - versionStartTime}")
                    version
                }.getOrNull().let { version ->
                    if (version.isNullOrEmpty()) {
                        // Used when the data files gave null or an empty string. The host
                        // application's verse_version asset is read with the same two-character
                        // cut, and if that also fails the tag becomes the empty string.
                        val preloadVersion = runCatching {
                            val assetManager = VirtualCore.hostApplication.assets
                            assetManager.open("verse_version")
                                .readTextOrDefault().substring(2).trim()
                        }.getOrNull()

                        if (preloadVersion != null) {
                            timber.log.Timber.Forest.d(
                                "by asset file version: $preloadVersion  cost:${System.currentTimeMillis() - versionStartTime}",
                                *emptyArray(),
                            )
                            preloadVersion
                        } else {
                            ""
                        }
                    } else {
                        version
                    }
                }

                // The tag is stored before checkLoad, so it is set whenever the main process
                // loads.
                MVCore.logTag = logTag
                MVCore.checkLoad(5000)
            } else {
                MVCore.loadDex()
            }
        }

        if (MVCore.required) {
            // Listener wiring runs for every required process, main or not, after loading. Each
            // callback forwards directly to a bridge object.
            val application = getApplication()
            MVCore.delegate.setInitListener { OutBridgeInitializer(application).invoke(it) }
            MVCore.delegate.setLoginListener { BridgeInitializer.INSTANCE.invoke(it) }
            MVCore.delegate.setMessageListener { event, desc, params -> AnalyticsEventReporter.instance.invoke(event, desc, params) }
            // The lookup result is cast to String, so any result that is not a non-null String
            // fails with an exception inside the handler.
            MVCore.delegate.setRequestHandler { key, params -> ParamLookup.INSTANCE.invoke(key, params) as String }
            MVCore.delegate.setActionListener(ErrorReportSender.instance)
            MVCore.provider.initBridge(OnActionInitializer.instance)
            // The snapshot is set to true only on this path; processes that do not require the
            // core never update it.
            MetaVerseState.INSTANCE.updateSnapshot(true)
            logDebug("MetaVerse:: init cost:${System.currentTimeMillis() - startTime}")
        } else {
            logDebug("MetaVerseCore Not Require Init")
        }
    }

    // In the main process the plain lambda is wrapped to fit the async startup parameter and runs
    // on IO in the MAIN group.
    return if (isMainProcess()) {
        traceAsync(
            name = "metaVerseCore",
            processType = ProcessGroups.MAIN,
            dispatcher = kotlinx.coroutines.Dispatchers.IO,
            startup = { startupAction() },
        )
    } else {
        // Outside the main process the same body runs synchronously, restricted to the group built
        // from VERSE and VERSE_HOST.
        traceSync(
            name = "metaVerseCore",
            processType = successorProcesses(ProcessGroups.VERSE, ProcessGroups.VERSE_HOST),
            startup = startupAction,
        )
    }
}

/**
 * Both branches make the same VirtualCore.init call; only the scheduling differs: async on IO in
 * the main process, synchronous elsewhere, both under ProcessGroups.ALL. Each run builds a fresh
 * RemoteConfigProvider and PluginInitEnv and passes their bound method references.
 */
private fun virtualStartup(project: StartupProject) =
    if (project.isMainProcess()) {
        project.traceAsync(
            name = "virtualStartup",
            processType = ProcessGroups.ALL,
            dispatcher = kotlinx.coroutines.Dispatchers.IO,
            startup = {
                VirtualCore.init(
                    project.getApplication(),
                    project.getProcessName(),
                    false,
                    BuildConfig.META_VERSION_NAME,
                    RemoteConfigProvider()::getConfigValue,
                    PluginInitEnv(project.getApplication())::getEnvValue,
                )
            },
        )
    } else {
        // Non-main processes run the init inline through traceSync, so the returned handle comes
        // from the synchronous path.
        project.traceSync(
            name = "virtualStartup",
            processType = ProcessGroups.ALL,
            startup = {
                VirtualCore.init(
                    project.getApplication(),
                    project.getProcessName(),
                    false,
                    BuildConfig.META_VERSION_NAME,
                    RemoteConfigProvider()::getConfigValue,
                    PluginInitEnv(project.getApplication())::getEnvValue,
                )
            },
        )
    }

/**
 * Defaults to false. It is written only in attachContextJob and read by onCreateJob and
 * onAgreeProtocolJob.
 */
private var isAgreed = false
