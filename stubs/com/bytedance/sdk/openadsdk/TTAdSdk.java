// Stand-in for the Pangle (CSJ, ByteDance) ad SDK (com.bytedance.sdk.openadsdk), which is not served here:
// the SDK's entry point. init keeps the config and succeeds for an app id (told to the callback on
// the main thread); the ad manager is there only after a successful init.
package com.bytedance.sdk.openadsdk;

import adstandin.Placeholder;

import android.content.Context;

public class TTAdSdk {
    private static volatile TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            Placeholder.HANDLER.post(() -> callback.fail(4000, "appId is empty"));
            return;
        }
        adManager = new TTAdManager();
        Placeholder.HANDLER.post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
