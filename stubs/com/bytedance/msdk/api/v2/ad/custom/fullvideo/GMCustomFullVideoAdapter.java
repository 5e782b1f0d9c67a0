// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: a custom network's full-screen video adapter.
package com.bytedance.msdk.api.v2.ad.custom.fullvideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public abstract class GMCustomFullVideoAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotFullVideo adSlot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public final void callFullVideoAdShow() {
        event("full video ad show");
    }

    public final void callFullVideoAdClick() {
        event("full video ad click");
    }

    public final void callFullVideoComplete() {
        event("full video complete");
    }

    public final void callFullVideoSkippedVideo() {
        event("full video skipped video");
    }

    public final void callFullVideoError() {
        event("full video error");
    }

    public final void callFullVideoAdClosed() {
        event("full video ad closed");
    }
}
