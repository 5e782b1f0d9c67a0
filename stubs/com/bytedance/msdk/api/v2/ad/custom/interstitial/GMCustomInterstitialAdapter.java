// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: a custom network's interstitial adapter.
package com.bytedance.msdk.api.v2.ad.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public abstract class GMCustomInterstitialAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotInterstitial adSlot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public final void callInterstitialShow() {
        event("interstitial show");
    }

    public final void callInterstitialAdClick() {
        event("interstitial ad click");
    }

    public final void callInterstitialAdLeftApplication() {
        event("interstitial ad left application");
    }

    public final void callInterstitialClosed() {
        event("interstitial closed");
    }
}
