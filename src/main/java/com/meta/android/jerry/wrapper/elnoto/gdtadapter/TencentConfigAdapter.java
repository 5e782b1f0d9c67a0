/*
 * Lets ElnoTo start the Tencent ad SDK as a custom network. getNetworkSdkVersion reports the
 * integrated Tencent SDK version from SDKStatus, while getAdapterSdkVersion returns a fixed
 * string. initializeADN posts GDTAdSdk.init with the config's app id to the main thread. With a
 * null context or config it only logs, and nothing is started or reported back.
 */
package com.meta.android.jerry.wrapper.elnoto.gdtadapter;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

import util.MainThreadPoster;

import logging.Logger2;

/**
 * Supplies ElnoTo with the Tencent SDK version and starts GDTAdSdk with the app id from the init
 * config.
 */
public final class TencentConfigAdapter extends GMCustomAdapterConfiguration {

    private final static String TAG = "ElnoTo_TencentConfigAdapter";

    @Override
    public String getNetworkSdkVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public void initializeADN(final Context context, final GMCustomInitConfig config, Map<String, Object> extra) {
        Logger2.log(TAG, "initializeADN");

        if (context != null && config != null) {
            Logger2.log(TAG, "initializeADN", config.getAppId(), context.getPackageName());
            // GDTAdSdk.init is handed to MainThreadPoster.post rather than called inline.
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    Logger2.log(TAG, "initializeADN");
                    GDTAdSdk.init(context, config.getAppId());
                }
            });
        }

    }

    @Override
    public String getAdapterSdkVersion() {
        // Fixed string, independent of the value getNetworkSdkVersion returns.
        return "4.462.1332";
    }


}
