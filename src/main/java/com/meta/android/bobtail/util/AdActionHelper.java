package com.meta.android.bobtail.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * What an ad's click hands to other apps: a link some app can open, the advertised app itself,
 * and the downloaded APK to the package installer. Each hand-off tells its listener whether it
 * went out.
 */
public final class AdActionHelper {

    private AdActionHelper() {
    }

    /**
     * Outcome of one hand-off: success, or false with the reason.
     */
    public interface AdLoadListener2 {
        void onResult(boolean success, String message);
    }

    /**
     * True when an installed app answers ACTION_VIEW for this link.
     */
    public static boolean isOpenable(String url) {
        Context context = ContextHolder.getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static void openUrl(Context context, String url, AdLoadListener2 listener) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        start(context, intent, listener);
    }

    public static void openApp(Context context, String pkg, AdLoadListener2 listener) {
        Intent intent = TextUtils.isEmpty(pkg) ? null : context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            notify(listener, false, "no launcher activity: " + pkg);
            return;
        }
        start(context, intent, listener);
    }

    /**
     * Opens the package installer on the APK at apkPath (through the app's FileProvider from
     * Android N on).
     */
    public static void installApk(Context context, String title, String apkPath, AdLoadListener2 listener) {
        File apk = TextUtils.isEmpty(apkPath) ? null : new File(apkPath);
        if (apk == null || !apk.exists()) {
            notify(listener, false, "apk not found: " + apkPath);
            return;
        }
        Uri uri;
        try {
            uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                    : Uri.fromFile(apk);
        } catch (IllegalArgumentException e) {
            notify(listener, false, e.getMessage());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Logger2.getInstance().log("AdActionHelper", "installApk", title, apkPath);
        start(context, intent, listener);
    }

    private static void start(Context context, Intent intent, AdLoadListener2 listener) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            notify(listener, true, null);
        } catch (Exception e) {
            notify(listener, false, e.getMessage());
        }
    }

    private static void notify(AdLoadListener2 listener, boolean success, String message) {
        if (listener != null) {
            listener.onResult(success, message);
        }
    }
}
