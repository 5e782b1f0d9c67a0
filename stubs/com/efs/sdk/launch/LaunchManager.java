// Stand-in for the launch-tracing part of Umeng's APM SDK (com.efs.sdk), which can't be had here.
// It sends nothing: it keeps the last page event traced, as the SDK would before an upload.
package com.efs.sdk.launch;

import android.app.Activity;

public final class LaunchManager {
    private static volatile String lastPage;
    private static volatile String lastEvent;

    private LaunchManager() {
    }

    public static void onTracePage(Activity activity, String event, boolean isStart) {
        lastPage = activity.getClass().getName();
        lastEvent = event;
    }
}
