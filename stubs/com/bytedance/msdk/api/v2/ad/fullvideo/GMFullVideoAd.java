// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: a full-screen video unit. Shown, the
// placeholder covers the activity for 5 seconds; then the video completes and it closes.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import adstandin.Placeholder;

public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMAdSlotFullVideo adSlot, final GMFullVideoAdLoadCallback callback) {
        fill(() -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        }, callback::onFullVideoLoadFail);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        final GMFullVideoAdListener l = listener;
        if (!startShow()) {
            l.onFullVideoAdShowFail(notReady());
            return;
        }
        l.onFullVideoAdShow();
        Placeholder.showFullScreen(activity, v -> l.onFullVideoAdClick(), () -> {
            l.onVideoComplete();
            l.onFullVideoAdClosed();
        });
    }
}
