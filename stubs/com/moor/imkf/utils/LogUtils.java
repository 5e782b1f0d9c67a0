// Stand-in for the log helper of the 7moor customer-service SDK (com.moor.imkf), which cannot
// be had here: writes to the Android log.
package com.moor.imkf.utils;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final String TAG = "imkf";

    private LogUtils() {
    }

    public static void w(Object... contents) {
        Log.w(TAG, Arrays.toString(contents));
    }

    public static void aTag(String tag, Object... contents) {
        Log.println(Log.ASSERT, tag, Arrays.toString(contents));
    }
}
