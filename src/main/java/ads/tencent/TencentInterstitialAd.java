/*
 * Adapts a Tencent unified interstitial ad to the AdAdapter lifecycle. show() creates the ad for
 * the unit id, attaches both listeners and starts loading. Load success is reported only from
 * onRenderSuccess, and failure from onNoAD or onRenderFail. showAd() needs a prior load: it
 * reports an error when no ad object exists or the ad is no longer valid, and otherwise displays
 * it. For bidding units, onADReceive records the eCPM as the price and caches the ad in AdCache
 * under the unique id. Exposure, click and close go to base-class hooks, and video errors become
 * show errors.
 */
package ads.tencent;

import android.app.Activity;

import ads.gdt.AdCache;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import adtype.AdAdapter;

import aderror.AdError2;

import logging.Logger2;

public final class TencentInterstitialAd extends AdAdapter {
    /**
     * Null until show() runs. Each call to show() replaces it with a new ad object, so showAd()
     * and the listeners always act on the most recent one.
     */
    public UnifiedInterstitialAD interstitialAd;

    @Override
    public void show(Activity activity) {
        Logger2.log("TencentInterstitialAd", "loadAd");

        interstitialAd = new UnifiedInterstitialAD(activity, adInfo.unitId, new AdListener());
        interstitialAd.setMediaListener(new VideoListener());
        interstitialAd.loadAD();

        Logger2.log("TencentInterstitialAd", "loadAd start", adInfo.unitId);
    }

    @Override
    public void showAd(Activity activity) {
        Logger2.log("TencentInterstitialAd", "showAd");

        // Checked before isValid() because showAd() can be called before show() has ever created
        // the ad.
        if (interstitialAd == null) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        // An ad that has loaded but can no longer be shown is reported as AD_INVALID instead of
        // being displayed.
        if (!interstitialAd.isValid()) {
            notifyShowError(AdError2.AD_INVALID);
            return;
        }

        interstitialAd.show();
        // Set as soon as show() is requested, not when exposure is later reported.
        shown = true;

        Logger2.log("TencentInterstitialAd", "showAd start", adInfo.unitId);
    }

    public class AdListener implements UnifiedInterstitialADListener {

        @Override
        public void onADReceive() {
            Logger2.log("TencentInterstitialAd", "onADReceive", adInfo.unitId);

            // Only bidding units get a price and a cache entry. A non-bidding receive just logs
            // and waits for onRenderSuccess to report the load.
            if (adInfo.isBidding) {
                // Read from the outer field, which is the same object cached under uniqueId on the
                // next line.
                adInfo.price = interstitialAd.getECPM();
                AdCache.SingletonHolder.INSTANCE.interstitialAds.put(adInfo.uniqueId, interstitialAd);
            }
        }

        @Override
        public void onVideoCached() {
            Logger2.log("TencentInterstitialAd", "onVideoCached");
        }

        @Override
        public void onNoAD(AdError adError) {
            Logger2.log("TencentInterstitialAd", "onNoAD", adError.getErrorCode(), adError.getErrorMsg(), adInfo.unitId);
            // The SDK's code and message are wrapped with the provider so the load error names its
            // source.
            notifyLoadError(AdError2.loadError(adInfo.provider, adError.getErrorCode(), adError.getErrorMsg()));
        }

        @Override
        public void onADOpened() {
            Logger2.log("TencentInterstitialAd", "onADOpened");
        }

        @Override
        public void onADExposure() {
            Logger2.log("TencentInterstitialAd", "onADExposure", adInfo.unitId);
            reportExposure();
        }

        @Override
        public void onADClicked() {
            Logger2.log("TencentInterstitialAd", "onADClicked", adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onADLeftApplication() {
            Logger2.log("TencentInterstitialAd", "onADLeftApplication");
        }

        @Override
        public void onADClosed() {
            Logger2.log("TencentInterstitialAd", "onADClosed", adInfo.unitId);
            onAdClose();
        }

        @Override
        public void onRenderSuccess() {
            Logger2.log("TencentInterstitialAd", "onRenderSuccess", adInfo.unitId);
            // Load success is signalled here, after rendering, rather than when the ad is first
            // received.
            notifyLoadSuccess();
        }

        @Override
        public void onRenderFail() {
            Logger2.log("TencentInterstitialAd", "onRenderFail");
            notifyLoadError(AdError2.RENDER_FAILED);
        }
    }

    public class VideoListener implements UnifiedInterstitialMediaListener {

        @Override
        public void onVideoInit() {
            Logger2.log("TencentInterstitialAd", "onVideoInit");
        }

        @Override
        public void onVideoLoading() {
            Logger2.log("TencentInterstitialAd", "onVideoLoading");
        }

        @Override
        public void onVideoReady(long l) {
            Logger2.log("TencentInterstitialAd", "onVideoReady", l);
        }

        @Override
        public void onVideoStart() {
            Logger2.log("TencentInterstitialAd", "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Logger2.log("TencentInterstitialAd", "onVideoPause");
        }

        @Override
        public void onVideoComplete() {
            Logger2.log("TencentInterstitialAd", "onVideoComplete", adInfo);
        }

        @Override
        public void onVideoError(AdError adError) {
            Logger2.log("TencentInterstitialAd", "onVideoError", adError.getErrorCode(), adError.getErrorMsg(), adInfo);
            // A playback failure is reported as a show error, not a load error, because it happens
            // after loading.
            notifyShowError(AdError2.showError(adInfo.provider, adError.getErrorCode(), adError.getErrorMsg()));
        }

        @Override
        public void onVideoPageOpen() {
            Logger2.log("TencentInterstitialAd", "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose() {
            Logger2.log("TencentInterstitialAd", "onVideoPageClose");
        }
    }
}
