/*
 * Starts the app's ad stack and offers splash preloading helpers. init reads account, device and
 * settings values from the Koin-resolved DataStores, builds an AdConfig and starts the
 * AdSdkManager once. It then patches the Bobtail SDK through reflection, copies app data into
 * BobtailSdkParam, and sets up hot-splash lifecycle and home-key tracking. One-time steps are
 * guarded by flags, atomic states or is-registered checks, while parameter copies are redone on
 * every call.
 */
package app.ad

import ad.meta.SplashLoadTask
import adcore.AdInitCallback
import game.GameHelper
import ad.callback.InitCallback
import adlog.AdLog
import ads.BobtailSdkHolder
import ads.DownloadClickHandler as InternalClickCallbackImpl
import ads2.AdSdkManager
import util.MainThreadPoster as TaskPoster
import adthread.TaskRunner
import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.activity.ActivityTracker
import app.ads2.AdInitConfig as AdConfig
import app.ads2.ReportConfig
import app.ads2.AdConfigData
import app.cleanup.ProcessKind
import app.interactor.AdReportInteractor
import app.interactor.DeviceInfo2
import app.dralelix.DraleLixListenerImpl
import app.splash.hot.HotSplashTrigger
import app.util2.ChannelUtil2
import app.util2.HomeKeyReceiver
import com.meta.android.bobtail.BobtailSdkParam
import com.meta.android.bobtail.ads.api.listener.InternalClickCallback
import com.meta.box.BuildConfig
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import app.kv.DataStores
import game.event.GameAdEventHandler
import org.koin.core.context.GlobalContext
import sdkinit.DefaultInitHook
import sdkinit.SdkInitHooks
import cg.ProjectManagerSingleton
import org.greenrobot.eventbus.EventBus
import xiaofei.library.hermes.eventbus.HermesEventBus

object AdInitializer {
    /**
     * Holds the observer that init attaches with observeForever when no oaid is stored; it stays
     * attached until removeObserver is called with this same instance.
     */
    @JvmField var oaidObserver: Observer<String>? = null

    /**
     * Resolved from Koin on first access, not when the object loads, so the Koin context must be
     * started before adConfig or deviceInfo is first read.
     */
    private val adConfigLazy = lazy { GlobalContext.get().get<DataStores>() }
    @JvmField val deviceInfo = lazy { GlobalContext.get().get<DeviceInfo2>() }

