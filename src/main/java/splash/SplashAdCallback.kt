/*
 * Receives the splash ad's events and turns each outcome into a launch-timing status and an end of
 * the scene. On error, onLoaded, skip, and a timer started on show, each path writes
 * ColdLaunchTimer.adLoadedTime and adStatus only if no earlier outcome has set them, so the first
 * outcome wins; each then calls dispatchEnd. onShow also marks the ad as shown and updates the
 * last-show time and today's count, which the scene's frequency limit reads.
 */
package splash

import ad.callback.AdSkipCallback
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsTracker.ColdLaunchTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashAdCallback(
    private val scene: ColdSplashAdScene,
    private val startTime: Long,
) : AdSkipCallback {

    override fun onError(code: Int, message: String?) {
        Timber.d("onShowError $code,$message")
        // Marking the ad as shown on failure keeps the timeout in splashAdLoadJob from also
        // calling dispatchEnd.
        scene.adShown = true
        // 展示开屏广告失败
        if (ColdLaunchTimer.trackingEnabled && ColdLaunchTimer.adLoadedTime == 0L) {
            ColdLaunchTimer.adLoadedTime = System.currentTimeMillis()
            // Status codes across this flow: 1 error, 2 timeout, 3 skip, 4 shown for five seconds,
            // 5 onLoaded.
            ColdLaunchTimer.adStatus = 1
            Timber.d("ColdAppLaunch onAdLoadCallback adStatus:${ColdLaunchTimer.adStatus}, cost:${ColdLaunchTimer.adLoadedTime - ColdLaunchTimer.launchStartTime}")
        }
        scene.dispatchEnd()
    }

    override fun onLoaded() {
        Timber.d("onShowClose")
        // 开屏广告关闭
        if (ColdLaunchTimer.trackingEnabled && ColdLaunchTimer.adLoadedTime == 0L) {
            ColdLaunchTimer.adLoadedTime = System.currentTimeMillis()
            ColdLaunchTimer.adStatus = 5
            Timber.d("ColdAppLaunch onAdLoadCallback adStatus:${ColdLaunchTimer.adStatus}, cost:${ColdLaunchTimer.adLoadedTime - ColdLaunchTimer.launchStartTime}")
        }
        scene.dispatchEnd()
    }

    override fun onClose() {
        Timber.d("onShowClick")
    }

    override fun onShow() {
        Timber.d("onShow ${System.currentTimeMillis() - startTime}ms")
        scene.adShown = true
        scene.dataStores.getAdTimestampStore().kv.putLong("key_tt_a_d_last_time_stamp", System.currentTimeMillis())
        val timestampStore = scene.dataStores.getAdTimestampStore()
        // Read, increment and write: a count of 2 becomes 3. The scene resets it to 0 on a new
        // day.
        val result = timestampStore.kv.getInt("key_tt_a_d_today_showed_times", 0).plus(1)
        timestampStore.kv.putInt("key_tt_a_d_today_showed_times", result)
        // The timer runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed before the five seconds pass.
        scene.activity.lifecycleScope.launch(Dispatchers.Main) {
            // 展示5秒后结束开屏
            delay(5000L)
            // 开屏广告展示完毕
            if (ColdLaunchTimer.trackingEnabled && ColdLaunchTimer.adLoadedTime == 0L) {
                ColdLaunchTimer.adLoadedTime = System.currentTimeMillis()
                ColdLaunchTimer.adStatus = 4
                Timber.d("ColdAppLaunch onAdLoadCallback adStatus:${ColdLaunchTimer.adStatus}, cost:${ColdLaunchTimer.adLoadedTime - ColdLaunchTimer.launchStartTime}")
            }
            scene.dispatchEnd()
        }
    }

    override fun onShowSkip() {
        Timber.d("onShowSkip")
        // 跳过广告
        if (ColdLaunchTimer.trackingEnabled && ColdLaunchTimer.adLoadedTime == 0L) {
            ColdLaunchTimer.adLoadedTime = System.currentTimeMillis()
            ColdLaunchTimer.adStatus = 3
            Timber.d("ColdAppLaunch onAdLoadCallback adStatus:${ColdLaunchTimer.adStatus}, cost:${ColdLaunchTimer.adLoadedTime - ColdLaunchTimer.launchStartTime}")
        }
        scene.dispatchEnd()
    }
}
