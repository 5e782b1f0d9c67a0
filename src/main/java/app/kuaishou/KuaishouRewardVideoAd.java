/*
 * Loads and plays a Kuaishou rewarded video ad for RewardAdBase, in load-then-play order. show
 * parses adInfo.unitId into a scene id and starts the load. RewardLoadListener keeps the first
 * returned ad and, for bidding slots, records its price and registers it. playReward attaches
 * interaction listeners that turn SDK events into the base class's click, close, reward,
 * skip-to-end, exposure and error hooks.
 */
package app.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.meta.ad.adapter.kuaishou.KuaishouBiddingAdHolder;

import adtype.RewardAdBase;

import aderror.AdError2;

import logging.Logger2;

import java.util.List;

public final class KuaishouRewardVideoAd extends RewardAdBase {

    private static final String TAG = "KuaishouRewardVideoAd";

    public KsRewardVideoAd rewardVideoAd;
    /**
     * Read once at construction. A null manager makes every load fail with NOT_INITIALIZED.
     */
    public final KsLoadManager loadManager = KsAdSDK.getLoadManager();

    @Override
    public void show(Activity activity) {
        Logger2.debug(TAG, "loadAd");
        if (loadManager == null) {
            notifyLoadError(AdError2.NOT_INITIALIZED);
            return;
        }
        long sceneId;
        try {
            // The unit id must parse as a long; for example, "900" gives scene 900. Anything else
            // ends the load with INVALID_SCENE_ID.
            sceneId = Long.parseLong(adInfo.unitId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            notifyLoadError(AdError2.INVALID_SCENE_ID);
            return;
        }
        loadManager.loadRewardVideoAd((new KsScene.Builder(sceneId)).build(), new RewardLoadListener());
        Logger2.debug(TAG, "loadAd start", sceneId);
    }

    @Override
    public void playReward(Activity activity) {
        Logger2.debug(TAG, "showAd", rewardVideoAd != null && rewardVideoAd.isAdEnable(), this.adInfo.unitId);
        if (activity == null) {
            notifyShowError(AdError2.NO_ACTIVITY);
            return;
        }
        // Needs an activity and a loaded ad. An ad whose isAdEnable returns false is reported as
        // AD_NOT_READY rather than shown.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable()) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener());
        // The play-again listener gets its own RewardInteractionListener, so events from a replay
        // reach the same hooks, including onReward.
        rewardVideoAd.setRewardPlayAgainInteractionListener(new RewardInteractionListener());
        KsVideoPlayConfig.Builder configBuilder = new KsVideoPlayConfig.Builder();
        Configuration configuration = activity.getResources().getConfiguration();
        // Orientation is read from the activity at play time, and only landscape changes the SDK
        // config.
        if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger2.debug(TAG, "landscape show");
            configBuilder.showLandscape(true);
        }
        rewardVideoAd.showRewardVideoAd(activity, configBuilder.build());
        // Marked shown once the SDK call returns. The exposure report waits for onVideoPlayStart.
        shown = true;
        Logger2.debug(TAG, "showAd start", this.adInfo.unitId);
    }

    public class RewardLoadListener implements KsLoadManager.RewardVideoAdListener {
        @Override
        public void onError(int code, String msg) {
            Logger2.debug(TAG, "onError", code, msg, adInfo.unitId);
            notifyLoadError(AdError2.loadError(adInfo.provider, code, msg));
        }

        @Override
        public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
            Logger2.debug(TAG, "onRewardVideoAdLoad");
        }

        @Override
        public void onRewardVideoResult(List<KsRewardVideoAd> list) {
            Logger2.debug(TAG, "onRewardVideoResult", adInfo.unitId);
            if (list == null || list.isEmpty()) {
                notifyLoadError(AdError2.NO_AD_LOADED);
                return;
            }
            // The first element is the ad, and a list whose first entry is null fails like an
            // empty list.
            rewardVideoAd = list.get(0);
            if (rewardVideoAd == null) {
                notifyLoadError(AdError2.NO_AD_LOADED);
                return;
            }
            // Bidding slots take their price from the ad's eCPM and store the ad by uniqueId
            // before notifyLoadSuccess, so both are in place when listeners hear of the load.
            if (adInfo.isBidding) {
                adInfo.price = rewardVideoAd.getECPM();
                KuaishouBiddingAdHolder.getInstance().putRewardVideo(adInfo.uniqueId, rewardVideoAd);
            }
            notifyLoadSuccess();
        }
    }

    public class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
        @Override
        public void onAdClicked() {
            Logger2.debug(TAG, "onAdClicked", adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onExtraRewardVerify(int type) {
            Logger2.debug(TAG, "onExtraRewardVerify", type);
        }

        @Override
        public void onPageDismiss() {
            Logger2.debug(TAG, "onPageDismiss", adInfo.unitId);
            onAdClose();
        }

        @Override
        public void onRewardStepVerify(int currentStep, int totalSteps) {
            Logger2.debug(TAG, "onRewardStepVerify");
        }

        @Override
        public void onRewardVerify() {
            Logger2.debug(TAG, "onRewardVerify", adInfo.unitId);
            onReward();
        }

        @Override
        public void onVideoPlayEnd() {
            Logger2.debug(TAG, "onVideoPlayEnd");
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            Logger2.debug(TAG, "onVideoPlayError", adInfo.unitId);
            // The extra code becomes the error's message text.
            notifyShowError(AdError2.playError(adInfo.provider, code, String.valueOf(extra)));
        }

        @Override
        public void onVideoPlayStart() {
            Logger2.debug(TAG, "onVideoPlayStart", adInfo.unitId);
            reportExposure();
        }

        @Override
        public void onVideoSkipToEnd(long position) {
            // A jump to the end is reported through onSkipToEnd, and position is not passed on.
            Logger2.debug(TAG, "onVideoSkipToEnd", adInfo.unitId);
            onSkipToEnd();
        }
    }
}
