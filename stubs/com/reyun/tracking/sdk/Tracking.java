// Stand-in for the Reyun TrackingIO analytics SDK, which can't be had here. It sends nothing:
// it keeps whether it was started and the account reported as logged in until the SDK is exited.
package com.reyun.tracking.sdk;

import android.content.Context;

public final class Tracking {
    private static volatile boolean started;
    private static volatile String loginAccountId;

    private Tracking() {
    }

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        started = true;
    }

    public static void setLoginSuccessBusiness(String accountId) {
        loginAccountId = accountId;
    }

    public static void exitSdk() {
        started = false;
        loginAccountId = null;
    }
}
