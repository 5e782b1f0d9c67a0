package com.meta.box.ad.relive

import app.storage.MmkvStore
import app.util2.GsonHolder
import android.app.Activity
import android.view.ViewGroup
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

    /** The first stored material still before its deadline and below its show count, or null. */
    @JvmStatic
    fun getSplashConfig(): ReliveAdConfigInfo? {
        val now = System.currentTimeMillis()
        return getConfigs().firstOrNull { it.expirationTimeLong > now && it.curShowTimes < it.showNum }
    }

    @JvmStatic
    fun canShowReliveAd(adPosition: Int): Boolean = isPositionEnabled(adPosition) && getSplashConfig() != null

    /**
     * Shows the material's opening image in the container as a splash (the view tells the listener
     * once the image is shown) and counts the show against its show count (stored, so the count
     * outlives the process).
     */
    @JvmStatic
    fun showSplash(
        activity: Activity,
        container: ViewGroup,
        adPosition: Int,
        config: ReliveAdConfigInfo,
        listener: SplashAdListener.SplashAdControlListener
    ) {
        container.removeAllViews()
        container.addView(SplashAdView(activity, config.materialOpenImgUrl, listener))
        config.curShowTimes++
        setConfigs(getConfigs())
    }
}
