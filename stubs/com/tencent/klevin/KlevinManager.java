// Stand-in for the Tencent Klevin ad SDK (com.tencent.klevin), which is not served here: the SDK's entry point.
// init succeeds for an app id (error 1 without one) and from then on keeps the resumed activity, over which a
// rewarded video is shown.
package com.tencent.klevin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.klevin.listener.InitializationListener;

import java.lang.ref.WeakReference;

public class KlevinManager {
    private static volatile KlevinConfig config;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    public static void init(Context context, KlevinConfig klevinConfig, InitializationListener listener) {
        if (context == null || klevinConfig == null || klevinConfig.appId == null || klevinConfig.appId.isEmpty()) {
            if (listener != null) listener.onError(1, "invalid app id");
            return;
        }
        if (config == null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) { resumed = new WeakReference<>(activity); }
                public void onActivityPaused(Activity activity) { if (resumed.get() == activity) resumed = new WeakReference<>(null); }
                public void onActivityCreated(Activity activity, Bundle state) {}
                public void onActivityStarted(Activity activity) {}
                public void onActivityStopped(Activity activity) {}
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
                public void onActivityDestroyed(Activity activity) {}
            });
        }
        config = klevinConfig;
        if (listener != null) listener.onSuccess();
    }

    public static boolean isInitialized() {
        return config != null;
    }

    /** The activity in front, or null: where the SDK shows its full-screen ads. */
    public static Activity getResumedActivity() {
        return resumed.get();
    }
}
