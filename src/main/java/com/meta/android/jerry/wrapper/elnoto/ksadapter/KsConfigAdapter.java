/*
 * Initializes the Ks SDK for ElnoTo and reports the two version strings ElnoTo asks for.
 * initializeADN builds an SdkConfig from the app id that ElnoTo passes in and hands it to
 * KsAdSDK.init. The version getters only return values and keep no state.
 */
package com.meta.android.jerry.wrapper.elnoto.ksadapter;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.Map;

import logging.Logger2;

public final class KsConfigAdapter extends GMCustomAdapterConfiguration {

    private static final String TAG = "ElnoTo_KsConfigAdapter";

    @Override
    public String getNetworkSdkVersion() {
        // Reads the version from the linked Ks SDK itself, so it follows whichever SDK build is
        // present.
        return KsAdSDK.getSDKVersion();
    }

    @Override
    public void initializeADN(Context context, GMCustomInitConfig adapterConfiguration, Map<String, Object> map) {
        Logger2.log(TAG, "initializeADN");
        // A null context or config returns here with no init, no callback and no failure notice.
        if (context == null || adapterConfiguration == null) {
            return;
        }

        Logger2.log(TAG, "initializeADN", adapterConfiguration.getAppId());

        // The init result is only logged. Nothing here retries or reports a failed init to
        // ElnoTo.
        boolean init = KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(adapterConfiguration.getAppId())
                .showNotification(true)
                .debug(false)
                .build());
        Logger2.log(TAG, "ks init", adapterConfiguration.getAppId(), init, context.getPackageName());
        if (init) {
            Logger2.log(TAG, "ks init", adapterConfiguration.getAppId());
        } else {
            Logger2.log(TAG, "ks init error", adapterConfiguration.getAppId());
        }
    }

    @Override
    public String getAdapterSdkVersion() {
        // Fixed text, unlike getNetworkSdkVersion, which asks the linked SDK.
        return "3.3.26.20";
    }


}
