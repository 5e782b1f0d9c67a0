/*
 * Plugs the Bobtail SDK into the mediation SDK as a custom ad network: initializeADN starts
 * BobtailApi with an SdkConfig built from the mediation app id, and the two version getters report
 * the network and adapter versions.
 */
package com.meta.android.jerry.wrapper.elnoto.bobtail;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.meta.android.bobtail.BobtailApi;
import com.meta.android.bobtail.ads.api.param.SdkConfig;

import java.util.Map;

public class BobtailConfigAdapter extends GMCustomAdapterConfiguration {


    @Override
    public String getNetworkSdkVersion() {
        // The network version is whatever the BobtailApi singleton's toString returns.
        return BobtailApi.get().toString();
    }

    @Override
    public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig, Map<String, Object> map) {
        // The app id comes from the ElnoTo init config, and notifications are always switched on.
        SdkConfig sdkConfig = new SdkConfig.Builder(gmCustomInitConfig.getAppId())
                .showNotification(true)
                .build();
        BobtailApi.get().init(context, sdkConfig);
    }

    @Override
    public String getAdapterSdkVersion() {
        return "3.0.7";
    }
}
