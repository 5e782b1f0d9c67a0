/*
 * Adapts an SDK splash ad to the AdAdapterBase contract. loadAd creates a SplashAD with a new
 * SplashListener and only fetches the ad; show later puts that fetched ad into a caller's
 * container. SDK callbacks pass through the listener into the base class notifications for load
 * success, load or show error, click, exposure and close. The splashAd field is shared by loading,
 * showing and the listener, so show works only after loadAd has run and the ad is still valid.
 */
package ad.splash2;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import adapter.AdAdapterBase;
import ads.gdt.AdCache;
import aderror.AdError2;
import logging.Logger2;

public final class TencentSplashAd extends AdAdapterBase {

    public SplashAD splashAd;

    /**
     * Each loadAd builds a new listener, so every fetch starts with preloaded true.
     */
    public class SplashListener implements SplashADListener {

        // true until the first load result arrives; decides whether a failure is a load or a show error
        public boolean preloaded = true;

        @Override
        public void onADDismissed() {
            Logger2.log("TencentSplashAd", "onADDismissed");
            onAdClose();
        }

        @Override
        public void onNoAD(AdError error) {
            Logger2.log("TencentSplashAd", "onNoAD", error.getErrorCode(), error.getErrorMsg());
            if (preloaded) {
                notifyLoadError(
                        AdError2.create(adInfo.provider, error.getErrorCode(), error.getErrorMsg()));
            } else {
                notifyShowError(
                        AdError2.create(adInfo.provider, error.getErrorCode(), error.getErrorMsg()));
            }
            // After any failure, later SDK errors are reported as show errors.
            preloaded = false;
        }

        @Override
        public void onADPresent() {
            Logger2.log("TencentSplashAd", "onADPresent");
        }

        @Override
        public void onADClicked() {
            Logger2.log("TencentSplashAd", "onADClicked");
            onAdClick();
        }

        @Override
        public void onADTick(long l) {
            Logger2.log("TencentSplashAd", "onADTick", l);
        }

        @Override
        public void onADExposure() {
            Logger2.log("TencentSplashAd", "onADExposure");
            reportExposure();
        }

        @Override
        public void onADLoaded(long expire) {
            Logger2.log("TencentSplashAd", "onADLoaded");
            // Cleared before notifying, so an onNoAD arriving after a successful load, for example
            // during display, goes to notifyShowError.
            preloaded = false;
            // For bidding units the SDK's eCPM becomes the price, and the loaded ad is stored in
            // AdCache under adInfo.uniqueId so it can be looked up by that id.
            if (adInfo.isBidding) {
                adInfo.price = splashAd.getECPM();

                AdCache.SingletonHolder.INSTANCE.splashAds.put(adInfo.uniqueId, splashAd);
            }
            notifyLoadSuccess();
        }
    }

    @Override
    public void loadAd(Activity activity) {
        splashAd = new SplashAD(activity, adInfo.unitId, new SplashListener());
        splashAd.fetchAdOnly();
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (container == null) {
            notifyShowError(AdError2.CONTAINER_NULL);
            return;
        }

        if (splashAd == null) {
            notifyShowError(AdError2.AD_NOT_LOADED);
            return;
        }

        // Checked right before display, so a fetched ad the SDK no longer reports as valid gives
        // AD_INVALID instead of being shown.
        if (!splashAd.isValid()) {
            notifyShowError(AdError2.AD_INVALID);
            return;
        }

        // Existing children are removed so the ad is the only content in the container.
        container.removeAllViews();
        splashAd.showAd(container);
        shown = true;
    }
}
