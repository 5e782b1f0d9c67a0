// Stand-in for Umeng's debug log helper (com.umeng.commonsdk.debug.UMLogUtils), which can't be had
// here. makeUrl gives the link text that a log line shows for a url: the url itself, trimmed.
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url == null ? "" : url.trim();
    }
}
