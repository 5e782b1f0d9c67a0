/*
 * Entry point that other processes reach through ContentResolver.call to obtain the IPC server
 * Binder. Every call returns a Bundle holding IPCServer.INSTANCE, whatever its method and arg are.
 * query, insert, update, delete and getType do nothing and return null or zero.
 */
package com.meta.ipc.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.volume.Logger2;

public class IPCContentProvider extends ContentProvider {

    /**
     * Row count that delete and update report, since they never touch any data.
     */
    public static final int DEFAULT_VALUE = 0;

    @Nullable
    @Override
    public Cursor query(@NonNull final Uri uri,
                        @Nullable final String[] projection,
                        @Nullable final String selection,
                        @Nullable final String[] selectionArgs,
                        @Nullable final String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull final Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull final Uri uri, @Nullable final String selection, @Nullable final String[] selectionArgs) {
        return DEFAULT_VALUE;
    }

    @Override
    public int update(@NonNull final Uri uri,
                      @Nullable final ContentValues values,
                      @Nullable final String selection,
                      @Nullable final String[] selectionArgs) {
        return DEFAULT_VALUE;
    }

    @Nullable
    @Override
    public Bundle call(@NonNull final String method, @Nullable String arg, @Nullable final Bundle extras) {
        // 通过ContentProvider.call返回一个远程Binder代理对象，供远程进程使用
        Bundle bundle = new Bundle();
        // Stores the same singleton on every call, so all client processes talk to one IPCServer.
        bundle.putBinder("key.server.binder", IPCServer.INSTANCE);
        if (extras != null) {
            // Overwrites the process-wide debug flag on each call that carries extras. Extras
            // without the key switch logging off, because getBoolean falls back to false.
            Logger2.debugEnabled = extras.getBoolean("key.server.debug", false);
        }
        return bundle;
    }

    @Override
    public boolean onCreate() {
        // Returning true tells the platform the provider loaded; the server singleton needs no
        // setup here.
        return true;
    }
}
