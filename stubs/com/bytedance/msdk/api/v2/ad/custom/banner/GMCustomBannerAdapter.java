// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: a custom network's banner adapter.
package com.bytedance.msdk.api.v2.ad.custom.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public abstract class GMCustomBannerAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotBanner adSlot, GMCustomServiceConfig serviceConfig);

    public abstract View getAdView();

    public final void callBannerAdShow() {
        event("banner ad show");
    }

    public final void callBannerAdClicked() {
        event("banner ad clicked");
    }

    public final void callBannerAdLeftApplication() {
        event("banner ad left application");
    }

    public final void callBannerAdClosed() {
        event("banner ad closed");
    }
}
