/*
 * Reads and writes the one stored ad config JSON string in shared preferences, under a fixed file
 * and key, using the context from AdSdkConfigHolder.
 */
package com.meta.android.bobtail.config.ad;

import android.content.Context;
import android.text.TextUtils;

import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.util.SharedPrefUtil;

public class AdConfigCache {

    public static String getCachedConfig() {
        Context context = AdSdkConfigHolder.getInstance().getContext();
        String file = "bobtailAdConfig";
        String key = "adConfigKey";
        // Returns an empty string when nothing has been stored.
        return SharedPrefUtil.getString(context, file, key, "");
    }

    public static void cacheConfig(String json) {
        // Null or empty json is dropped, so the last stored config is kept.
        if (!TextUtils.isEmpty(json)) {
            Context context = AdSdkConfigHolder.getInstance().getContext();
            String file = "bobtailAdConfig";
            String key = "adConfigKey";
            SharedPrefUtil.putString(context, file, key, json);
        }
    }
}
