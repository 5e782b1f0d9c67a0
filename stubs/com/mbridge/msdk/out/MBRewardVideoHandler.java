// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: a rewarded video unit. A load fills with the
// placeholder; showing it covers the activity for 5 seconds, completes and closes with the reward.
package com.mbridge.msdk.out;

import android.app.Activity;

public class MBRewardVideoHandler {
    private final Activity activity;
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        FullScreenPlaceholder.HANDLER.post(() -> {
            if (listener == null) return;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        final RewardVideoListener l = listener;
        if (l == null) return;
        l.onAdShow(ids);
        FullScreenPlaceholder.show(activity, () -> l.onVideoAdClicked(ids), () -> {
            l.onVideoComplete(ids);
            l.onAdClose(ids, new RewardInfo(true));
        });
    }
}
