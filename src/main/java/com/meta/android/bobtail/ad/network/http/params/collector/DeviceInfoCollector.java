package com.meta.android.bobtail.ad.network.http.params.collector;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.util.DeviceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The device a report comes from: maker, model, system version, language, screen and the three
 * device ids the reports are signed with.
 */
public final class DeviceInfoCollector {

    public Map<String, Object> collect() {
        Context context = AdSdkConfigHolder.getInstance().getContext();
        Map<String, Object> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("language", Locale.getDefault().getLanguage());
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
            info.put("density", metrics.density);
        }
        info.put("androidId", DeviceUtils.getPrimaryDeviceId());
        info.put("oaid", DeviceUtils.getSecondaryDeviceId());
        info.put("installId", DeviceUtils.getTertiaryDeviceId());
        return info;
    }
}
