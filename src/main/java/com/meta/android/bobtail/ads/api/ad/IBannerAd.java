package com.meta.android.bobtail.ads.api.ad;

import android.view.View;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.base.IBiddingAd;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;

/**
 * 横幅广告接口
 */
public interface IBannerAd extends IBaseAdInfo<IAdInteractionListener.IBannerAdInteractionListener>, IBiddingAd {

    /**
     * The banner's view, or null once the ad has expired.
     */
    View getBannerView();

    void setPackageName(String packageName);

    /**
     * Turns on refreshing the banner every intervalSeconds once it has been shown.
     */
    void setRefresh(int intervalSeconds);

    interface BannerLoadAdListener extends IBaseAdInfo.AdLoadListener<IBannerAd> {
    }
}
