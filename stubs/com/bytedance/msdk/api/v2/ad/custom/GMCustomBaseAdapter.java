// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: what every custom network adapter shares: the
// events it reports to the mediation. The mediation config names custom adapters by class, and the
// stand-in has no such config: it keeps the load outcome (for isReadyStatus) and logs each event.
package com.bytedance.msdk.api.v2.ad.custom;

import android.util.Log;

import com.bytedance.msdk.api.v2.GMAdConstant;

import java.util.Map;

public abstract class GMCustomBaseAdapter {
    private static final String TAG = "GMCustomAdapter";
    private boolean loaded;

    /** 0 for a waterfall unit, 1 for client bidding, 2 for server bidding; the stand-in has waterfall units only. */
    public int getBiddingType() {
        return 0;
    }

    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        return loaded ? GMAdConstant.AdIsReadyStatus.AD_IS_READY : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public boolean isReady() {
        return isReadyStatus() == GMAdConstant.AdIsReadyStatus.AD_IS_READY;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        event("bid result " + win + " " + winnerPrice + " " + loseReason);
    }

    /** Called by the mediation when the ad is destroyed; the stand-in's adapters keep nothing of their own to release. */
    public void onDestroy() {
        event("destroy");
    }

    public final void callLoadSuccess() {
        callLoadSuccess(0);
    }

    public final void callLoadSuccess(double ecpm) {
        loaded = true;
        event("load success " + ecpm);
    }

    public final void callLoadFail(GMCustomAdError error) {
        loaded = false;
        event("load fail " + error.code + " " + error.message);
    }

    public final void callAdVideoCache() {
        event("video cached");
    }

    protected final void event(String name) {
        Log.d(TAG, getClass().getSimpleName() + ": " + name);
    }
}
