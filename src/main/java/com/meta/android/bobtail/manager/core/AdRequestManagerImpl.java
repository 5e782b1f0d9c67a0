/*
 * Routes ad load requests to a loader chosen by ad type: banners to BannerAdLoader, splash ads to
 * SplashAdLoader, and full-screen and reward video to AdManager with a reward flag. Every path
 * first rejects a null request or an empty unit id, reporting code 1001 "unitId empty" and
 * returning. It then copies BobtailSdkParam.uid into AppInfoUtil when that uid is non-empty, and
 * only then delegates. A single shared instance comes from a holder class.
 */
package com.meta.android.bobtail.manager.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.BobtailSdkParam;
import com.meta.android.bobtail.ads.api.ad.IBannerAd;
import com.meta.android.bobtail.ads.api.ad.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.ad.IRewardVideoAd;
import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.ads.api.base.IAdRequestManager;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.manager.core.banner.BannerAdLoader;
import com.meta.android.bobtail.manager.core.splash.SplashAdLoader;
import com.meta.android.bobtail.manager.core.video.AdManager;
import com.meta.android.bobtail.util.AppInfoUtil;

public final class AdRequestManagerImpl implements IAdRequestManager {

    /**
     * Private so the only instance is the one built in InstanceHolder.
     */
    private AdRequestManagerImpl() {
    }

    /**
     * The holder class is initialized on first use, and JVM class initialization makes creating
     * that instance thread-safe.
     */
    public static IAdRequestManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Shared by both video methods; isReward alone decides between reward and full-screen loading
     * in AdManager. With a null listener a rejected request fails with no callback at all.
     */
    private void loadInternal(boolean isReward, AdRequestParam param, IBaseAdInfo.AdLoadListener<?> adLoadListener) {

        if (param == null || TextUtils.isEmpty(param.getUnitId())) {

            if (adLoadListener != null) {
                adLoadListener.onError(1001, "unitId empty");
            }

            return;
        }

        // The uid is pushed before every load so the loader reads the current value; an empty uid
        // leaves whatever AppInfoUtil held before.
        if (!TextUtils.isEmpty(BobtailSdkParam.uid)) {
            AppInfoUtil.setUid(BobtailSdkParam.uid);
        }

        AdManager.getInstance().load(isReward, adLoadListener, param);
    }

    @Override
    public void loadBannerAd(Activity activity, AdRequestParam param, IBannerAd.BannerLoadAdListener adLoadListener) {

        // The same checks are repeated here because the banner listener and loader differ from the
        // video path.
        if (param == null || TextUtils.isEmpty(param.getUnitId())) {

            if (adLoadListener != null) {
                adLoadListener.onError(1001, "unitId empty");
            }

            return;
        }

        if (!TextUtils.isEmpty(BobtailSdkParam.uid)) {
            AppInfoUtil.setUid(BobtailSdkParam.uid);
        }

        BannerAdLoader.sharedInstance().loadBanner(activity, param, adLoadListener);
    }

    @Override
    public void loadFullScreenVideoAd(@NonNull AdRequestParam param, @NonNull IFullScreenVideoAd.FullScreenVideoListener fullScreenVideoListener) {
        // Despite @NonNull, a null param still reaches loadInternal's check and is reported as
        // error 1001.
        loadInternal(false, param, fullScreenVideoListener);
    }

    @Override
    public void loadRewardVideoAd(@NonNull AdRequestParam param, @NonNull IRewardVideoAd.RewardVideoListener adLoadListener) {
        // Same as the full-screen path, with isReward set to true.
        loadInternal(true, param, adLoadListener);
    }

    @Override
    public void loadSplashAd(AdRequestParam param, ISplashAd.SplashAdListener splashAdListener) {

        if (param == null || TextUtils.isEmpty(param.getUnitId())) {

            if (splashAdListener != null) {
                splashAdListener.onError(1001, "unitId empty");
            }

            return;
        }

        if (!TextUtils.isEmpty(BobtailSdkParam.uid)) {
            AppInfoUtil.setUid(BobtailSdkParam.uid);
        }

        // The splash path takes no Activity, unlike the banner path.
        SplashAdLoader.getInstance().loadAd(param, splashAdListener);

    }

    public static class InstanceHolder {
        private static final AdRequestManagerImpl INSTANCE = new AdRequestManagerImpl();

        public static AdRequestManagerImpl getInstance() {
            return INSTANCE;
        }
    }
}
