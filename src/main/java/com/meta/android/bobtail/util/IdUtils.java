package com.meta.android.bobtail.util;

/**
 * Version of the Bobtail ad SDK, sent with its requests.
 */
public final class IdUtils {

    private static final int VERSION_CODE = 1;
    private static final String VERSION_NAME = "1.0.0";

    private IdUtils() {
    }

    public static int getVersionCode() {
        return VERSION_CODE;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getSdkVersion() {
        return VERSION_NAME;
    }
}
