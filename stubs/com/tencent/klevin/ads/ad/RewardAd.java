// Stand-in for the Tencent Klevin ad SDK (com.tencent.klevin), which is not served here: a rewarded video.
// After init a load with a position id fills with one placeholder video (before init it fails with 1000, without
// a position with 1001). show() covers the resumed activity with a grey "广告" panel for 5 seconds (a click on it
// is an ad click), then the video completes, rewards and closes; with no activity in front it reports 2000.
package com.tencent.klevin.ads.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.klevin.KlevinManager;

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
        final RewardAdListener l = listener;
        final Activity activity = KlevinManager.getResumedActivity();
        if (!valid || activity == null) {
            if (l != null) l.onAdError(2000, valid ? "no activity" : "ad shown already");
            return;
        }
        valid = false;
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final TextView panel = new TextView(activity);
        panel.setText("广告");
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.GRAY);
        panel.setTextColor(Color.WHITE);
        panel.setOnClickListener(v -> {
            if (l != null) l.onAdClick();
        });
        content.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (l != null) l.onAdShow();
        HANDLER.postDelayed(() -> {
            content.removeView(panel);
            if (l == null) return;
            l.onVideoComplete();
            l.onReward();
            l.onAdClosed();
        }, 5000L);
    }
}
