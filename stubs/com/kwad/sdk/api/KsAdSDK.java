// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served here: the SDK's entry point.
// init keeps the config and succeeds for an app id; the load manager is there only after init.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static volatile SdkConfig config;
    private static volatile KsLoadManager loadManager;
    private static volatile boolean personalRecommend = true;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null || sdkConfig.appId == null || sdkConfig.appId.isEmpty()) {
            return false;
        }
        config = sdkConfig;
        loadManager = new KsLoadManager();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static String getSDKVersion() {
        return "3.3.40";
    }
}