    val adConfig: DataStores by adConfigLazy
    fun init(application: Application, isDebug: Boolean, callback: InitCallback?) {
        timber.log.Timber.Forest.d("init", *arrayOfNulls<Any>(0))
        if (PandoraToggle.controlSelfAd) {
            BobtailSdkHolder.internalClickListener = DraleLixListenerImpl
        }
        // Throws IllegalStateException when startup has not created the project instance, so init
        // must run after it.
        val project = ProjectManagerSingleton.instance ?: error("startup has not been started")
        val processType = project.processType
        // The ad event handler is registered on the event bus only in the host process, which
        // also fetches the relive (self-served) ad materials.
        // init may run again (a game's banner receiver starts the SDK): the handlers are registered once
        if (processType == ProcessKind.hostType && !HermesEventBus.getDefault().isRegistered(GameAdEventHandler.INSTANCE)) {
            HermesEventBus.getDefault().register(GameAdEventHandler.INSTANCE)
            GlobalContext.get().getOrNull<AdReportInteractor>()?.requestLiveAdConfig(0)
        }
        timber.log.Timber.Forest.d("uuid: (" + adConfig.accountCache.userId + ")")
        val deviceId = adConfig.getDeviceIdStore().oaid
        val str = ""
        // A missing oaid falls back to an empty string. Later in this method, that empty
        // value makes init observe the oaid LiveData.
        val deviceId2 = deviceId ?: str
        val isControlSelfAd = PandoraToggle.controlSelfAd
        var userId = adConfig.accountCache.userId
        if (userId == null) {
            userId = str
        }
        val string = application.getString(R.string.app_name)
        val metaVersionCode = BuildConfig.META_VERSION_CODE
        val metaVersionName = BuildConfig.META_VERSION_NAME
        val channelName = ChannelUtil2.INSTANCE.getChannelName(application)
        val kv = adConfig.getSettingsStore()
        kv.getMmkv()
        val gameStore = adConfig.getSettingsStore()
        val boolValue = gameStore.getAdRecommendToggle()
        val canGroupAdPos = AdPolicy.canAdGroupPos()
        // Guarded so that a repeated init does not register GameHelper twice; EventBus throws on a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(GameHelper)) EventBus.getDefault().register(GameHelper)
        GameHelper.setApplication(application)
        GameHelper.setPackageName(application.packageName ?: str)
        timber.log.Timber.Forest.d("$userId ${GameHelper.getPackageName()} ")
        timber.log.Timber.Forest.d("appName $string")
        timber.log.Timber.Forest.d("appVersionName " + metaVersionName + " appVersionCode " + metaVersionCode + " apppackageName " + GameHelper.getPackageName())
        application.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE)
        val instance = AdSdkManager.Holder.INSTANCE
        // Inputs are the channel name, the version code widened to Long and the app name. Then
        // extra gets the oaid (or empty), enabled gets the ad recommend toggle and channel gets
        // the user id.
        val ba2 = AdConfig.ConfigBuilder(channelName, metaVersionCode.toLong(), string)
        ba2.extra = deviceId2
        ba2.testMode = false
        ba2.enabled = boolValue
        ba2.channel = userId
        ba2.debugMode = isDebug
        val buildC = AdConfig(ba2)
        val initCallback = AdInitCallback(callback)
        // Ad SDK init: runs once, later calls only get the result delivered
        if (instance.initState.get() == 2) {
            instance.notifyInitialized(initCallback)
        } else if (instance.initState.compareAndSet(0, 1)) {
            SdkInitHooks.install(DefaultInitHook)
            instance.initStartTime = System.currentTimeMillis()
            if (buildC.verboseLog) {
                AdLog.level = 5
            }
            AdLog.log("MetaAdSdk", "agent jerry init start")
            instance.application = application
            instance.adConfig = buildC
            ReportConfig.enabled = buildC.reportEnabled
            AdConfigData.enabled = buildC.enabled
            instance.reportConfig.reportParam = buildC.reportParam
            // Filled in before the init tasks are queued, so it already holds the context and
            // config when they run.
            val loadManager = instance.joinAdCfgMgr
            loadManager.context = instance.application
            loadManager.config = buildC
            // Primary and secondary init use the same 0/1/2 pattern, run as TaskRunner tasks and
            // share one initCallback.
            if (instance.primaryInitState.get() != 2 && instance.primaryInitState.compareAndSet(0, 1)) {
                TaskRunner.run { instance.startPrimaryInit(initCallback) }
            }
            if (instance.secondaryInitState.get() != 2 && instance.secondaryInitState.compareAndSet(0, 1)) {
                TaskRunner.run { instance.startSecondaryInit(initCallback) }
            }
            // Unregistering first keeps one registration, since Application stores each registered
            // instance and would call a duplicate twice.
            application.unregisterActivityLifecycleCallbacks(instance.lifecycleCallbacks)
            application.registerActivityLifecycleCallbacks(instance.lifecycleCallbacks)
        } else {
            instance.awaitInit(initCallback)
        }
        GameHelper.setCanGroupPos(canGroupAdPos)
        timber.log.Timber.Forest.d("canGroupPos $canGroupAdPos")
        // Hooks the Bobtail SDK's hidden click listener and internal-install switch via reflection
        if (!BobtailSdkHolder.initialized) {
            BobtailSdkHolder.initialized = true
            if (isControlSelfAd) {
                runCatching {
                    runCatching {
                        if (BobtailSdkHolder.registerClickListenerMethod == null) {
                            val declaredMethod = BobtailSdkHolder.getSdkClass()
                                .getDeclaredMethod("registerInternalClickListener", InternalClickCallback::class.java)
                            BobtailSdkHolder.registerClickListenerMethod = declaredMethod
                            declaredMethod?.isAccessible = true
                        }
                    }
                    val clickCallback = InternalClickCallbackImpl(BobtailSdkHolder.internalClickListener)
                    BobtailSdkHolder.registerClickListenerMethod?.invoke(BobtailSdkHolder.getSdkClass(), clickCallback)
                }
            }
            // Runs whether or not controlSelfAd is on, so the internal-install switch is
            // explicitly set to false when the toggle is off.
            runCatching {
                runCatching {
                    if (BobtailSdkHolder.setInternalInstallMethod == null) {
                        val declaredMethod = BobtailSdkHolder.getSdkClass()
                            .getDeclaredMethod("setInternalInstall", Boolean::class.javaPrimitiveType)
                        BobtailSdkHolder.setInternalInstallMethod = declaredMethod
                        declaredMethod?.isAccessible = true
                    }
                }
                BobtailSdkHolder.setInternalInstallMethod?.invoke(BobtailSdkHolder.getSdkClass(), isControlSelfAd)
            }
        }
        // Overwritten on each init call, unlike the guarded steps above.
        BobtailSdkParam.appChannel = channelName
        BobtailSdkParam.appVersionName = metaVersionName
        BobtailSdkParam.appVersionCode = metaVersionCode.toLong()
        BobtailSdkParam.oaid = deviceId2
        BobtailSdkParam.uid = userId
        if (deviceId2.isEmpty()) {
            val oaidObserver2 = OaidObserver.INSTANCE
            this.oaidObserver = oaidObserver2
            deviceInfo.value.oaidLiveData.observeForever(oaidObserver2)
        }
        timber.log.Timber.Forest.d("init", *arrayOfNulls<Any>(0))
        application.unregisterActivityLifecycleCallbacks(HotSplashTrigger.instance)
        application.registerActivityLifecycleCallbacks(HotSplashTrigger.instance)
        // Reuses a stored HomeKeyReceiver, so repeat calls share one receiver.
        val tracker = HotSplashTrigger.backgroundListener ?: HomeKeyReceiver(application.applicationContext)
        HotSplashTrigger.backgroundListener = tracker
        timber.log.Timber.Forest.d("startTracker %s, %s", tracker, tracker.receiverRegistered.get())
        // The first call sets the flag, resets the home-key state and registers
        // closeDialogReceiver on the application context; later calls only log.
        if (!tracker.receiverRegistered.get()) {
            tracker.receiverRegistered.set(true)
            tracker.setHomeKeyPressed(false)
            val context = tracker.context
            if (context != null && context.applicationContext != null) {
                context.applicationContext.registerReceiver(tracker.closeDialogReceiver, tracker.intentFilter)
            }
        } else {
            timber.log.Timber.Forest.d("startTracker isRunning %s, %s", tracker.receiverRegistered.get(), tracker)
        }

