// Stand-in for the log helper of the 7moor customer-service SDK (com.moor.imkf), which cannot
// be had here: writes to the Android log.
package com.moor.imkf.utils;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final String TAG = "imkf";
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void w(Object... contents) {
        if (CONFIG.logSwitch && CONFIG.consoleSwitch) {
            Log.w(TAG, Arrays.toString(contents));
        }
    }

    public static void aTag(String tag, Object... contents) {
        if (CONFIG.logSwitch && CONFIG.consoleSwitch) {
            Log.println(Log.ASSERT, tag, Arrays.toString(contents));
        }
    }

    /** The SDK's log switches; all on until the app turns them off. */
    public static final class Config {
        boolean logSwitch = true;
        boolean consoleSwitch = true;
        boolean borderSwitch = true;
        boolean log2FileSwitch = true;

        public Config setLogSwitch(boolean on) {
            logSwitch = on;
            return this;
        }

        public Config setConsoleSwitch(boolean on) {
            consoleSwitch = on;
            return this;
        }

        public Config setBorderSwitch(boolean on) {
            borderSwitch = on;
            return this;
        }

        public Config setLog2FileSwitch(boolean on) {
            log2FileSwitch = on;
            return this;
        }
    }
}
