/*
 * Starts the splash ad and then enforces a timeout for it. splashPreloaded is set before the
 * request, so a re-entered scene skips loading until dispatchEnd clears it. After showSplashAd
 * returns, the job waits three seconds and, on Main, ends the scene with status 2 if no callback
 * has set adShown.
 */
package splash

import app.ad.AdInitializer.AdPreloader
import app.analytics2.AnalyticsTracker.ColdLaunchTimer
import game.GameHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun ColdSplashAdScene.splashAdLoadJob(startTime: Long) {
    Timber.d("showSplashAd")
    AdPreloader.splashPreloaded = true
    GameHelper.showSplashAd(
        5, // 开屏广告位
        activity,
        flContainer,
        SplashAdCallback(this@splashAdLoadJob, startTime), // 广告状态
        3000L, // 开屏广告超时时间
        true,
    )
    Timber.d("splash showSplashAd cost time ${System.currentTimeMillis() - startTime} ms")
    // This wait matches the 3000 ms timeout passed to showSplashAd.
    delay(3000L) // 超时
    withContext(Dispatchers.Main) {
        if (adShown.not()) {
            Timber.d("splash showTimeout ${System.currentTimeMillis() - startTime} ms")
            // 超时仍未展示广告
            if (ColdLaunchTimer.trackingEnabled && ColdLaunchTimer.adLoadedTime == 0L) {
                ColdLaunchTimer.adLoadedTime = System.currentTimeMillis()
                ColdLaunchTimer.adStatus = 2
                Timber.d("ColdAppLaunch onAdLoadCallback adStatus:${ColdLaunchTimer.adStatus}, cost:${ColdLaunchTimer.adLoadedTime - ColdLaunchTimer.launchStartTime}")
            }
            dispatchEnd() // 开屏广告展示结束
        }
    }
}
