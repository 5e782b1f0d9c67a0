// Stand-in for the Mintegral (MBridge) bidding SDK, which can't be had here: bid callbacks.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onFailed(String message);

    void onSuccessed(BidResponsed bidResponsed);
}
