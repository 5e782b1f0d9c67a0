/*
 * Loads one TTAdSdk rewarded video for RewardAdBase in show(), storing it through
 * RewardLoadListener, and displays it in playReward() with RewardInteractionListener attached. The
 * interaction listener logs every event and maps events to base-class hooks: show to exposure, bar
 * click to a click, close to close, video error to a show error, skip to onSkipToEnd and a
 * verified reward to onReward. playReward needs a successful load first.
 */
package ad.video;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import adtype.RewardAdBase;
import aderror.AdError2;
import logging.Logger2;

/**
 * Loads and shows one rewarded video through TTAdSdk. The reward is passed on only through
 * onReward, and each instance shows at most once.
 */
public final class RewardVideoAdController extends RewardAdBase {

    public final String tag = RewardVideoAdController.class.getSimpleName();

    /**
     * Assigned only when a non-null ad loads; playReward checks it together with shown.
     */
    public TTRewardVideoAd rewardAd;

    public RewardVideoAdController() {
    }

    @Override
    public void show(Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);

        RewardLoadListener callback = new RewardLoadListener();

        final TTAdManager adManager = TTAdSdk.getAdManager();
        final TTAdNative tt = adManager.createAdNative(activity);

        // Requests one ad with images of 1920 by 1080; the code ID, load sequence and prime rit
        // come from adInfo, with pos sent as text.
        final AdSlot adSlot = new AdSlot.Builder().setCodeId(adInfo.unitId)
            .setSupportDeepLink(true).setAdCount(1)
            .setAdloadSeq(adInfo.extraValue)
            .setPrimeRit(String.valueOf(adInfo.pos))
            .setImageAcceptedSize(1920, 1080)
            .setOrientation(1)
            .build();

        // The result comes back through RewardLoadListener after show returns.
        tt.loadRewardVideoAd(adSlot, callback);
    }

    @Override
    public void playReward(Activity activity) {
        if (activity == null) {
            notifyShowError(AdError2.ACTIVITY_NULL);
            return;
        }

        // An ad that is not loaded yet, or has already been shown once, gives NOT_READY instead of
        // showing again.
        if (rewardAd == null || shown) {
            notifyShowError(AdError2.NOT_READY);
            return;
        }

        // The interaction listener goes on before the ad is shown so no early event is missed.
        rewardAd.setRewardAdInteractionListener(new RewardInteractionListener());
        rewardAd.showRewardVideoAd(activity);
        shown = true;
        Logger2.log(tag, "showAd", adInfo.provider, adInfo.unitId);
    }

    public class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
        @Override
        public void onError(int i, String s) {
            Logger2.log(tag, "onError", i, s);
            // The SDK's numeric code and message are wrapped together with the provider.
            notifyLoadError(AdError2.create(adInfo.provider, i, s));
        }

        @Override
        public void onRewardVideoCached() {
            Logger2.log(tag, "onRewardVideoCached");
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            Logger2.log(tag, "onRewardVideoCached");
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Logger2.log(tag, "onRewardVideoAdLoad");
            // A null ad is treated as a failed load, and rewardAd stays as it was.
            if (ad != null) {
                rewardAd = ad;
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.LOAD_NULL);
            }
        }

    }

    public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

        @Override
        public void onAdShow() {
            Logger2.log(tag, "onAdShow", adInfo.provider, adInfo.unitId);
            reportExposure();
        }

        @Override
        public void onAdVideoBarClick() {
            Logger2.log(tag, "onAdVideoBarClick");
            onAdClick();
        }

        @Override
        public void onAdClose() {
            Logger2.log(tag, "onAdClose");
            RewardVideoAdController.this.onAdClose();
        }

        /**
         * Finishing the video grants nothing; only onRewardVerify does.
         */
        @Override
        public void onVideoComplete() {
            Logger2.log(tag, "onVideoComplete");

        }

        @Override
        public void onVideoError() {
            Logger2.log(tag, "onVideoError");
            // A playback error after showing is reported as a show error, not a load error.
            notifyShowError(AdError2.VIDEO_ERROR);
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            Logger2.log(tag, "onRewardVerify");
            // Only the flag decides: the amount, name and error details are ignored, and a false
            // flag produces no callback.
            if (rewardVerify) {
                onReward();
            }
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            // Only logged, so a reward never comes from this event.
            Logger2.log(tag, "onRewardArrived");
        }

        @Override
        public void onSkippedVideo() {
            Logger2.log(tag, "onSkippedVideo");
            // A skip is passed on as onSkipToEnd, not as a close.
            onSkipToEnd();
        }

    }
}
