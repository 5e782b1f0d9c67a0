// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: a splash unit. Shown, the placeholder fills
// the container for 5 seconds and is then dismissed.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import adstandin.Placeholder;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        fill(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(final ViewGroup container) {
        final GMSplashAdListener l = listener;
        if (!startShow()) {
            l.onAdShowFail(notReady());
            return;
        }
        final View panel = Placeholder.panel(container.getContext());
        panel.setOnClickListener(v -> l.onAdClicked());
        container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        l.onAdShow();
        Placeholder.HANDLER.postDelayed(() -> {
            container.removeView(panel);
            l.onAdDismiss();
        }, Placeholder.SHOW_MILLIS);
    }
}
