package com.meta.box.ad.relive

import app.storage.MmkvStore
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import app.util2.GsonHolder
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.ad.relive.splash.SplashAdListener
import com.meta.box.ad.relive.splash.SplashAdView
import com.tencent.mmkv.MMKV

/**
 * Relive (self-served) ads: keeps the ad materials AdReportInteractor fetches, stored so they
 * outlive the process, with the game blacklist in the same store. Each material carries its
 * absolute deadline (expirationTimeLong) and how often it may still be shown.
 */
object ReliveManager {

    private const val KEY_CONFIGS = "live_ad_configs"

    private val liveAdStore: MmkvStore by lazy { MmkvStore(MMKV.mmkvWithID("id_live_ad", 2)) }

    /** Asks for the configs again after the given delay in ms; set by AdReportInteractor. */
    @JvmField
    var requestConfigCallback: ((Long) -> Unit)? = null

    /** Reports a click on a material to its click-monitor url; set by AdReportInteractor. */
    @JvmField
    var reportClickCallback: ((String?) -> Unit)? = null

    /** The remote switch of relive ads, read at each config request. */
    @Volatile
    @JvmField
    var liveAdOpen: Boolean = false

    /** The stored configs as last read; null makes the next read load them from the store. */
    @Volatile
    @JvmField
    var configList: List<ReliveAdConfigInfo>? = null

    @JvmStatic
    fun getStore(): MmkvStore = liveAdStore

    /** Stores the configs; null clears them. */
    @JvmStatic
    fun setConfigs(configs: List<ReliveAdConfigInfo>?) {
        if (configs == null) liveAdStore.kv.remove(KEY_CONFIGS) else liveAdStore.kv.putString(KEY_CONFIGS, GsonHolder.gson.toJson(configs))
        configList = configs
    }

    @JvmStatic
    fun getConfigs(): List<ReliveAdConfigInfo> {
        return configList ?: (GsonHolder.gsonSafeParseCollection<List<ReliveAdConfigInfo>>(liveAdStore.kv.getString(KEY_CONFIGS, null)) ?: emptyList()).also { configList = it }
    }

    /** Whether a stored material is still before its deadline and below its show count. */
    @JvmStatic
    fun isValid(): Boolean {
        val now = System.currentTimeMillis()
        return getConfigs().any { it.expirationTimeLong > now && it.curShowTimes < it.showNum }
    }

    /** Relive ads stand behind every ad position alike, under the one remote switch. */
    @JvmStatic
    fun isPositionEnabled(adPosition: Int): Boolean = liveAdOpen

    /** Whether a relive ad may stand in at this ad position: the switch is on and a material is still valid. */
    @JvmStatic
    fun canShowReliveAd(pos: Int): Boolean {
        val can = liveAdOpen && isValid()
        timber.log.Timber.Forest.d("live-ad canShowReliveAd pos:$pos $can")
        return can
    }

    /** The first valid material that has a splash (open-screen) image, or null. */
    @JvmStatic
    fun getSplashConfig(): ReliveAdConfigInfo? {
        val now = System.currentTimeMillis()
        return getConfigs().firstOrNull { it.expirationTimeLong > now && it.curShowTimes < it.showNum && it.materialOpenImgUrl.isNotBlank() }
    }

    /** The first valid material that has a video, or null. */
    @JvmStatic
    fun getAdConfigInfo(): ReliveAdConfigInfo? {
        val now = System.currentTimeMillis()
        return getConfigs().firstOrNull { it.expirationTimeLong > now && it.curShowTimes < it.showNum && it.materialVideoUrl.isNotBlank() }
    }

    /** Whether the game is on the stored blacklist (package names, comma separated) that gets no relive ad. */
    @JvmStatic
    fun isGameExcluded(gamePkg: String?): Boolean =
        !gamePkg.isNullOrEmpty() && liveAdStore.kv.getString("live_ad_game_blacklist", "").orEmpty().split(',').any { it.trim() == gamePkg }

    /** The first valid material that has an insert (interstitial picture) image, or null. */
    @JvmStatic
    fun getInterPicConfig(): ReliveAdConfigInfo? {
        val now = System.currentTimeMillis()
        return getConfigs().firstOrNull { it.expirationTimeLong > now && it.curShowTimes < it.showNum && it.materialInsertImgUrl.isNotBlank() }
    }

    /**
     * Shows the material's splash image in the container; the show is counted against the
     * material's show number, and a click is reported to its click-monitor url before the host hears it.
     */
    @JvmStatic
    fun showSplash(activity: Activity, container: ViewGroup, adPosition: Int, config: ReliveAdConfigInfo, listener: SplashAdListener.SplashAdControlListener) {
        timber.log.Timber.Forest.d("live-ad showSplash pos:$adPosition material:${config.materialId}")
        val counted = object : SplashAdListener.SplashAdControlListener by listener {
            override fun onAdShow() {
                config.curShowTimes++
                setConfigs(getConfigs())
                listener.onAdShow()
            }

            override fun onAdClicked() {
                reportClickCallback?.invoke(config.clickMonitorUrl)
                listener.onAdClicked()
            }
        }
        container.removeAllViews()
        container.addView(SplashAdView(activity, config.materialOpenImgUrl, counted))
    }

    /**
     * Shows the material's video in place of the game's rewarded ad (ReliveVideoActivity); the
     * screen tells the game how the ad ended.
     */
    @JvmStatic
    fun startRelive(activity: Activity, gamePkg: String, gameKey: String?, pos: Int, config: ReliveAdConfigInfo) {
        timber.log.Timber.Forest.d("live-ad startRelive pos:$pos game:$gamePkg material:${config.materialId}")
        activity.startActivity(Intent(activity, ReliveVideoActivity::class.java)
            .putExtra(ReliveVideoActivity.EXTRA_GAME_PKG, gamePkg)
            .putExtra(ReliveVideoActivity.EXTRA_GAME_KEY, gameKey)
            .putExtra(ReliveVideoActivity.EXTRA_POS, pos)
            .putExtra(ReliveVideoActivity.EXTRA_CONFIG, config))
    }
}
