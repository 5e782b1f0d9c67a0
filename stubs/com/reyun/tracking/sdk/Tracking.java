// Stand-in for the Reyun TrackingIO analytics SDK, which can't be had here. It sends nothing:
// it keeps the account reported as logged in until the SDK is exited.
package com.reyun.tracking.sdk;

public final class Tracking {
    private static volatile String loginAccountId;

    private Tracking() {
    }

    public static void setLoginSuccessBusiness(String accountId) {
        loginAccountId = accountId;
    }

    public static void exitSdk() {
        loginAccountId = null;
    }
}
