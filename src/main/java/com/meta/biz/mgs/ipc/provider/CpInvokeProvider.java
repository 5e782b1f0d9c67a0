/*
 * Lets another process run a feature through ContentResolver.call, where the method name is the
 * feature name and arg is its JSON parameter. The extras carry a binder under "callback", which is
 * wrapped as IMGSProviderCallback. The call is forwarded to MgsIPCApi.handleFeature with a
 * CallbackInvoker, so results go back over that binder and the returned bundle is always empty.
 */
package com.meta.biz.mgs.ipc.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import com.meta.biz.mgs.ipc.MgsIPCApi;
import com.meta.mgsipclib.IMGSProviderCallback;

import provider.callback.CallbackInvoker;

import timber.log.Timber;

/**
 * 用于接收外部进程对此进程 feature 的调用
 */
public final class CpInvokeProvider extends ContentProvider {

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();

        try {
            IMGSProviderCallback callback = null;
            if (extras != null) {
                if (extras.containsKey("callback")) {
                    final IBinder object = BundleCompat.getBinder(extras, "callback");
                    callback = IMGSProviderCallback.Stub.asInterface(object);
                }
            }
            // Without a callback binder the feature is never run. A null arg is sent on as an
            // empty string.
            if (callback != null) {
                final String pctJsonString = arg != null ? arg : "";
                CallbackInvoker callbackInvoker = new CallbackInvoker(callback, method);
                MgsIPCApi.INSTANCE.handleFeature(method, pctJsonString, callbackInvoker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public boolean onCreate() {
        Timber.tag("NoraXq_CpInvokeProvider").i("provider create ..");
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
