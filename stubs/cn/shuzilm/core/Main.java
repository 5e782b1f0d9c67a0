// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), whose service cannot be reached
// here: it starts, but no device id ever arrives, so listeners are never called.
package cn.shuzilm.core;

import android.content.Context;

public class Main {
    private Main() {
    }

    public static void init(Context context, String key) {
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
    }
}
