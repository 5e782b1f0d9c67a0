// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: an interstitial unit. A load fills with the
// placeholder; showing it covers the activity for 5 seconds, then it completes and closes.
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;

import com.mbridge.msdk.out.FullScreenPlaceholder;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler {
    private final Activity activity;
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBNewInterstitialHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        FullScreenPlaceholder.HANDLER.post(() -> {
            if (listener == null) return;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        final NewInterstitialListener l = listener;
        if (l == null) return;
        l.onAdShow(ids);
        FullScreenPlaceholder.show(activity, () -> l.onAdClicked(ids), () -> {
            l.onVideoComplete(ids);
            l.onAdClose(ids, new RewardInfo(true));
        });
    }
}
