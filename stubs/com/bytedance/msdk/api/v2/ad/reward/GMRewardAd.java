// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: a rewarded video unit. Shown, the placeholder
// covers the activity for 5 seconds; then the video completes, the slot's reward is verified and it closes.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import adstandin.Placeholder;

public class GMRewardAd extends GMBaseAd {
    private GMAdSlotRewardVideo slot;
    private GMRewardedAdListener listener;
    private GMRewardedAdListener playAgainListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        slot = adSlot;
        fill(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Kept for a play-again round, which the stand-in never offers. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        this.playAgainListener = listener;
    }

    public void showRewardAd(Activity activity) {
        final GMRewardedAdListener l = listener;
        if (!startShow()) {
            l.onRewardedAdShowFail(notReady());
            return;
        }
        l.onRewardedAdShow();
        Placeholder.showFullScreen(activity, v -> l.onRewardClick(), () -> {
            l.onVideoComplete();
            l.onRewardVerify(reward(slot != null ? slot.rewardName : null, slot != null ? slot.rewardAmount : 0));
            l.onRewardedAdClosed();
        });
    }
}
