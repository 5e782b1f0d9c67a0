// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: a splash unit. fetchAdOnly fills with the
// placeholder (eCPM 0); showAd puts it in the container, ticks each second and dismisses after 5.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import adstandin.Placeholder;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;
    private boolean valid;
    public int winPrice = -1;
    public int lossWinnerPrice = -1;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        final AdError error = GDTAdSdk.loadError(posId);
        Placeholder.HANDLER.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            valid = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return 0;
    }

    public void showAd(ViewGroup container) {
        valid = false;
        container.addView(Placeholder.panel(container.getContext()), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.getChildAt(container.getChildCount() - 1).setOnClickListener(v -> listener.onADClicked());
        listener.onADPresent();
        listener.onADExposure();
        for (long left = Placeholder.SHOW_MILLIS; left > 0; left -= 1000) {
            final long tick = left;
            Placeholder.HANDLER.postDelayed(() -> listener.onADTick(tick), Placeholder.SHOW_MILLIS - left);
        }
        Placeholder.HANDLER.postDelayed(listener::onADDismissed, Placeholder.SHOW_MILLIS);
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int winnerPrice, int reason, String winnerAdnId) {
        lossWinnerPrice = winnerPrice;
    }
}
