package com.meta.android.bobtail.util;

import android.content.Context;

/**
 * Holds the application context of the Bobtail ad SDK for the classes that have no context of
 * their own; the first context given wins.
 */
public final class ContextHolder {

    private static Context context;

    private ContextHolder() {
    }

    public static void init(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }
}
