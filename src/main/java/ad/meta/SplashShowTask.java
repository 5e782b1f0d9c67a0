/*
 * Shows a cached splash ad in a container view for a SplashAdController when run. After checking
 * that the placement is for ad library 0, it takes an ad from the cache into the controller's
 * adInfo, stamps bidTime and tracks the show attempt. It then dispatches by the ad's kind: kind 0
 * goes to an AdAdapterBase shown with activity and container, and kind 2 to an AdDownloadSlot
 * shown in the container alone. Bad config, an empty cache and any kind or class mismatch end in
 * notifyShowError.
 */
package ad.meta;

import android.app.Activity;
import android.view.ViewGroup;

import ad.analytics.AdTracker;
import ad.config.AdPlacement;
import aderror.AdError2;
import adapter.AdAdapterBase;
import adtype.AdDownloadSlot;
import ads.load.AbsMetaAd;
import logging.Logger2;

public class SplashShowTask implements Runnable {

    public final SplashAdController controller;
    public final Activity activity;
    public final ViewGroup container;

    public SplashShowTask(SplashAdController controller, Activity activity, ViewGroup container) {
        this.controller = controller;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void run() {
        SplashAdController controller = this.controller;
        Activity activity = this.activity;
        ViewGroup container = this.container;
        final AdPlacement placement = controller.configProvider.getPlacement(controller.adType);
        if (placement == null || placement.adLibType != 0) {
            controller.notifyShowError(AdError2.SHOW_ERROR);
            return;
        }
        // Stored before the checks, so notifyShowError sees null when the cache is empty. The
        // inner adInfo must also be set, because its getType drives the switch.
        controller.adInfo = controller.adFactory.takeShowAd(controller.adType, 0, controller.getCompatibleTypes());
        if (controller.adInfo == null || controller.adInfo.adInfo == null) {
            controller.notifyShowError(AdError2.NO_AD_AVAILABLE);
            return;
        }

        controller.adInfo.bidTime = System.currentTimeMillis();
        AdTracker.trackAdInvokeShow(controller.adInfo, controller.extras);
        AbsMetaAd metaAd = controller.adInfo;
        Logger2.log("MetaSplashAd", metaAd, metaAd.adInfo);
        // A wrong class or unknown kind reports UNSUPPORTED_SPLASH_AD, while config and
        // empty-cache failures keep their own errors. The listener is always attached before show.
        switch (metaAd.adInfo.getType()) {
            case 0:
                if (metaAd instanceof AdAdapterBase) {
                    ((AdAdapterBase) metaAd).setAdListener(controller.adListener);
                    ((AdAdapterBase) metaAd).show(activity, container);
                } else {
                    controller.notifyShowError(AdError2.UNSUPPORTED_SPLASH_AD);
                }
                break;
            case 2:
                if (metaAd instanceof AdDownloadSlot) {
                    ((AdDownloadSlot) metaAd).adCallback = controller.adListener;
                    ((AdDownloadSlot) metaAd).show(container);
                } else {
                    controller.notifyShowError(AdError2.UNSUPPORTED_SPLASH_AD);
                }
                break;
            default:
                controller.notifyShowError(AdError2.UNSUPPORTED_SPLASH_AD);
                break;
        }
    }


}
