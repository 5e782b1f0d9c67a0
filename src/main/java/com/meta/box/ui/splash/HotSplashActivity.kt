/*
 * Shows a splash ad when the app comes back to the foreground, then closes itself so the user
 * returns to where they were. Each create or new intent runs init, which shows either a Relive
 * splash (when the intent asks for one and ReliveManager has a config) or a GameHelper splash.
 * Every exit path goes through gotoMain, which isToMain guards so it does its work only once. The
 * companion flag adShown is shared by all instances and by the nested callback, and it tells the
 * timeout fallback whether an ad appeared.
 */
package com.meta.box.ui.splash

import ad.callback.AdSkipCallback
import app.ad.AdInitializer
import app.analytics.event.SplashAdEvents
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.meta.box.BuildConfig
import com.meta.box.ad.relive.ReliveManager
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.ad.relive.splash.SplashAdListener
import com.meta.box.databinding.ActivitySplashAdBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.ui.base.BaseActivity
import com.meta.box.util.property.LifecycleViewBindingProperty
import game.GameHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import logging.Logger2.AppLog
import report.AdReporter
import org.koin.android.ext.android.inject
import app.util2.StatusBarUtil
import java.lang.ref.WeakReference

class HotSplashActivity : BaseActivity() {

    override val binding: ActivitySplashAdBinding by LifecycleViewBindingProperty {
        ActivitySplashAdBinding.inflate(viewBindingLayoutInflater())
    }

    private val metaKV by inject<DataStores>()

    /**
     * Used both as the ad's showTime and as the fallback wait; if no ad shows within 3000 ms,
     * showSplashAd calls gotoMain itself.
     */
    var timeOut = 3000L

    /**
     * Set once in gotoMain and never reset by init, so later gotoMain calls return early and
     * onResume finishes the activity.
     */
    private var isToMain = false

    private fun init() {
        // adShown lives in the companion object, so a value left by an earlier instance has to be
        // cleared here.
        adShown = false
        AdReporter.report(SplashAdEvents.splashWrapperCreate, 1201, BuildConfig.APPLICATION_ID, null, "hot", null, null, null, null, 180)

        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightStatusIcon(this)

        // 检查是否需要显示 Relive 广告
        val isShowRelive = intent.getBooleanExtra("isShowReliveSplashAd", false)
        // If the extra is false or there is no Relive config, control falls through to the regular
        // splash.
        if (isShowRelive) {
            val config = ReliveManager.getSplashConfig()
            if (config != null) {
                // 显示 Relive 广告
                showReliveSplash(config)
                return
            }
        }

        // 显示开屏广告
        showSplashAd()
    }

    /**
     * 显示 Relive 开屏广告
     *
     * @param config Relive 广告配置
     */
    private fun showReliveSplash(config: ReliveAdConfigInfo) {
        // 检查 Activity 是否可用
        if (!isAvailable()) {
            return
        }

        // 设置状态栏高度边距
        val statusMarginPx = try {
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                resources.getDimensionPixelSize(resId)
            } else {
                val dm = resources.displayMetrics
                (24.0f * dm.density + 0.5f).toInt()
            }
        } catch (e: Throwable) {
            val dm = resources.displayMetrics
            (24.0f * dm.density + 0.5f).toInt()
        }
        (binding.flContainer.layoutParams as ConstraintLayout.LayoutParams)
            .topMargin = statusMarginPx

