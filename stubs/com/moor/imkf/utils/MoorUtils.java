// Stand-in for the utilities of the 7moor customer-service SDK (com.moor.imkf): keeps the
// application and tells whether the device has a network connection.
package com.moor.imkf.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class MoorUtils {
    private static Application application;

    private MoorUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
