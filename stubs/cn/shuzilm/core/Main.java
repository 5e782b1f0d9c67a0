// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core.Main), which can't be had here. Its
// server is never reached: init keeps the key, and the id queries never answer, as when the
// device is offline.
package cn.shuzilm.core;

import android.content.Context;

public final class Main {
    private static volatile String appKey;

    private Main() {
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
    }
}
