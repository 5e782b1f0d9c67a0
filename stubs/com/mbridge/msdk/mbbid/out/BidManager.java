// Stand-in for the Mintegral (MBridge) bidding SDK, which can't be had here: there is no bidding
// server, so every bid fails and no bid token is given.
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

public class BidManager {
    private final String placementId;
    private final String unitId;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public BidManager(BannerBidRequestParams params) {
        this(params.placementId, params.unitId);
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        final BidListennning current = listener;
        if (current != null) {
            new Handler(Looper.getMainLooper()).post(() -> current.onFailed("no bidding service for unit " + unitId));
        }
    }
}
