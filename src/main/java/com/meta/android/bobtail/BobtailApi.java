/*
 * Static entry point that cannot be instantiated: get() writes a debug log line and then returns
 * the shared SDK object from BobtailSdkImpl.
 */
package com.meta.android.bobtail;

import android.util.Log;

import com.meta.android.bobtail.ads.IBobtailSDK;
import com.meta.android.bobtail.util.LogFormatter;
import com.meta.android.bobtail.manager.core.BobtailSdkImpl;

public final class BobtailApi {

    private BobtailApi() {
    }

    public static IBobtailSDK get() {
        Log.d("", LogFormatter.format(""));
        return BobtailSdkImpl.getInstance();
    }
}
