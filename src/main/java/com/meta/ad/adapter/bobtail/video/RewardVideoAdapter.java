/*
 * Connects the Bobtail SDK's rewarded video ads to RewardAdBase. show() requests a load with the
 * unit id. On success the load listener keeps the ad, sets the bid price and registers bidding ads
 * with BobtailBiddingAdHolder. playReward() then shows the ad a single time and attaches a
 * listener that turns SDK events into the base class's click, exposure, reward, close and
 * show-error callbacks. A load must succeed before playReward(), or the call reports AD_NOT_READY.
 */
package com.meta.ad.adapter.bobtail.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meta.ad.adapter.bobtail.BobtailBiddingAdHolder;
import com.meta.android.bobtail.BobtailApi;
import com.meta.android.bobtail.ads.api.ad.IRewardVideoAd;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;

import adtype.RewardAdBase;
import aderror.AdError2;
import logging.Logger2;

public final class RewardVideoAdapter extends RewardAdBase {

    public final String tag = RewardVideoAdapter.class.getSimpleName();

    /**
     * Null until onAdLoaded stores the loaded ad; playReward() treats null as not ready.
     */
    public IRewardVideoAd rewardVideoAd;


    /**
     * This method performs a load, not a display, and returns at once; the outcome arrives through
     * RewardVideoLoadListener.
     */
    @Override
    public void show(Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);
        RewardVideoLoadListener listener = new RewardVideoLoadListener();
        AdRequestParam.Builder builder = new AdRequestParam.Builder();
        if (adInfo != null) {
            builder.setUnitId(adInfo.unitId);
        }
        AdRequestParam param = builder.build();
        BobtailApi.get().getRequestManager().loadRewardVideoAd(param, listener);
    }

    @Override
    public void playReward(Activity activity) {
        // NO_ACTIVITY takes priority, being reported before the ad state is checked.
        if (activity == null) {
            notifyShowError(AdError2.NO_ACTIVITY);
            return;
        }
        // Each loaded ad can be shown once. A repeat call, a missing ad or an ad that is not ready
        // all report AD_NOT_READY.
        boolean canPlay = rewardVideoAd != null && rewardVideoAd.isAdReady() && !shown;
        if (!canPlay) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        // The listener must be attached before showAd, or events raised during display would be
        // lost.
        RewardVideoInteractionListener listener = new RewardVideoInteractionListener();
        rewardVideoAd.setInteractionListener(listener);
        AdVideoPlayParam.Builder builder = new AdVideoPlayParam.Builder();
        AdVideoPlayParam param = builder.build();
        rewardVideoAd.showAd(activity, param);
        // Marking the ad shown after showAd makes any repeat call fail the check above.
        shown = true;
        Logger2.log(tag, "showAd", adInfo.provider, adInfo.unitId);
    }

    public class RewardVideoLoadListener implements IRewardVideoAd.RewardVideoListener {

        @Override
        public void onAdLoaded(@NonNull IBaseAdInfo bobTailAd) {
            // The cast holds because this listener is passed only to loadRewardVideoAd.
            IRewardVideoAd ad = (IRewardVideoAd) bobTailAd;
            Logger2.log(tag, "onRewardVideoAdLoad");
            rewardVideoAd = ad;
            // Bidding loads copy the SDK's eCPM into adInfo.price and register the ad by uniqueId
            // for later win or loss reporting. This is done before notifyLoadSuccess so that the
            // price is already set when success is handled.
            if (adInfo.isBidding) {
                adInfo.price = ad.getBiddingECPM();
                BobtailBiddingAdHolder.getInstance().putRewardVideo(adInfo.uniqueId, rewardVideoAd);
            }
            notifyLoadSuccess();
        }

        @Override
        public void onError(int code, String msg) {
            Logger2.log(tag, "onError", code, msg);
            notifyLoadError(AdError2.loadError(adInfo.provider, code, msg));
        }
    }

    public class RewardVideoInteractionListener implements IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener {

        @Override
        public void onAdClicked() {
            Logger2.log(tag, "onAdClicked", adInfo.provider, adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onAdShow() {
            Logger2.log(tag, "onAdShow", adInfo.provider, adInfo.unitId);
            reportExposure();
        }

        @Override
        public void onAdShowError(int code, String msg) {
            Logger2.log(tag, "onAdShowError", adInfo.provider, adInfo.unitId);
            notifyShowError(AdError2.showError(adInfo.provider, code, msg));

        }

        @Override
        public void onVideoReward() {
            Logger2.log(tag, "onVideoReward", adInfo.provider, adInfo.unitId);
            // The reward is granted only on this SDK callback; neither completion nor close grants
            // it.
            onReward();
        }

        @Override
        public void onAdComplete() {

            Logger2.log(tag, "onAdComplete", adInfo.provider, adInfo.unitId);
        }

        @Override
        public void onAdClose() {
            Logger2.log(tag, "onAdClose", adInfo.provider, adInfo.unitId);
            // The call names the outer class explicitly; without that, it would resolve to this
            // listener's onAdClose and call itself without end.
            RewardVideoAdapter.this.onAdClose();
        }
    }
}
