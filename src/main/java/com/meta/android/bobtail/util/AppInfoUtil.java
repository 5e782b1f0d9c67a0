package com.meta.android.bobtail.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Facts about apps on the device that the Bobtail SDK asks for.
 */
public final class AppInfoUtil {

    private static volatile String uid;

    private AppInfoUtil() {
    }

    /**
     * The host's user id, sent with each ad request.
     */
    public static void setUid(String value) {
        uid = value;
    }

    public static String getUid() {
        return uid;
    }

    /**
     * True when the package is installed; false for an empty name or before the SDK has a
     * context.
     */
    public static boolean isInstalled(String pkg) {
        Context context = ContextHolder.getContext();
        if (context == null || TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The host app's package name; null before the SDK has a context.
     */
    public static String getPackageName() {
        Context context = ContextHolder.getContext();
        return context == null ? null : context.getPackageName();
    }

    /**
     * The host app's version name; "" before the SDK has a context.
     */
    public static String getVersionName() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
