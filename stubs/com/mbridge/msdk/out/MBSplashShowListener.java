// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: splash show callbacks.
package com.mbridge.msdk.out;

public interface MBSplashShowListener {
    void onAdClicked(MBridgeIds ids);

    void onAdTick(MBridgeIds ids, long millisLeft);

    /** type 1: skipped, 2: clicked away, 3: time over. */
    void onDismiss(MBridgeIds ids, int type);

    void onShowFailed(MBridgeIds ids, String message);

    void onShowSuccessed(MBridgeIds ids);

    void onZoomOutPlayFinish(MBridgeIds ids);

    void onZoomOutPlayStart(MBridgeIds ids);
}