        // "all" in any case enables every position with an empty set. Otherwise the text is split
        // on commas without trimming: "6,12" gives {"6","12"} and "6, 12" gives {"6"," 12"}. An
        // empty toggle changes nothing.
        val adPos = PandoraToggle.controlImmediatelyLoadAdPos
        if (!TextUtils.isEmpty(adPos)) {
            val isAll = adPos.equals("all", ignoreCase = true)
            if (isAll) {
                GameHelper.setImmediateLoad(isAll, emptySet())
            } else {
                val set: Set<String> = adPos.split(",".toRegex()).toTypedArray().toSet()
                if (set.isNotEmpty()) {
                    GameHelper.setImmediateLoad(false, set)
                }
            }
        }
        AdInitializer.logAdGroupConfig()
    }

    /**
     * Reads AdPolicy and PandoraToggle afresh and pushes the preload and group-position flags into
     * GameHelper, so canGroupPos is set again at the end of init.
     */
    private fun logAdGroupConfig() {
        timber.log.Timber.Forest.d("control_ad_group_pos ${AdPolicy.canAdGroupPos()}", *arrayOfNulls<Any>(0))
        timber.log.Timber.Forest.d("AdToggleControl.preloadRewardVideoAd ${AdPolicy.canPreloadRewardVideoAd()}")
        GameHelper.setPreloadRewardVideo(AdPolicy.canPreloadRewardVideoAd())
        GameHelper.setPreloadFullScreenVideo(PandoraToggle.controlPreloadFullScreenVideoAd)
        GameHelper.setCanGroupPos(AdPolicy.canAdGroupPos())
    }

    /**
     * Reads the toggle on each call, so calling it again picks up a changed value.
     */
    fun refreshBrandVideo() {
        GameHelper.setBrandVideo(PandoraToggle.getBrandVideo)
        timber.log.Timber.Forest.d("onBrandVideoShow AdToggleControl.brandVideo: " + PandoraToggle.getBrandVideo, *arrayOfNulls<Any>(0))
    }

    /**
     * Splash helpers keyed by ad position, all going through GameHelper's AdController for that
     * position.
     */
    object AdPreloader {
        var splashPreloaded = false
        /**
         * Computed once when AdPreloader is first accessed; later changes to the policy or the
         * stored flag are not reflected.
         */
        val shouldSkipAds: Boolean = AdPolicy.canShowHotSplashAd() || adConfig.getSplashAdStore().isSplashAdUser

        fun isSplashReady(adPos: Int): Boolean {
            return GameHelper.getAdController(adPos).adLoader.hasCache()
        }

        /**
         * Clears both callbacks so no earlier listener receives this load, and sets a 60000 ms (60
         * s) timeout. It then posts a SplashLoadTask through TaskPoster instead of loading inline.
         */
        fun preloadSplash(activity: Activity, adPos: Int) {
            timber.log.Timber.Forest.d("preloadSplash $adPos $activity", *arrayOfNulls<Any>(0))
            val adController = GameHelper.getAdController(adPos)
            adController.callback = null
            val adLoader = adController.adLoader
            adLoader.callback = null
            adLoader.loadTimeout = 60000L
            TaskPoster.post(SplashLoadTask(adController, false, 1, activity))
        }

        fun preloadDefaultSplash(activity: Activity) {
            preloadSplash(activity, 6)
        }
    }
}
