package com.meta.android.bobtail.ads.api.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.ad.IBannerAd;
import com.meta.android.bobtail.ads.api.ad.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.ad.IRewardVideoAd;
import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;

/**
 * Loads the SDK's ads from the ad server; each load answers its listener once.
 */
public interface IAdRequestManager {

    void loadBannerAd(Activity activity, AdRequestParam param, IBannerAd.BannerLoadAdListener listener);

    void loadFullScreenVideoAd(@NonNull AdRequestParam param, @NonNull IFullScreenVideoAd.FullScreenVideoListener listener);

    void loadRewardVideoAd(@NonNull AdRequestParam param, @NonNull IRewardVideoAd.RewardVideoListener listener);

    void loadSplashAd(AdRequestParam param, ISplashAd.SplashAdListener listener);
}
