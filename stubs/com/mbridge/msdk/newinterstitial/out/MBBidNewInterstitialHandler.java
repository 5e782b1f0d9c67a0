// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: an interstitial unit loaded by bid token;
// there is no bidding service, so it never becomes ready.
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;

import com.mbridge.msdk.out.FullScreenPlaceholder;
import com.mbridge.msdk.out.MBridgeIds;

public class MBBidNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;

    public MBBidNewInterstitialHandler(Activity activity, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        FullScreenPlaceholder.HANDLER.post(() -> {
            if (listener != null) listener.onResourceLoadFail(ids, "bid token is invalid");
        });
    }

    public boolean isBidReady() {
        return false;
    }

    public void showFromBid() {
        if (listener != null) listener.onShowFail(ids, "not ready");
    }
}
