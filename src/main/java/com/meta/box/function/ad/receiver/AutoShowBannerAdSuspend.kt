/*
 * Starts the banner ad request once the shared BannerAdReceiver flags allow it, first refreshing
 * showBanner from the ad interactor when an ad unit id is present.
 */
package com.meta.box.function.ad.receiver

import android.text.TextUtils
import timber.log.Timber

internal class AutoShowBannerAdSuspend(private val adUnitId: String) {

    suspend fun autoShowBanner() {
        // With an empty id, the previous showBanner value is kept and used by the check below.
        if (!TextUtils.isEmpty(adUnitId)) {
            BannerAdReceiver.showBanner = BannerAdReceiver.INSTANCE.jerryAdInteractor.checkGamePkgBannerAd(adUnitId)
        }
        Timber.d("showBanner: ${BannerAdReceiver.showBanner} , initSuccess: ${BannerAdReceiver.initSuccess}")
        if (BannerAdReceiver.showBanner && BannerAdReceiver.initSuccess) {
            BannerAdReceiver.isExecAutoRequestBanner = true
            BannerAdReceiver.INSTANCE.startRequestBannerAd()
        }
    }

}
