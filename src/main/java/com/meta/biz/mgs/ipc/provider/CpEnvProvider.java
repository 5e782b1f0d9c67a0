/*
 * A content provider that answers call() requests for the environment name kept in
 * MgsFriendInteractor's repository, while its query, insert, update, delete and getType return
 * only 0 or null. "getCurrentEnv" returns the name as an int code under "currentEnv", and
 * "getCurrentEnvironment" returns the raw string under the same key.
 */
package com.meta.biz.mgs.ipc.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import mgs.command.MgsFriendInteractor;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * 只用于获取环境
 */
public final class CpEnvProvider extends ContentProvider {

    /**
     * Maps "dev" to 0, "pre" to 1, and any other value, null included, to 2; an env of "prod", for
     * example, is stored as 2.
     */
    public void putCurrentEnv(Bundle bundle) {
        MgsFriendInteractor service = MgsFriendInteractor.INSTANCE;
        String env = service.getMgsRepository().getMgsKv().getEnv();
        int envValue = 2;
        if (Intrinsics.areEqual(env, "dev")) {
            envValue = 0;
        } else if (Intrinsics.areEqual(env, "pre")) {
            envValue = 1;
        }
        bundle.putInt("currentEnv", envValue);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle bundle = new Bundle();
        // Any failure is only printed, and the bundle is still returned, empty or partly filled.
        // An unrecognised method name also yields an empty bundle.
        try {
            if (Intrinsics.areEqual(method, "getCurrentEnv")) {
                putCurrentEnv(bundle);
            } else if (Intrinsics.areEqual(method, "getCurrentEnvironment")) {
                String env = MgsFriendInteractor.INSTANCE.getMgsRepository().getMgsKv().getEnv();
                bundle.putString("currentEnv", env);
            }
            if (Intrinsics.areEqual(method, "getCurrentEnv")) {
                putCurrentEnv(bundle);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public boolean onCreate() {
        Timber.tag("NoraXq_CpEnvProvider").i("provider create ..");
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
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
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
