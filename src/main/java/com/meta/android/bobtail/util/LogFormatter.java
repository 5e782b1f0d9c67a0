package com.meta.android.bobtail.util;

/**
 * Marks the SDK's log lines with its name and version.
 */
public final class LogFormatter {

    private LogFormatter() {
    }

    public static String format(String message) {
        return "bobtail " + IdUtils.getVersionName() + " " + message;
    }
}
