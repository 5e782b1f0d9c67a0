// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: a rewarded video unit. A load fills with
// the placeholder (eCPM 0); showing it covers the activity for 5 seconds, then rewards and closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import adstandin.Placeholder;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean valid;
    public int winPrice = -1;
    public int lossWinnerPrice = -1;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        final AdError error = GDTAdSdk.loadError(posId);
        Placeholder.HANDLER.post(() -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            valid = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return 0;
    }

    public void showAD(Activity activity) {
        valid = false;
        listener.onADShow();
        listener.onADExpose();
        Placeholder.showFullScreen(activity, v -> listener.onADClick(), () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int winnerPrice, int reason, String winnerAdnId) {
        lossWinnerPrice = winnerPrice;
    }
}
