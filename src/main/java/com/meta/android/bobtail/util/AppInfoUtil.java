package com.meta.android.bobtail.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Facts about apps on the device that the Bobtail SDK asks for.
 */
public final class AppInfoUtil {

    private AppInfoUtil() {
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
}
