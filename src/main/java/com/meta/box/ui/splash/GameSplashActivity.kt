/*
 * Shows a splash ad before launching a game inside VirtualCore, then hands off to the game and
 * closes itself. onCreate parses the launch arguments, and init starts the ad in the container,
 * offset below the status bar. The ad library's callbacks and the relive splash's listener all
 * funnel into gotoGame, which is guarded by the shared companion flag. The first call through the
 * guard clears the flag, so later callbacks do nothing. When the main ad fails, a relive splash
 * may be shown in its place before the game starts.
 */
package com.meta.box.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ad.AdInitializer
import game.GameHelper
import app.analytics2.AnalyticsTracker
import ad.callback.AdSkipCallback
import com.meta.box.BuildConfig
import com.meta.box.ad.relive.ReliveManager
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.ad.relive.splash.SplashAdListener.SplashAdControlListener
import com.meta.box.databinding.ActivitySplashAdBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.base.BaseActivity
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.lifecycle.VirtualCore
import app.crash2.CrashInfoStore
import app.analytics.event.SplashAdEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import org.koin.core.context.GlobalContext
import report.reportSplashEvent
import timber.log.Timber
import app.util2.StatusBarUtil
import java.lang.ref.WeakReference

class GameSplashActivity : BaseActivity() {

    companion object {
        // Set by the ad callbacks; gotoGame only proceeds while it is set and then clears it.
        private var adShown: Boolean = false

        /**
         * Nested in the companion, so it holds no hidden outer reference. The activity is reached
         * only through the WeakReference, and once that reference is cleared every call here is
         * skipped. Each method sets the flag before calling gotoGame so that the call passes its
         * guard.
         */
        class SplashAdCallback(val activityRef: WeakReference<GameSplashActivity>) : AdSkipCallback {
            override fun onLoaded() {
                adShown = true
                activityRef.get()?.gotoGame()
            }

            /**
             * On failure, shows a relive splash for id 7 only when the manager reports it
             * available and returns config. Otherwise it goes straight to the game.
             */
            override fun onError(code: Int, msg: String) {
                adShown = true
                Timber.d("game_splash_gotoGame_onShowError$code,$msg")
                activityRef.get().also { activity ->
                    if (ReliveManager.canShowReliveAd(7)) {
                        val ad = ReliveManager.getSplashConfig()
                        if (ad != null) {
                            activity?.showReliveSplash(ad)
                        } else {
                            activity?.gotoGame()
                        }
                    } else {
                        activity?.gotoGame()
                    }
                }
            }

            override fun onShowSkip() {
                adShown = true
                activityRef.get()?.gotoGame()
            }

            /**
             * onClose and onShow only set the flag, so the next gotoGame call can proceed.
             */
            override fun onClose() {
                adShown = true
            }

            override fun onShow() {
                adShown = true
            }
        }
    }

    /**
     * Resolved from the global Koin container on first use, which happens in onCreate's log line.
     */
    private val metaKV: DataStores by lazy { GlobalContext.get().get<DataStores>() }

