/*
 * Loads and shows a muted rewarded video ad through the mediation SDK, in the same pattern as the
 * full-screen ad. show() keeps the activity weakly and loads at once if the SDK config is ready,
 * or waits for configCallback to call startAdLoad(). RewardLoadCallback signals success only when
 * the ad reports ready, after which playReward() attaches listeners and displays it.
 * RewardAdListener records the shown ecpm data into adInfo, forwards click, close, skip and reward
 * events to RewardAdBase, and reports video errors as show errors. Close and show failure both
 * call destroy(), which frees the ad and unregisters the config callback.
 */
package app.ad2;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import adtype.RewardAdBase;

import aderror.AdError2;

import app.ad.AdInitializer;

import logging.Logger2;

import java.lang.ref.WeakReference;

public final class RewardVideoAd extends RewardAdBase {

    private static final String TAG = "ElnoToRewardVideoAd";

    /**
     * Weak so a pending config wait does not hold the activity; a collected activity makes
     * startAdLoad fail with LOAD_NO_ACTIVITY.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Null before the first load and replaced by each startAdLoad call.
     */
    public GMRewardAd rewardAd;

    public void destroy() {
        Logger2.log(TAG, "destroy");
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        // Stops a still-registered config wait from triggering a load after the ad is gone.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    @Override
    public void show(Activity activity) {
        activityRef = new WeakReference<>(activity);

        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger2.log(TAG, "load ad 当前config配置存在，直接加载广告");
            startAdLoad();
        } else {
            Logger2.log(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // Loading is deferred until configLoad() fires on configCallback.
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    @Override
    public void playReward(Activity activity) {
        Logger2.log(TAG, "showAd", isReady());
        // A null activity is reported before readiness is checked.
        if (activity == null) {
            notifyShowError(AdError2.SHOW_NO_ACTIVITY);
            return;
        }
        if (!isReady()) {
            notifyShowError(AdError2.SHOW_NOT_READY);
            return;
        }
        // Two separate listener instances are set, one for normal playback and one for the
        // play-again flow; both write to the same adInfo.
        rewardAd.setRewardAdListener(new RewardAdListener());
        rewardAd.setRewardPlayAgainListener(new RewardAdListener());
        rewardAd.showRewardAd(activity);
        // Set as soon as showRewardAd returns, independent of any later show-failure callback.
        shown = true;
        Logger2.log(TAG, "showAd start", adInfo.unitId);
    }

    public boolean isReady() {
        return rewardAd != null && rewardAd.isReady();
    }

    public final void startAdLoad() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            notifyLoadError(AdError2.LOAD_NO_ACTIVITY);
            return;
        }
        // A fresh ad object per load; the old one is not destroyed here.
        rewardAd = new GMRewardAd(activity, adInfo.unitId);

        // The slot starts muted with volume 0 and asks for bid notification; the reward name and
        // amount are sent along with the cached user id.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName("金币")
                .setRewardAmount(1)
                .setUserID(AdInitializer.INSTANCE.getAdConfig().getAccountCache().getUserId())
                .setUseSurfaceView(true)
                .setOrientation(1)
                .setBidNotify(true)
                .build();
        // Results arrive asynchronously in RewardLoadCallback.
        rewardAd.loadAd(adSlot, new RewardLoadCallback());
    }

    public class RewardLoadCallback implements GMRewardedAdLoadCallback {

        @Override
        public void onRewardVideoLoadFail(AdError adError) {
            Logger2.log(TAG, "onRewardVideoLoadFail", adError.code, adError.message);
            notifyLoadError(AdError2.loadFail(adInfo.provider, adError.code, adError.message));
        }

        @Override
        public void onRewardVideoAdLoad() {
            Logger2.log(TAG, "onRewardVideoAdLoad", adInfo.unitId);
            // Success requires isReady() as well; otherwise the load is reported as
            // LOAD_NOT_READY.
            if (isReady()) {
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.LOAD_NOT_READY);
            }
        }

        @Override
        public void onRewardVideoCached() {
            Logger2.log(TAG, "onRewardVideoCached", adInfo.unitId);
        }
    }

    public class RewardAdListener implements GMRewardedAdListener {

        @Override
        public void onRewardedAdShow() {
            Logger2.log(TAG, "onRewardedAdShow", adInfo.unitId);
            // Ecpm data read at show time replaces detailUnitId and price before reportExposure().
            GMAdEcpmInfo adEcpmInfo = rewardAd.getShowEcpm();
            if (adEcpmInfo != null) {
                Logger2.log(TAG, "getAdNetworkRitId", adEcpmInfo.getAdNetworkRitId());
                Logger2.log(TAG, "getPreEcpm", adEcpmInfo.getPreEcpm());
                Logger2.log(TAG, "getReqBiddingType", adEcpmInfo.getReqBiddingType());
                adInfo.detailUnitId = adEcpmInfo.getAdNetworkRitId();
                try {
                    // For example, "8.0" stores 8.0f; a string that is not a number leaves the old
                    // price.
                    adInfo.price = Float.parseFloat(adEcpmInfo.getPreEcpm());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            reportExposure();
        }

        @Override
        public void onVideoComplete() {
            Logger2.log(TAG, "onVideoComplete", adInfo.unitId);
        }

        @Override
        public void onRewardedAdClosed() {
            Logger2.log(TAG, "onRewardedAdClosed", adInfo.unitId);
            // The base class is told about the close before the ad is released; a new show() is
            // needed to play again.
            onAdClose();
            destroy();
        }

        @Override
        public void onRewardClick() {
            Logger2.log(TAG, "onRewardClick", adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            Logger2.log(TAG, "onRewardedAdShowFail", adInfo.unitId, adError.code, adError.message);
            notifyShowError(AdError2.showFail(adInfo.provider, adError.code, adError.message));
            destroy();
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Logger2.log(TAG, "onRewardVerify", adInfo.unitId);
            // Forwards to the base class only when the SDK verified the reward; the RewardItem
            // itself is not passed on.
            if (rewardItem.rewardVerify()) {
                onReward();
            }
        }

        @Override
        public void onVideoError() {
            Logger2.log(TAG, "onVideoError", adInfo.unitId);
            // Unlike the full-screen ad, a playback error here is reported to the base class as a
            // show error.
            notifyShowError(AdError2.VIDEO_ERROR);
        }

        @Override
        public void onSkippedVideo() {
            Logger2.log(TAG, "onSkippedVideo", adInfo.unitId);
            // A skip is forwarded as skip-to-end rather than as a plain skip.
            onSkipToEnd();
        }
    }

    /**
     * Held in a field so destroy() unregisters the exact instance show() registered.
     */
    public final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Logger2.log(TAG, "load ad 在config 回调中加载广告");
            startAdLoad();
        }
    };
}
