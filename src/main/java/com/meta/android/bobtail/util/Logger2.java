package com.meta.android.bobtail.util;

import android.util.Log;

/**
 * Tagged debug log of the Bobtail ad SDK: a tag and any number of values, written as one line.
 */
public final class Logger2 {

    private static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void log(String tag, Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(value);
        }
        Log.d("Bobtail-" + tag, sb.toString());
    }

    public void error(String tag, Object... values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            sb.append(value).append(' ');
        }
        Log.e("Bobtail-" + tag, sb.toString().trim());
    }
}
