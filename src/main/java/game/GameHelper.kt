package game

import ad.callback.AdSkipCallback
import ad.fullscreen.SplashAd2
import ad.meta.AdCacheManager
import ad.meta.SplashAdController
import ad.meta.SplashLoadTask
import android.app.Activity
import android.view.ViewGroup
import app.ads2.AdConfigData
import java.lang.ref.WeakReference

/**
 * The app's entry to the ad mediation: one pool of loaded ads and one placement config shared by
 * every position, and one splash controller a position.
 */
object GameHelper {
    /** Placements by position; empty until the ad config arrives, so every load then fails. */
    @JvmField
    val adConfigData = AdConfigData()

    @JvmField
    val adPool = AdCacheManager(adConfigData)

    private val splashControllers = HashMap<Int, SplashAdController>()

    /** Whether the splash being shown was already loaded (preloaded) when it was asked for. */
    @JvmField
    var splashReady = false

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
}