    override val binding: ActivitySplashAdBinding by LifecycleViewBindingProperty {
        ActivitySplashAdBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Stays null when the intent has no extras; onCreate then finishes before anything reads it.
     */
    private var args: GameSplashActivityArgs? = null

    /**
     * Milliseconds, used both as the ad library's timeout and as the delay of the fallback
     * coroutine.
     */
    var timeOut: Long = 3000

    private fun gotoGame() {
        if (!adShown) {
            Timber.d("game_splash_gotoGame_repeat")
            return
        }
        // Clearing the flag here makes any later callback, such as a skip after a load, return at
        // the guard above.
        adShown = false
        // Preloads the next splash for the same id if none is ready, so a later launch has one
        // cached.
        with(AdInitializer.AdPreloader) {
            if (!isSplashReady(7)) {
                preloadSplash(this@GameSplashActivity, 7)
            }
        }
        AdInitializer.refreshBrandVideo()
        val gamePkg = args?.gamePkgName.orEmpty()
        // Install state is read before startActivity so the launch event records whether the app
        // was already present.
        val isAppInstalled = VirtualCore.isAppInstalled(gamePkg)
        VirtualCore.startActivity(gamePkg, 0)
        AnalyticsTracker.LaunchTracker.trackLaunch(
            gamePkg,
            isAppInstalled,
            args?.resIdBean ?: ResIdBean(),
            emptyMap(),
        )
        CrashInfoStore.saveCrashInfo(gamePkg, args?.gameId?.toLong(), false)
        finish()
    }

    private fun init() {
        // Resets the shared flag, which may be left set by an earlier run, so a stale value cannot
        // pass gotoGame's guard.
        adShown = false
        SplashAdEvents.splashWrapperCreate.reportSplashEvent(
            7,
            BuildConfig.APPLICATION_ID,
            launchType = "hot"
        )
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightStatusIcon(this)
        showSplashAd()
    }

    private fun showReliveSplash(ad: ReliveAdConfigInfo) {
        val displayMetrics = resources.displayMetrics
        // Uses the platform status_bar_height dimen, falling back to 24dp when it is missing or
        // throws. For example, at density 2.75 the fallback is (66 + 0.5).toInt() = 66 px.
        val statusBarHeight = runCatching {
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                resources.getDimensionPixelSize(resId)
            } else {
                (24f * displayMetrics.density + 0.5f).toInt()
            }
        }.getOrElse {
            (24f * displayMetrics.density + 0.5f).toInt()
        }

        (binding.flContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin = statusBarHeight

        // Every terminal event (click, error, skip, time over) sets the flag and goes to the game;
        // onAdShow only sets the flag.
        ReliveManager.showSplash(
            this,
            binding.flContainer,
            7,
            ad,
            object : SplashAdControlListener {
                override fun onAdClicked() {
                    adShown = true
                    gotoGame()
                }

                override fun onAdShow() {
                    adShown = true
                }

                override fun onAdShowError(code: Int, msg: String) {
                    adShown = true
                    gotoGame()
                }

                override fun onAdSkip() {
                    adShown = true
                    gotoGame()
                }

                override fun onAdTimeOver() {
                    adShown = true
                    gotoGame()
                }
            }
        )
    }

    private fun showSplashAd() {
        val displayMetrics = resources.displayMetrics
        val statusBarHeight = runCatching {
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                resources.getDimensionPixelSize(resId)
            } else {
                (24f * displayMetrics.density + 0.5f).toInt()
            }
        }.getOrElse {
            (24f * displayMetrics.density + 0.5f).toInt()
        }

        (binding.flContainer.layoutParams as ConstraintLayout.LayoutParams).topMargin = statusBarHeight

        // Gets a fresh weak-ref callback on each call, so a callback that fires late cannot keep a
        // destroyed activity alive.
        GameHelper.showSplashAd(
            7,
            this,
            binding.flContainer,
            SplashAdCallback(WeakReference(this)),
            timeOut
        )
        // lifecycleScope cancels this wait when the activity is destroyed, so no check runs
        // afterwards.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(timeOut)
            if (!adShown && !isFinishing) {
                Timber.d("game_splash_gotoGame_delay")
                adShown = true
                gotoGame()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent?.extras
        // Without extras there is no package to launch, so the activity finishes at once.
        if (bundle != null) {
            args = GameSplashActivityArgs.fromBundle(bundle)
            Timber.d("game_splash_GameSplashActivity_开启开屏广告_游戏%s %s", args?.gamePkgName, metaKV.getSplashAdStore().getSplashAdAllTime())
            init()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Detaches ad views, and counts the splash play before the base class tears down.
        binding.flContainer.removeAllViews()
        metaKV.getSplashAdStore().recordSplashPlay()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Restarts the splash flow. args still hold the values parsed in onCreate, because the new
        // intent's extras are not read here.
        init()
    }
}
