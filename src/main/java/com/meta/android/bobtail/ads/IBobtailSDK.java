package com.meta.android.bobtail.ads;

import android.content.Context;

import com.meta.android.bobtail.ads.api.base.IAdRequestManager;
import com.meta.android.bobtail.ads.api.param.SdkConfig;

/**
 * The Bobtail ad SDK as the host app sees it (BobtailApi.get()).
 */
public interface IBobtailSDK {

    void init(Context context, SdkConfig sdkConfig);

    IAdRequestManager getRequestManager();

    int getVersionCode();

    String getVersionName();
}
