/*
 * Starts loading a splash ad for a SplashAdController when run, first logging the start and then
 * checking its placement. A placement with adLibType 0 goes to the controller's loader with the
 * task's load type and biddingOnly flag. A missing placement fails with CONFIG_MISSING and any
 * other library with AD_TYPE_MISMATCH. Both failures are logged and sent to callback.onLoadFailed.
 */
package ad.meta;

import android.app.Activity;

import ad.analytics.AdTracker;
import ad.config.AdPlacement;
import aderror.AdError2;
import logging.Logger2;

public class SplashLoadTask implements Runnable {
    public final SplashAdController controller;
    public final boolean biddingOnly;
    /**
     * Passed to setAdLoadType; the placement is looked up with controller.adType instead.
     */
    public final int adType;
    public final Activity activity;

    public SplashLoadTask(SplashAdController controller, boolean biddingOnly, int adType, Activity activity) {
        this.controller = controller;
        this.biddingOnly = biddingOnly;
        this.adType = adType;
        this.activity = activity;
    }

    @Override
    public void run() {
        AdTracker.logLoadStart(this.controller.adType, 0);
        AdPlacement placement = this.controller.configProvider.getPlacement(this.controller.adType);
        if (placement == null) {
            AdError2 error = AdError2.CONFIG_MISSING;
            AdTracker.logLoadError(this.controller.adType, 0, error);
            if (this.controller.callback != null) {
                this.controller.callback.onLoadFailed(error);
            }
        } else if (placement.adLibType == 0) {
            Logger2.log("MetaSplashAd", "load splash onlyLoadBiddingAd:", this.biddingOnly);
            // The load type must be set before start so that this load uses it.
            this.controller.adLoader.setAdLoadType(this.adType);
            this.controller.adLoader.start(this.activity, placement, this.biddingOnly);
        } else {
            AdError2 error = AdError2.AD_TYPE_MISMATCH;
            AdTracker.logLoadError(this.controller.adType, 0, error);
            if (this.controller.callback != null) {
                this.controller.callback.onLoadFailed(error);
            }
        }
    }

}
