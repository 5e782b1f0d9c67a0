// Stand-in for the Tencent Klevin ad SDK (com.tencent.klevin), which is not served here: a rewarded video.
// After init a load with a position id fills with one placeholder video (before init it fails with 1000, without
// a position with 1001). show() opens the SDK's RewardAdActivity, which plays the placeholder; a second show
// reports 2000.
package com.tencent.klevin.ads.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.ads.view.RewardAdActivity;

public class RewardAd {
    static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private RewardAdListener listener;
    private boolean valid = true;

    public interface RewardAdLoadListener {
        void onAdLoadError(int code, String msg);

        void onAdLoaded(RewardAd ad);

        void onVideoPrepared(RewardAd ad);
    }

    public interface RewardAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onAdError(int code, String msg);

        void onAdSkip();

        void onReward();

        void onVideoComplete();
    }

    public static void load(RewardAdRequest request, final RewardAdLoadListener listener) {
        if (!KlevinManager.isInitialized()) {
            HANDLER.post(() -> listener.onAdLoadError(1000, "sdk not initialized"));
        } else if (request == null || request.posId <= 0) {
            HANDLER.post(() -> listener.onAdLoadError(1001, "invalid position id"));
        } else {
            final RewardAd ad = new RewardAd();
            HANDLER.post(() -> {
                listener.onVideoPrepared(ad);
                listener.onAdLoaded(ad);
            });
        }
    }

    public boolean isValid() {
        return valid;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Context context = KlevinManager.getContext();
        if (!valid || context == null) {
            if (listener != null) listener.onAdError(2000, valid ? "sdk not initialized" : "ad shown already");
            return;
        }
        valid = false;
        RewardAdActivity.pending = listener;
        context.startActivity(new Intent(context, RewardAdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
