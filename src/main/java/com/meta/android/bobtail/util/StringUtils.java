package com.meta.android.bobtail.util;

import android.content.Context;

/**
 * Null-safe string helpers of the Bobtail ad SDK.
 */
public final class StringUtils {

    private static final int MAX_NAME_LENGTH = 10;

    private StringUtils() {
    }

    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    public static String valueOf(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** Text for a label: empty for null, trimmed otherwise. */
    public static String toDisplayText(String s) {
        return s == null ? "" : s.trim();
    }

    /** An app name for a one-line message: long names are cut with an ellipsis. */
    public static String formatName(String name) {
        String text = toDisplayText(name);
        return text.length() > MAX_NAME_LENGTH ? text.substring(0, MAX_NAME_LENGTH) + "…" : text;
    }

    /** The given context's package, or the SDK's held application context's when null. */
    public static String getPackageName(Context context) {
        Context ctx = context != null ? context : ContextHolder.getContext();
        return ctx == null ? "" : ctx.getPackageName();
    }
}
