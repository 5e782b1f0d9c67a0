package com.meta.android.bobtail.ad.network.http.params.collector;

import com.meta.android.bobtail.BobtailSdkParam;
import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.util.AppInfoUtil;
import com.meta.android.bobtail.util.IdUtils;
import com.meta.android.bobtail.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The host app a report comes from: the SDK's app id, the package, its version and channel, and
 * the SDK's version.
 */
public final class AppInfoCollector {

    public Map<String, Object> collect() {
        AdSdkConfigHolder config = AdSdkConfigHolder.getInstance();
        Map<String, Object> info = new HashMap<>();
        info.put("appId", StringUtils.safeString(config.getAppId()));
        info.put("packageName", StringUtils.safeString(config.getPackageName()));
        info.put("versionName", StringUtils.safeString(BobtailSdkParam.appVersionName));
        info.put("versionCode", BobtailSdkParam.appVersionCode == null ? 0L : BobtailSdkParam.appVersionCode);
        info.put("channel", StringUtils.safeString(BobtailSdkParam.appChannel));
        info.put("sdkVersion", IdUtils.getSdkVersion());
        return info;
    }
}
