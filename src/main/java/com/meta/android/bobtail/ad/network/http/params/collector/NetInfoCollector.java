package com.meta.android.bobtail.ad.network.http.params.collector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The network a report goes out on: its kind ("wifi", "mobile", "none" or the system's name for
 * another) and the mobile operator's code (MCC+MNC).
 */
public final class NetInfoCollector {

    @SuppressWarnings("deprecation")
    public Map<String, Object> collect() {
        Context context = AdSdkConfigHolder.getInstance().getContext();
        Map<String, Object> info = new HashMap<>();
        NetworkInfo network = null;
        String operator = null;
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = telephony == null ? null : telephony.getNetworkOperator();
        }
        String type = "none";
        if (network != null && network.isConnected()) {
            type = network.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                    : network.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : network.getTypeName();
        }
        info.put("netType", type);
        info.put("operator", StringUtils.safeString(operator));
        return info;
    }
}
