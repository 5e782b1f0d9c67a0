// Stand-in for the Tencent Klevin ad SDK (com.tencent.klevin), which is not served here: the SDK's rewarded-video
// screen. It shows a grey "广告" panel for 5 seconds (a click on it is an ad click), then the video completes,
// rewards and closes.
package com.tencent.klevin.ads.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.klevin.ads.ad.RewardAd;

public class RewardAdActivity extends Activity {
    /** The listener of the ad being shown, handed over by RewardAd.show(). */
    public static RewardAd.RewardAdListener pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RewardAd.RewardAdListener l = pending;
        pending = null;
        TextView panel = new TextView(this);
        panel.setText("广告");
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.GRAY);
        panel.setTextColor(Color.WHITE);
        panel.setOnClickListener(v -> {
            if (l != null) l.onAdClick();
        });
        setContentView(panel);
        if (l != null) l.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (l != null) {
                l.onVideoComplete();
                l.onReward();
                l.onAdClosed();
            }
            finish();
        }, 5000L);
    }
}
