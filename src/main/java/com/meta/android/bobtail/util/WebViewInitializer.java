package com.meta.android.bobtail.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

/**
 * Prepares WebView once per process before the SDK's first web view: a process other than the
 * app's main one gets its own WebView data directory (Android P and later allow one directory per
 * process).
 */
public final class WebViewInitializer {

    private static boolean initialized;

    private WebViewInitializer() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Context context = ContextHolder.getContext();
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        String process = Application.getProcessName();
        if (process != null && !process.equals(context.getPackageName())) {
            try {
                WebView.setDataDirectorySuffix(process);
            } catch (IllegalStateException e) {
                Logger2.getInstance().log("WebViewInitializer", "WebView already in use", e);
            }
        }
    }
}