        // 调用 ReliveManager.showSplash() 显示广告
        ReliveManager.showSplash(
            activity = this,
            container = binding.flContainer,
            adPosition = 6,
            config = config,
            listener = object : SplashAdListener.SplashAdControlListener {
                override fun onAdShow() {
                    adShown = true
                }
                // An error, a skip or a time-over all end the splash the same way.
                override fun onAdShowError(errorCode: Int, msg: String?) = gotoMain()
                override fun onAdSkip() = gotoMain()
                override fun onAdTimeOver() = gotoMain()
                override fun onAdClicked() { /* 不干预点击 */ }
            }
        )
    }

    fun gotoMain() {
        // Several paths can call this: the timeout fallback, onLoaded, the 5 s delay after onShow,
        // onError and onShowSkip.
        if (isToMain) return
        AppLog.debug("isToMain: $isToMain")
        isToMain = true
        AdInitializer.AdPreloader.splashPreloaded = false
        val downloadAdStore = metaKV.getSplashAdStore()
        // A splash play is recorded only when the toggle is on, the store marks a splash-ad user
        // and the store reports no download ad today.
        if (PandoraToggle.gameLaunchIsShowAd && downloadAdStore.isSplashAdUser() && !downloadAdStore.isDownloadAdToday()) {
            metaKV.getSplashAdStore().recordSplashPlay()
        }
        // splashPreloaded is cleared above before the next default splash is preloaded.
        AdInitializer.AdPreloader.preloadDefaultSplash(this)

        finish()
    }

    private fun showSplashAd() {
        val statusMarginPx = try {
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                resources.getDimensionPixelSize(resId)
            } else {
                val dm = resources.displayMetrics
                (24.0f * dm.density + 0.5f).toInt()
            }
        } catch (e: Throwable) {
            val dm = resources.displayMetrics
            (24.0f * dm.density + 0.5f).toInt()
        }
        // Launched in lifecycleScope, so the delay below is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.Main) {
            AppLog.debug("showSplashAd flContainer ${binding.flContainer.width} ${binding.flContainer.height}")
            (binding.flContainer.layoutParams as ConstraintLayout.LayoutParams)
                .topMargin = statusMarginPx
            GameHelper.showSplashAd(
                adPosition = 6,
                activity = this@HotSplashActivity,
                container = binding.flContainer,
                callback = HotSplashAdCallback(WeakReference(this@HotSplashActivity), metaKV),
                showTime = timeOut
            )
            delay(timeOut)
            // Leaves the splash only if neither onShow nor the Relive onAdShow set adShown during
            // the wait.
            if (!adShown) gotoMain()
        }
    }

    /**
     * A static nested class that holds the activity through a WeakReference, so callbacks that
     * arrive after destruction find null and do nothing.
     */
    private class HotSplashAdCallback(
        private val activityRef: WeakReference<HotSplashActivity>?,
        private val metaKV: DataStores
    ) : AdSkipCallback {
        override fun onLoaded() {
            activityRef?.get()?.gotoMain()
        }

        override fun onShow() {
            AppLog.debug("onShow")
            // Stops the timeout fallback in showSplashAd from closing the activity while the ad is
            // shown.
            adShown = true
            AdInitializer.AdPreloader.splashPreloaded = true
            metaKV.getAdTimestampStore().kv.putLong("key_hot_splash_a_d_last_time_stamp", System.currentTimeMillis())
            val adStore = metaKV.getAdTimestampStore()
            // Reads the count, adds one and writes it back; a stored 2 becomes 3, and a missing
            // key counts as 0, so it becomes 1.
            adStore.kv.putInt(
                "key_hot_splash_a_d_today_showed_times",
                adStore.kv.getInt("key_hot_splash_a_d_today_showed_times", 0) + 1
            )
            // Limits the ad to 5000 ms after it appears, whatever showTime was passed.
            activityRef?.get()?.let {
                it.lifecycleScope.launch(Dispatchers.Main) {
                    delay(5000L)
                    it.gotoMain()
                }
            }
        }

        override fun onError(errorCode: Int, msg: String?) {
            AppLog.debug("onShowError $errorCode,$msg")
            val activity = activityRef?.get()

            // Position 6 is the same adPosition used for both splash types.
            if (ReliveManager.isPositionEnabled(6)) {
                val config = ReliveManager.getSplashConfig()
                if (config != null) {
                    activity?.showReliveSplash(config)
                } else {
                    activity?.gotoMain()
                }
            } else {
                activity?.gotoMain()
            }
        }

        override fun onClose() {
            //广告关闭
        }

        override fun onShowSkip() {
            //广告跳过
            activityRef?.get()?.gotoMain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.debug("onCreate")
        init()
    }

    override fun onDestroy() {
        // Removes the ad views from the container before the activity is torn down.
        binding.flContainer.removeAllViews()
        super.onDestroy()
        AppLog.debug("onDestroy")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs init again for the new intent, which reports again and shows another splash.
        init()
    }

    override fun onResume() {
        super.onResume()
        // If gotoMain already ran while the activity was in the background, the activity closes as
        // soon as it resumes.
        if (isToMain) {
            finish()
        }
    }

    /**
     * super is not called, so the back key cannot close the splash.
     */
    override fun onBackPressed() {
        //禁止返回键
    }

    companion object {
        /**
         * Shared by all instances and by HotSplashAdCallback, which has no reference to the
         * activity's own fields.
         */
        private var adShown = false
    }
}
