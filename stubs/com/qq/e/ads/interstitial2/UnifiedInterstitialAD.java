// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: an interstitial or full-screen video
// unit. A load fills with the placeholder (eCPM 0); showing it covers the activity for 5 seconds.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import adstandin.Placeholder;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean valid;
    public int winPrice = -1;
    public int lossWinnerPrice = -1;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load() {
        final AdError error = GDTAdSdk.loadError(posId);
        Placeholder.HANDLER.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            valid = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return 0;
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity host) {
        valid = false;
        final UnifiedInterstitialMediaListener media = mediaListener;
        listener.onADOpened();
        listener.onADExposure();
        if (media != null) {
            media.onVideoStart();
        }
        Placeholder.showFullScreen(host, v -> listener.onADClicked(), () -> {
            if (media != null) {
                media.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int winnerPrice, int reason, String winnerAdnId) {
        lossWinnerPrice = winnerPrice;
    }
}
