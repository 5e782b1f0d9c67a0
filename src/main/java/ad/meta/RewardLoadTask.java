/*
 * Shows a cached rewarded ad for a RewardAdController when run. It checks that the placement is
 * for ad library 1, takes an ad from the controller's cache, stamps its bid time and tracks the
 * show attempt. Then, based on the ad's reported kind, it plays the ad as a reward ad or shows it
 * as an interstitial with the controller's adListener attached. Every failure ends in
 * notifyShowError, and no listener is attached in those cases.
 */
package ad.meta;

import android.app.Activity;

import ad.analytics.AdTracker;
import ad.config.AdPlacement;
import aderror.AdError2;
import adtype.AdInterstitialSlot;
import adtype.RewardAdBase;
import ads.load.AbsMetaAd;
import logging.Logger2;

public class RewardLoadTask implements Runnable {
    public final RewardAdController controller;
    public final Activity activity;

    public RewardLoadTask(RewardAdController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void run() {
        RewardAdController controller = this.controller;
        Activity activity = this.activity;
        AdPlacement placement = controller.configProvider.getPlacement(controller.adType);
        // Only adLibType is checked here, whereas load() also requires videoType 1.
        if (placement == null || placement.adLibType != 1) {
            controller.notifyShowError(AdError2.SHOW_ERROR);
            return;
        }
        // The taken ad is stored on the controller before the null checks, so a failed take leaves
        // adInfo null for notifyShowError. Both the wrapper and its inner adInfo must be present.
        controller.adInfo = controller.adFactory.takeShowAd(controller.adType, 1, controller.getCompatibleTypes());
        if (controller.adInfo == null || controller.adInfo.adInfo == null) {
            controller.notifyShowError(AdError2.NO_AD_AVAILABLE);
            return;
        }
        Logger2.log("MetaRewardAd", controller.adInfo, controller.adInfo.adInfo);
        controller.adInfo.bidTime = System.currentTimeMillis();
        AdTracker.trackAdInvokeShow(controller.adInfo, controller.extras);
        AbsMetaAd metaAd = controller.adInfo;
        Logger2.log("MetaRewardAd", metaAd, metaAd.adInfo);
        // Kind 1 must be a RewardAdBase and kind 2 an AdInterstitialSlot, matching
        // getCompatibleTypes. The listener is set before play or show so that events raised during
        // them reach the controller.
        switch (metaAd.adInfo.getType()) {
            case 1:
                if (metaAd instanceof RewardAdBase && activity != null ) {
                    RewardAdBase reward = (RewardAdBase) metaAd;
                    reward.setAdListener(controller.adListener);
                    reward.playReward(activity);
                } else {
                    Logger2.log("MetaRewardAd", "error");
                    controller.notifyShowError(AdError2.SHOW_ERROR);
                }
                break;
            case 2:
                if (metaAd instanceof AdInterstitialSlot && activity != null) {
                    AdInterstitialSlot interstitialAd = (AdInterstitialSlot) metaAd;
                    interstitialAd.adCallback = controller.adListener;
                    interstitialAd.show(activity);
                } else {
                    controller.notifyShowError(AdError2.SHOW_ERROR);
                }
                break;

            default:
                controller.notifyShowError(AdError2.SHOW_ERROR);
                break;
        }
    }
}
