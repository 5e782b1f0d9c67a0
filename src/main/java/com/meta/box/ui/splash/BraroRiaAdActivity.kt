/*
 * Shows a fullscreen ad (position 20) or a reward ad (position 21) before it starts a game package
 * through VirtualCore, then finishes itself. onCreate reads BraroRiaAdActivityArgs from the intent
 * extras and calls init, which clears the shared adShown flag, reports a splash event and picks
 * the ad path; any other position launches the game at once. Each ad path registers an
 * AdShowCallback and starts a timer of timeOut milliseconds, and both the callback and the timer
 * set adShown before they call gotoGame. adShown lives in the companion, so every instance and
 * every callback reads and writes the same flag.
 */
package com.meta.box.ui.splash

import ad.callback.AdEventCallback
import app.ad.AdInitializer
import ad.fullscreen.FullscreenVideoAdCallback as FullscreenAdShowListener
import ad.fullscreen.RewardVideoAd as RewardAdShowListener
import app.analytics2.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.meta.box.BuildConfig
import com.meta.box.databinding.ActivitySplashAdBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.base.BaseActivity
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.crash2.CrashInfoStore
import app.analytics.event.SplashAdEvents
import game.GameHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import logging.Logger2
import org.koin.core.context.GlobalContext
import report.reportSplashEvent
import timber.log.Timber
import app.util2.PackageUtils
import app.util2.StatusBarUtil
import app.lifecycle.VirtualCore

class BraroRiaAdActivity : BaseActivity() {
    override val binding: ActivitySplashAdBinding by LifecycleViewBindingProperty {
        ActivitySplashAdBinding.inflate(viewBindingLayoutInflater())
    }

    private var args: BraroRiaAdActivityArgs? = null

    /**
     * Milliseconds, used both as the ad loader's time-out and as the delay before the fallback
     * launch; with 3000, a run whose flag is still unset after 3 s goes straight to the game.
     */
    var timeOut = 3000L

    private val metaKV by lazy { GlobalContext.get().get<DataStores>() }

    /**
     * Proceeds only when adShown is true and clears it at once, so a repeated call before the flag
     * is set again only logs and returns. pos 20 or 21 preloads that kind of ad, and the default 0
     * preloads nothing; an empty ResIdBean is tracked when none was passed.
     */
    private fun gotoGame(pos: Int = 0) {
        if (!adShown) {
            Timber.Forest.d("game_splash_gotoGame_repeat")
            return
        }
        adShown = false

        AdInitializer.refreshBrandVideo()
        when (pos) {
            20 -> GameHelper.preloadFullscreenAd(this, pos)
            21 -> GameHelper.preloadRewardAd(this, pos)
        }

        val currentGamePkgName = args?.gamePkgName ?: ""
        val installed = VirtualCore.isAppInstalled(currentGamePkgName)
        VirtualCore.startActivity(currentGamePkgName, 0)

        AnalyticsTracker.LaunchTracker.trackLaunch(
            currentGamePkgName,
            installed,
            args?.resIdBean ?: ResIdBean(),
            emptyMap(),
        )

        // gameId is null unless it holds a decimal number.
        val gameId = args?.gameId?.toLongOrNull()
        CrashInfoStore.saveCrashInfo(
            currentGamePkgName,
            gameId,
            false,
        )

        finish()
    }

    private fun init() {
        // Reset first so that a true value left from an earlier run cannot let gotoGame through
        // before this run's ad reports back.
        adShown = false
        SplashAdEvents.splashWrapperCreate.reportSplashEvent(
            args?.adPos,
            gamePkg = BuildConfig.APPLICATION_ID,
            launchType = "hot"
        )
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightStatusIcon(this)

        // adPos 20 shows the fullscreen ad and 21 the reward ad; any other value, such as the
        // default -1, sets the flag itself so that gotoGame passes its gate and launches at once.
        when (args?.adPos) {
            20 -> showFullscreenAd()
            21 -> showRewardAd()
            else -> {
                adShown = true
                gotoGame()
            }
        }
    }

