/*
 * Preloads ads for a FragmentActivity after a short startup wait, picking one of two preload sets
 * depending on AdPolicy.canAdGroupPos(). Both branches wait two seconds and record the first
 * download-ad time when that ad is enabled. They then request splash, fullscreen and reward
 * preloads, each gated by AdPolicy or the splash ad store. Only the ungrouped branch waits three
 * more seconds and may then preload the default hot splash.
 */
package app.ad

import androidx.fragment.app.FragmentActivity
import game.GameHelper
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.delay

suspend fun FragmentActivity.prepareAdAction() {
    timber.log.Timber.Forest.d("AdToggleControl.canGroupPos control_ad_group_pos ${AdPolicy.canAdGroupPos()}")
    // Without grouped ad positions the game ads are preloaded first, then the hot splash ad
    if (!AdPolicy.canAdGroupPos()) {
        // delay suspends without blocking, and cancelling the calling coroutine here stops every
        // preload after it.
        delay(2000L)
        if (AdPolicy.isDownloadAdEnabled()) {
            AdInitializer.adConfig.getAdTimestampStore().recordDownloadAdFirstTime()
        }
        if (AdPolicy.canShowDownloadAd()) {
            // The ungrouped branch preloads the download fullscreen ad and the type-three
            // fullscreen ad as separate requests, on positions 2 and 20.
            GameHelper.preloadFullscreenAd(this, 2)
        }
        if (AdInitializer.adConfig.getSplashAdStore().isAdTypeTwoEligible()) {
            timber.log.Timber.Forest.d("game_splash 广告预加载")
            AdInitializer.AdPreloader.preloadSplash(this, 7)
        }
        if (AdInitializer.adConfig.getSplashAdStore().isAdTypeThreeEligible()) {
            timber.log.Timber.Forest.d("game_fullscreen 广告预加载")
            GameHelper.preloadFullscreenAd(this, 20)
        }
        if (AdInitializer.adConfig.getSplashAdStore().isAdTypeFourEligible() ) {
            timber.log.Timber.Forest.d("game_reward 广告预加载")
            GameHelper.preloadRewardAd(this, 21)
        }
        delay(3000L)
    } else {
        delay(2000L)
        timber.log.Timber.Forest.d("主页prepareAd: ${this@prepareAdAction}")
        if (AdPolicy.isDownloadAdEnabled()) {
            AdInitializer.adConfig.getAdTimestampStore().recordDownloadAdFirstTime()
        }
        if (AdInitializer.adConfig.getSplashAdStore().isAdTypeTwoEligible() || AdPolicy.canShowHotSplashAd()) {
            timber.log.Timber.Forest.d("game_splash 广告预加载")
            // Grouped mode uses position 6 instead of 7 and also preloads when hot splash is
            // allowed, because this branch never reaches preloadDefaultSplash.
            AdInitializer.AdPreloader.preloadSplash(this, 6)
        }
        // Here the fullscreen preload also needs PandoraToggle.controlPreloadFullScreenVideoAd,
        // and one request on position 2 covers both the download-ad and type-three cases.
        if (PandoraToggle.controlPreloadFullScreenVideoAd && (AdPolicy.canShowDownloadAd() ||AdInitializer.adConfig.getSplashAdStore().isAdTypeThreeEligible()) ) {
            timber.log.Timber.Forest.d("game_fullscreen 广告预加载")
            GameHelper.preloadFullscreenAd(this, 2)
        }
        // Reward uses position 1 here and also needs canPreloadRewardVideoAd; the ungrouped branch
        // uses 21.
        if (AdPolicy.canPreloadRewardVideoAd() && AdInitializer.adConfig.getSplashAdStore().isAdTypeFourEligible()) {
            timber.log.Timber.Forest.d("game_reward 广告预加载")
            GameHelper.preloadRewardAd(this, 1)
        }
        return
    }
    // Reached only in the ungrouped branch, about five seconds after the call began.
    if (AdPolicy.canShowHotSplashAd()) {
        AdInitializer.AdPreloader.preloadDefaultSplash(this)
    }
}
