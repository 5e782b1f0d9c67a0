// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: the init result.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
