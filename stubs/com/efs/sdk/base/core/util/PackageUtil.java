// Stand-in for the package helper of Umeng's APM SDK (com.efs.sdk), which can't be had here:
// answers the calling context's package name.
package com.efs.sdk.base.core.util;

import android.content.Context;

public final class PackageUtil {
    private PackageUtil() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
