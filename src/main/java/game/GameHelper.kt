package game

import ads2.AdSdkManager
import ad.callback.AdEventCallback
import ad.callback.AdSkipCallback
import ad.fullscreen.RewardVideoAd
import ad.fullscreen.SplashAd2
import ad.meta.AdCacheManager
import ad.meta.InterstitialAdSlot
import ad.meta.RewardAdController
import ad.meta.RewardAdSlot
import ad.meta.SplashAdController
import ad.meta.SplashLoadTask
import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import app.ads2.AdConfigData
import app.kv.DataStores
import com.meta.box.data.model.event.RecommendToggleEvent
import org.greenrobot.eventbus.Subscribe
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference

/**
 * The app's entry to the ad mediation: one pool of loaded ads and one placement config shared by
 * every position, and one splash controller a position.
 */
object GameHelper {
    /** The ad SDK's placements and registered ad sources; empty until the ad config arrives, so every load then fails. */
    @JvmField
    val adConfigData: AdConfigData = AdSdkManager.Holder.INSTANCE.adConfigData

    /** Whether the ad SDK runs on its test slots; AdInitializer builds the SDK with test mode off. */
    @JvmField
    var isTestMode = false

    @JvmField
    val adPool: AdCacheManager = AdSdkManager.Holder.INSTANCE.adCacheManager

    private val splashControllers = HashMap<Int, SplashAdController>()

    private val rewardControllers = HashMap<Int, RewardAdController>()

    private val rewardSlots = HashMap<Int, RewardAdSlot>()

    private val interstitialSlots = HashMap<Int, InterstitialAdSlot>()

    /** On how many days the brand video is shown before a game (the brand-video toggle); none until it is set. */
    @JvmField
    var needShowDay = 0

    /** Whether the splash being shown was already loaded (preloaded) when it was asked for. */
    @JvmField
    var splashReady = false

    private var application: Application? = null

    private var hostPackageName = ""

    /** Whether positions may share one ad group (splash 6 for hot and cold start). */
    @JvmField
    var canGroupPos = false

    private var immediateLoadAll = false

    private var immediateLoadPositions: Set<String> = emptySet()

    @JvmField
    var preloadRewardVideo = false

    @JvmField
    var preloadFullScreenVideo = false

    /** Personalised ads, following the settings' recommendation switch; on until turned off. */
    @JvmField
    var personalizedAds = true

    fun setApplication(application: Application) {
        this.application = application
    }

    fun getApplication(): Application? = application

    fun setPackageName(packageName: String) {
        hostPackageName = packageName
    }

    fun getPackageName(): String = hostPackageName

    fun setCanGroupPos(canGroupPos: Boolean) {
        this.canGroupPos = canGroupPos
    }

    /** all loads every position at once; otherwise only the positions named in positions. */
    fun setImmediateLoad(all: Boolean, positions: Set<String>) {
        immediateLoadAll = all
        immediateLoadPositions = positions
    }

    fun isImmediateLoad(adPos: Int): Boolean = immediateLoadAll || adPos.toString() in immediateLoadPositions

    fun setPreloadRewardVideo(preload: Boolean) {
        preloadRewardVideo = preload
    }

    fun setPreloadFullScreenVideo(preload: Boolean) {
        preloadFullScreenVideo = preload
    }

    fun setBrandVideo(brandVideo: Int) {
        needShowDay = brandVideo
    }

    /** The settings screen switched personalised recommendation: later ad requests follow it. */
    @Subscribe
    fun onEvent(event: RecommendToggleEvent) {
        personalizedAds = GlobalContext.get().get<DataStores>().getSettingsStore().adRecommendToggle2
    }

    fun getAdController(adPos: Int): SplashAdController =
        splashControllers.getOrPut(adPos) { SplashAdController(adPos, adPool, adConfigData) }

    /**
     * Loads (or takes from the pool) a splash ad for adPosition and shows it in container; every
     * outcome reaches callback. showTime bounds the load; onlyLoadBiddingAd loads bidding units only.
     */
    fun showSplashAd(
        adPosition: Int,
        activity: Activity,
        container: ViewGroup,
        callback: AdSkipCallback,
        showTime: Long,
        onlyLoadBiddingAd: Boolean = false,
    ) {
        val controller = getAdController(adPosition)
        splashReady = controller.adLoader.hasCache()
        val splashAd = SplashAd2(controller, container, adPosition, "", callback, WeakReference(activity))
        controller.callback = splashAd
        controller.adLoader.callback = splashAd
        controller.adLoader.loadTimeout = showTime
        SplashLoadTask(controller, onlyLoadBiddingAd, 2, activity).run()
    }

    /** The slot of a reward-type position (11 serves the in-feed ads of the home list). */
    fun getRewardAdSlot(adPos: Int): RewardAdSlot =
        rewardSlots.getOrPut(adPos) { RewardAdSlot(adPos, adPool, adConfigData) }

    fun getRewardAdController(adPos: Int): RewardAdController =
        rewardControllers.getOrPut(adPos) { RewardAdController(adPos, adPool, adConfigData) }

    /**
     * Loads (or takes from the pool) a rewarded video for a game's request at adPosition and shows
     * it; show, reward, close, skip and failure reach callback. A positive timeout bounds the load.
     */
    fun showRewardAd(
        activity: Activity,
        gamePkg: String,
        placement: String,
        adPosition: Int,
        callback: AdEventCallback,
        timeout: Long,
    ) {
        val controller = getRewardAdController(adPosition)
        val rewardAd = RewardVideoAd(controller, WeakReference(activity), adPosition, gamePkg, placement, {
            preloadRewardAd(activity, adPosition)
        }, callback)
        controller.callback = rewardAd
        controller.adLoader.callback = rewardAd
        if (timeout > 0) controller.adLoader.loadTimeout = timeout
        controller.load(activity, 2)
    }

    /**
     * Loads a rewarded video for adPos into the pool ahead of a request; nobody hears how it ends.
     */
    fun preloadRewardAd(activity: Activity, adPos: Int) {
        val controller = getRewardAdController(adPos)
        controller.callback = null
        controller.adLoader.callback = null
        controller.load(activity, 1)
    }

    fun getInterstitialSlot(adPos: Int): InterstitialAdSlot =
        interstitialSlots.getOrPut(adPos) { InterstitialAdSlot(adPos, adPool, adConfigData) }

    /**
     * Loads an interstitial / fullscreen video for adPos into the pool ahead of a request; nobody
     * hears how it ends.
     */
    fun preloadFullscreenAd(activity: Activity, adPos: Int) {
        val slot = getInterstitialSlot(adPos)
        slot.clearListener(null)
        slot.loadAd(activity, 1)
    }
}
