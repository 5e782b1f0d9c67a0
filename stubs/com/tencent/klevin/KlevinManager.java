// Stand-in for the Tencent Klevin ad SDK (com.tencent.klevin), which is not served here: the SDK's entry point.
// init succeeds for an app id (error 1 without one) and keeps the application, from which the SDK's own ad
// screens are started.
package com.tencent.klevin;

import android.content.Context;

import com.tencent.klevin.listener.InitializationListener;

public class KlevinManager {
    private static volatile KlevinConfig config;
    private static volatile Context appContext;

    public static void init(Context context, KlevinConfig klevinConfig, InitializationListener listener) {
        if (context == null || klevinConfig == null || klevinConfig.appId == null || klevinConfig.appId.isEmpty()) {
            if (listener != null) listener.onError(1, "invalid app id");
            return;
        }
        appContext = context.getApplicationContext();
        config = klevinConfig;
        if (listener != null) listener.onSuccess();
    }

    public static boolean isInitialized() {
        return config != null;
    }

    /** The application the SDK was started with, or null before init. */
    public static Context getContext() {
        return appContext;
    }
}
