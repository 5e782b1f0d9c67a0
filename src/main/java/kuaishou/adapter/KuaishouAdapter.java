/*
 * Loads ads for the Kuaishou SDK and is kept as a lazily created singleton. loadAd sets up the SDK
 * from the request and tells the listener how that went. Each slot getter returns a new Kuaishou
 * ad object, or null where this network has none for that slot. The two bid callbacks forward
 * results to KuaishouBiddingAdHolder.
 */
package kuaishou.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.meta.ad.adapter.kuaishou.KuaishouBiddingAdHolder;

import ads.load.AdLoadListener2;
import ads.load.AdLoader;
import ads.load.AdRequest;

import ad.config.AdInfo2;
import ad.KuaishouInFeedAd;
import ad.kuaishou.splash.KuaishouSplashAd;
import app.ad.kuaishou.KuaishouInterstitialAd;
import app.kuaishou.KuaishouFullVideoAd;
import app.kuaishou.KuaishouRewardVideoAd;

import adtype.AdAdapter;
import adapter.AdAdapterBase;
import adtype.AdBase;
import adtype.AdDownloadSlot;
import adtype.AdDrawSlot;
import adtype.AdFeedSlot;
import adtype.AdFullScreenSlot;
import adtype.AdInterstitialSlot;
import adtype.AdMediaSlot;
import adtype.AdPlacement;
import adtype.RewardAdBase;

import aderror.AdError2;

import logging.Logger2;

public final class KuaishouAdapter extends AdLoader {

    private KuaishouAdapter() {
    }

    /**
     * The nested holder defers creating the instance until INSTANCE is first read, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    public static final class SingletonHolder {
        public static final KuaishouAdapter INSTANCE = new KuaishouAdapter();
    }

    @Override
    public void loadAd(@NonNull Context context, @NonNull AdRequest request, @NonNull AdLoadListener2 callback) {
        // This only initializes the SDK; the listener hears whether init succeeded.
        Logger2.log("KuaishouAdapter", "init", request.posId);
        // The request's posId serves as the SDK app id, with notifications on and debug off; init
        // returns whether setup succeeded.
        boolean success = KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(request.posId)
                .showNotification(true)
                .debug(false)
                .build());
        // The request's bidding flag toggles personalized recommendation, and it is applied
        // whether or not init succeeded.
        KsAdSDK.setPersonalRecommend(request.bidding);
        Logger2.log("KuaishouAdapter", "init end", success);
        if (success) {
            callback.onSuccess();
        } else {
            // On failure the listener gets the INIT_ERROR code and message instead of onSuccess.
            AdError2 failed = AdError2.INIT_ERROR;
            callback.onFailed(failed.code, failed.message);
        }
    }

    @Override
    public AdBase getBannerConfig() {
        return new KuaishouFullVideoAd();
    }

    @Override
    public AdAdapterBase getRewardConfig() {
        return new KuaishouSplashAd();
    }

    /**
     * A null return means this adapter supplies no object for that slot, which is true for several
     * getters below as well.
     */
    @Override
    public AdDrawSlot getBidder() {
        return null;
    }

    @Override
    public AdDownloadSlot getSplashConfig() {
        return null;
    }

    @Override
    public AdPlacement getAdCallbackHolder() {
        return null;
    }

    @Override
    public AdFeedSlot getTrackerConfig() {
        return null;
    }

    @Override
    public AdAdapter getFeedConfig() {
        return new KuaishouInterstitialAd();
    }

    @Override
    public AdFullScreenSlot getInterstitialConfig() {
        return null;
    }

    @Override
    public AdInterstitialSlot getNativeConfig() {
        return null;
    }

    @Override
    public RewardAdBase getDrawConfig() {
        return new KuaishouRewardVideoAd();
    }

    @Override
    public AdMediaSlot getCacheConfig() {
        return new KuaishouInFeedAd();
    }

    @Override
    public void onBidResult(AdInfo2 winInfo, AdInfo2 lossInfo) {
        // The bid result is reported with flag false and both the win and the loss info.
        KuaishouBiddingAdHolder.getInstance().reportResult(false, winInfo, lossInfo);
    }

    @Override
    public void onBidLoss(AdInfo2 info) {
        // A single loss is reported with flag true and no win info.
        KuaishouBiddingAdHolder.getInstance().reportResult(true, null, info);
    }
}
