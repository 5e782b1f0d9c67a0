// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: an interstitial unit. Shown, the placeholder
// covers the activity for 5 seconds and then closes.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import adstandin.Placeholder;

public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        fill(callback::onInterstitialLoad, callback::onInterstitialLoadFail);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final GMInterstitialAdListener l = listener;
        if (!startShow()) {
            l.onInterstitialShowFail(notReady());
            return;
        }
        l.onInterstitialShow();
        Placeholder.showFullScreen(activity, v -> l.onInterstitialAdClick(), l::onInterstitialClosed);
    }
}
