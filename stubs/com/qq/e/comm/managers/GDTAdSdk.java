// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: the SDK's entry point; init keeps the app id.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class GDTAdSdk {
    private static volatile String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    /** Whether init was called with an app id (the stand-in's ads need it to fill). */
    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }

    /** Null when the unit can fill, else the SDK's error for it (a unit fills only after init). */
    public static AdError loadError(String posId) {
        if (!isInitialized()) {
            return new AdError(2003, "SDK not initialised");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(4001, "invalid posId");
        }
        return null;
    }
}