    private fun showFullscreenAd() {
        // Falls back to position 20 and to the app's own package name when args is null.
        val pos = args?.adPos ?: 20
        val gamePkgName = args?.gamePkgName ?: BuildConfig.APPLICATION_ID
        GameHelper.getInterstitialSlot(pos).apply {
            // The callback holds the activity only weakly; if the activity has been collected, it?
            // skips the launch.
            val initialAdShownCallback = AdShowCallback(WeakReference(this@BraroRiaAdActivity)) {
                it?.preloadFsAdAndGotoGame()
            }
            val listener = FullscreenAdShowListener(
                this,
                WeakReference(this@BraroRiaAdActivity),
                pos,
                gamePkgName,
                "",
                null,
                initialAdShownCallback,
            )
            // The same listener receives events from both the slot and its loader.
            loader.loadTimeout = this@BraroRiaAdActivity.timeOut
            this.listener = listener
            loader.callback = listener
            loadAd(this@BraroRiaAdActivity, 2)
        }

        // Fall back to the game if no ad callback arrived within the time-out
        lifecycleScope.launch(Dispatchers.Main) {
            delay(timeOut)
            // Skipped when a callback has already set the flag, including onClose and onReport,
            // which set it without launching, or when the activity is finishing.
            if (adShown || isFinishing) return@launch
            Timber.Forest.d("game_video_ad_gotoGame_delay")
            // Set so that gotoGame's gate lets this launch through.
            adShown = true
            preloadFsAdAndGotoGame()
        }
    }

    /**
     * Follows the same flow as showFullscreenAd on the reward controller, and defaults to position
     * 21.
     */
    private fun showRewardAd() {
        val pos = args?.adPos ?: 21
        val gamePkgName = args?.gamePkgName ?: BuildConfig.APPLICATION_ID
        GameHelper.getRewardAdController(pos).apply {
            val initialAdShownCallback = AdShowCallback(WeakReference(this@BraroRiaAdActivity)) {
                it?.preloadRewardAdAndGotoGame()
            }
            val listener = RewardAdShowListener(
                this,
                WeakReference(this@BraroRiaAdActivity),
                pos,
                gamePkgName,
                "",
                null,
                initialAdShownCallback,
            )
            adLoader.loadTimeout = this@BraroRiaAdActivity.timeOut
            callback = listener
            adLoader.callback = listener
            load(this@BraroRiaAdActivity, 2)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            delay(timeOut)
            if (adShown || isFinishing) return@launch
            Timber.Forest.d("game_video_ad_gotoGame_delay")
            adShown = true
            preloadRewardAdAndGotoGame()
        }
    }

    /**
     * Entry points for the callbacks and timers; the position passed decides which ad kind
     * gotoGame preloads.
     */
    internal fun preloadFsAdAndGotoGame() {
        gotoGame(20)
    }

    internal fun preloadRewardAdAndGotoGame() {
        gotoGame(21)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras there are no arguments to read, so the activity closes without launching
        // anything.
        if (intent == null || intent?.extras == null) {
            finish()
            return
        }
        args = intent?.extras?.let { BraroRiaAdActivityArgs.fromBundle(it) }
        Timber.Forest.d(
            "game_游戏%s %d %s",
            args?.gamePkgName, args?.adPos, metaKV.getSplashAdStore().getSplashAdAllTime()
        )

        init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reruns the ad flow on an instance that is already running; init resets adShown first.
        init()
    }

    companion object {
        /**
         * Gate shared by all instances and by AdShowCallback: ad events or the time-out set it to
         * true, while init and each gotoGame that passes clear it.
         */
        private var adShown = false

        /**
         * onLoaded, onError and onShowSkip set the flag and launch through onShown; onClose and
         * onReport only set it, which stops the pending time-out from launching; onComplete does
         * nothing.
         */
        class AdShowCallback(
            private val activityRef: WeakReference<BraroRiaAdActivity>,
            private val onShown: ((BraroRiaAdActivity?) -> Unit)?
        ) : AdEventCallback {
            override fun onLoaded() {
                adShown = true
                onShown?.invoke(activityRef.get())
            }

            override fun onError(error: String) {
                adShown = true
                Timber.Forest.d("game_video_ad_gotoGame_onShowError $error")
                onShown?.invoke(activityRef.get())
            }

            override fun onClose() {
                adShown = true
            }

            override fun onComplete() {
                // noop
            }

            override fun onShowSkip() {
                adShown = true
                onShown?.invoke(activityRef.get())
            }

            override fun onReport(data: Map<String, String>) {
                adShown = true
            }
        }
    }
}
