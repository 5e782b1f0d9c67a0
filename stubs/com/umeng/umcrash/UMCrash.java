// Stand-in for the Umeng crash-report SDK (com.umeng.umcrash.UMCrash), which can't be had here.
// Nothing is sent: it keeps the app version and callback it is given, and custom logs go to the
// Android log.
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {
    private static volatile String appVersion;
    private static volatile UMCrashCallback callback;

    private UMCrash() {
    }

    public static void setAppVersion(String version, String subVersion, String buildId) {
        appVersion = version + " " + subVersion + " " + buildId;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }

    public static void generateCustomLog(Throwable throwable, String type) {
        Log.w("UMCrash", type + " (" + appVersion + ")", throwable);
    }
}
