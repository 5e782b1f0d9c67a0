/*
 * Answers call() requests and holds plugin package data in static fields. getPluginArchiveInfo
 * reads a PackageInfo from an archive file through PackageManager, and getArchiveInfoUri builds a
 * content URI from the app's package name. For the "get package info" method, call returns the
 * static packageInfo in a Bundle when the requested name equals cachedPackageName. For the "track
 * load" method it initializes PluginBootstrap's resources. Every other case falls back to
 * super.call, and the query, insert, update and delete methods do nothing.
 */
package com.meta.bridge;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

import app.lifecycle.VirtualCore;

import timber.log.Timber;

import app.hotfix2.PluginBootstrap;

public final class PluginArchiveInfoContentProvider extends ContentProvider {

    /**
     * Static, so it is shared by everything in the process. call returns it only when it is
     * non-null and cachedPackageName matches the requested name.
     */
    public static PackageInfo packageInfo;
    /**
     * Starts empty, so no non-empty requested name matches until it is set.
     */
    public static String cachedPackageName = "";

    /**
     * pkg is passed to getPackageArchiveInfo as an archive file path. A null result becomes a
     * NullPointerException that names that path.
     */
    public static final PackageInfo getPluginArchiveInfo(Context context, String pkg) {
        Timber.Forest logger2 = Timber.Forest;
        logger2.d("getPkgArchiveInfoInternal " + VirtualCore.INSTANCE.getProcessType(), new Object[0]);
        // activities, services, providers and meta-data
        PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(pkg, 141);
        if (packageArchiveInfo == null) {
            throw new NullPointerException("getPackageArchiveInfo null at " + pkg);
        }
        return packageArchiveInfo;
    }

    public static final Uri getArchiveInfoUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".plugin.archive.info.share");
    }

    @Override
    public Bundle call(String method, String str, Bundle extras) {
        VirtualCore virtualCore = VirtualCore.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("call ");
        sb.append(method);
        sb.append(' ');
        sb.append((Object) str);
        sb.append(' ');
        sb.append(virtualCore.getProcessType());
        Timber.Forest.d(sb.toString(), new Object[0]);
        // A null or empty str skips the lookup and goes straight to super.call.
        if (Objects.equals(method, "METHOD_NAME_GET_PLUGIN_PACKAGE_INFO") && !(str == null || str.length() == 0)) {
            PackageInfo packageInfo2 = packageInfo;
            // On a cache miss, either a different name or a null packageInfo, execution falls
            // through to super.call, whose ContentProvider default returns null.
            if (Objects.equals(cachedPackageName, str) && packageInfo2 != null) {
                Timber.Forest.d("call " + virtualCore.getProcessType(), new Object[0]);
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_PLUGIN_PACKAGE_INFO", packageInfo2);
                return bundle;
            }
        } else if (Objects.equals(method, "METHOD_NAME_TRACK_LOAD_PLUGIN")) {
            // After initResources, no bundle is built; the result is whatever super.call returns.
            PluginBootstrap.instance.initResources();
        }
        return super.call(method, str, extras);
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // No setup is needed because all state lives in the static fields.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
