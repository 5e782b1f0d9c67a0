package com.meta.android.bobtail.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Version of the Bobtail ad SDK, sent with its requests.
 */
public final class IdUtils {

    private static final int VERSION_CODE = 1;
    private static final String VERSION_NAME = "1.0.0";

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private IdUtils() {
    }

    /**
     * The next number of this process's reports (1, 2, ...), so two reports signed in the same
     * millisecond still differ.
     */
    public static long getId() {
        return SEQUENCE.incrementAndGet();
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
