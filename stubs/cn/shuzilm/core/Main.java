// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), whose service cannot be reached
// here: a query hands the listener this install's device id, made on the first query and kept in
// the app's preferences; there is no phone maker's OAID service, so no OAID arrives.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Main {
    private Main() {
    }

    public static void init(Context context, String key) {
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        listener.handler(deviceId(context));
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
    }

    private static synchronized String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("shuzilm", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
