// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: the SDK's entry point; init keeps the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static volatile String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    /** Whether init was called with an app id (the stand-in's ads need it to fill). */
    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
