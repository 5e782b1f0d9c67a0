// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: a custom network's splash adapter.
package com.bytedance.msdk.api.v2.ad.custom.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public abstract class GMCustomSplashAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotSplash adSlot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(ViewGroup container);

    public final void callSplashAdShow() {
        event("splash ad show");
    }

    public final void callSplashAdClicked() {
        event("splash ad clicked");
    }

    public final void callSplashAdSkip() {
        event("splash ad skip");
    }

    public final void callSplashAdDismiss() {
        event("splash ad dismiss");
    }
}
