// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: a rewarded video unit loaded by bid token;
// there is no bidding service, so no token ever reaches it and it never becomes ready.
package com.mbridge.msdk.out;

import android.app.Activity;

public class MBBidRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;

    public MBBidRewardVideoHandler(Activity activity, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        FullScreenPlaceholder.HANDLER.post(() -> {
            if (listener != null) listener.onVideoLoadFail(ids, "bid token is invalid");
        });
    }

    public boolean isBidReady() {
        return false;
    }

    public void showFromBid() {
        if (listener != null) listener.onShowFail(ids, "not ready");
    }
}
