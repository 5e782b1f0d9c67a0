// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: the SDK's entry point. There is no mediation
// server here: initialize with an app id takes the SDK's own config at once (told to the config callbacks
// on the main thread), and every ad unit is then filled by the stand-in itself with a placeholder ad.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adstandin.Placeholder;

public class GMMediationAdSdk {
    private static volatile GMAdConfig config;
    private static volatile boolean configLoaded;
    private static final List<GMSettingConfigCallback> callbacks = new CopyOnWriteArrayList<>();

    public static void initialize(Context context, GMAdConfig adConfig) {
        if (adConfig == null || adConfig.appId == null || adConfig.appId.isEmpty()) {
            return;
        }
        config = adConfig;
        Placeholder.HANDLER.post(() -> {
            configLoaded = true;
            for (GMSettingConfigCallback callback : callbacks) {
                callbacks.remove(callback);
                callback.configLoad();
            }
        });
    }

    /** Whether initialize was called with an app id (a load before it fails). */
    public static boolean isInitSuccess() {
        return config != null;
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    /** The callback hears configLoad once, when the config has loaded (at once if it has). */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        if (configLoaded) {
            Placeholder.HANDLER.post(callback::configLoad);
        } else if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
