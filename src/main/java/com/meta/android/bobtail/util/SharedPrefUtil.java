package com.meta.android.bobtail.util;

import android.content.Context;

/**
 * Strings kept in the app's SharedPreferences file of the given name.
 */
public final class SharedPrefUtil {

    private SharedPrefUtil() {
    }

    /**
     * Gives the default without a context.
     */
    public static String getString(Context context, String file, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String file, String key, String value) {
        if (context != null) {
            context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
