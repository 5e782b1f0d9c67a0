/*
 * Decides at cold start whether to show a splash ad and, if so, prepares its container and starts
 * loading. onEnter is a chain of early exits, each ending the scene through dispatchEnd: the skip
 * flag, showAd, the store's splash flag, the interval and daily-count limits, the privilege check
 * and an already started load. Past them it inflates the stub once, offsets it below the status
 * bar and launches splashAdLoadJob. dispatchEnd clears splashPreloaded so a later entry can load
 * again, while onDispatchEnd hides and empties the container.
 */
package splash

import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ad.AdPolicy
import app.ad.AdInitializer.AdPreloader
import app.analytics2.AnalyticsTracker.ColdLaunchTimer
import app.ui.handlers.setMarginsOrDefault
import app.ui.handlers.setVisibleAnimatedDefault
import app.interactor.UserPrivilegeInteractor
import app.lock.LockManager2
import app.mainscene.MainScene
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import timber.log.Timber

class ColdSplashAdScene(
    // 启动开屏广告
    private val showAd: Boolean,
    private val flAdStub: ViewStub,
) : MainScene("ColdAdScene", flAdStub) {

    /**
     * Inflated from flAdStub by the first onEnter that reaches the ad path, so every use first
     * checks isInitialized.
     */
    lateinit var flContainer: FrameLayout

    private val adConfig: UserPrivilegeInteractor by lazy { GlobalContext.get().get<UserPrivilegeInteractor>() }

    // 广告是否已展示或展示失败
    var adShown = false

    override fun onDispatchEnd() {
        // 开屏广告业务处理
        if (::flContainer.isInitialized) {
            flContainer.setVisibleAnimatedDefault(false)
            flContainer.removeAllViews()
        }
    }

    override fun dispatchEnd() {
        super.dispatchEnd()
        // 开屏广告 状态重置
        AdPreloader.splashPreloaded = false
    }

    override fun onEnter(bundle: Bundle?) {
        if (helper.skipSplash) {
            dispatchEnd()
            return
        }

        if (showAd.not()) {
            dispatchEnd()
            return
        }
        val store = dataStores.getAppStateStore()
        if (store.newDay) {
            // The daily counters (cold here, hot in AdPolicy) are reset before their limits read them.
            dataStores.getAdTimestampStore().kv.putInt("key_tt_a_d_today_showed_times", 0)
            dataStores.getAdTimestampStore().kv.putInt("key_hot_splash_a_d_today_showed_times", 0)
        }
        // The start time is recorded only once; a nonzero value from an earlier pass keeps its
        // original time.
        if (ColdLaunchTimer.trackingEnabled && ColdLaunchTimer.launchStartTime == 0L) {
            ColdLaunchTimer.launchStartTime = System.currentTimeMillis()
            Timber.d("ColdAppLaunch onAdStartLoad")
        }
        // When isSplashEnabled() reports true, the flag is cleared and the scene ends with load
        // status 0, without showing an ad.
        if (dataStores.getAdTimestampStore().isSplashEnabled()) {
            val timestampStore = dataStores.getAdTimestampStore()
            if (timestampStore.isSplashEnabled()) {
                timestampStore.kv.putBoolean("key_splash_times", false)
            }
            ColdLaunchTimer.onAdLoadCallback(0)
            dispatchEnd()
            return
        }

        // 广告是否可以播放
        val canShowAd = if (AdPolicy.getDataStores().getAdTimestampStore().isSplashEnabled()) {
            Timber.d("Cold 开屏开关 关闭")
            false
        } else {
            val lastTimeStamp = AdPolicy.getDataStores().getAdTimestampStore().kv.getLong("key_tt_a_d_last_time_stamp", 0L)
            val todayTimes = AdPolicy.getDataStores().getAdTimestampStore().kv.getInt("key_tt_a_d_today_showed_times", 0)
            val durationBetween = System.currentTimeMillis() - lastTimeStamp
            // The interval is in minutes: a value of 30 needs more than 1,800,000 ms since the
            // last show, and today's count must also be below the daily limit.
            if (durationBetween > PandoraToggle.controlColdSplashAdInterval * 60 * 1000
                && todayTimes < PandoraToggle.controlColdSplashAdTimes
            ) {
                Timber.d("Cold 开屏可以播放")
                PandoraToggle.controlColdSplashAd && LockManager2.isLockedForType().not()
            } else {
                Timber.d("Cold 开屏频次限制 时间间隔 ${System.currentTimeMillis() - lastTimeStamp}")
                Timber.d("Cold 开屏频次限制 次数限制 $todayTimes")
                false
            }
        }
        // The value 5 is the same one splashAdLoadJob passes as the splash ad slot.
        // splashPreloaded is true while a load is already under way.
        if (canShowAd.not() || adConfig.checkSplashAdSkip(5) || AdPreloader.splashPreloaded) {
            ColdLaunchTimer.onAdLoadCallback(0)
            dispatchEnd()
            return
        }

        val now = System.currentTimeMillis()
        val activity = activity
        val screen: DisplayMetrics = activity.resources.displayMetrics
        // 默认状态栏高度 24dp
        val statusBarHeight = (screen.density * 24f + 0.5f).toInt()
        val result = runCatching {
            val resources: Resources = activity.resources
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                statusBarHeight
            }
        }.getOrElse { statusBarHeight }
        // 避免遮挡状态栏
        if (!::flContainer.isInitialized) {
            flContainer = flAdStub.inflate() as FrameLayout
        }
        flContainer.setMarginsOrDefault(top = result)
        // Unconfined runs the job on the calling thread until its first suspension; the job
        // switches to Main for its timeout check.
        activity.lifecycleScope.launch(Dispatchers.Unconfined) {
            splashAdLoadJob(now)
        }
    }
}
