/*
 * Loads and plays one TTAdSdk full-screen video for AdBase. show() only builds an AdSlot from
 * adInfo and starts the load, and FullScreenLoadListener keeps the loaded ad and reports success
 * or failure. play() can display that ad only after a successful load and only once per instance.
 * It attaches FullScreenInteractionListener, which logs each event and forwards show, bar click,
 * close and skip to the AdBase hooks.
 */
package ad.video;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import adtype.AdBase;
import aderror.AdError2;
import logging.Logger2;

public final class FullScreenVideoAdController extends AdBase {

    public final String tag = FullScreenVideoAdController.class.getSimpleName();

    /**
     * Set only by the load listener with a non-null ad; play refuses while it is null.
     */
    public TTFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdController() {
    }

    @Override
    public void show(Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);

        FullScreenLoadListener callback = new FullScreenLoadListener();

        final TTAdManager adManager = TTAdSdk.getAdManager();
        final TTAdNative tt = adManager.createAdNative(activity);

        // The slot takes its code ID from adInfo.unitId, with deep links on, images of 1080 by
        // 1920 and an express view of 500 by 500.
        final AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adInfo.unitId)
            .setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setExpressViewAcceptedSize(500, 500);

        builder.setAdloadSeq(adInfo.extraValue);
        // The position is sent as text, so pos 3 becomes "3".
        builder.setPrimeRit(String.valueOf(adInfo.pos));
        builder.setOrientation(1);

        final AdSlot adSlot = builder.build();
        // The outcome arrives later through FullScreenLoadListener; show returns before it.
        tt.loadFullScreenVideoAd(adSlot, callback);
    }

    @Override
    public void play(Activity activity) {
        if (activity == null) {
            notifyShowError(AdError2.ACTIVITY_NULL);
            return;
        }

        // Because shown is set after each display, a second play reports NOT_READY, as does a play
        // before a load has succeeded.
        if (fullScreenAd == null || shown) {
            notifyShowError(AdError2.NOT_READY);
            return;
        }

        // The listener is attached before showing so the first show event reaches it.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener());
        fullScreenAd.showFullScreenVideoAd(activity);
        shown = true;
        Logger2.log(tag, "showAd", adInfo.provider, adInfo.unitId);
    }

    public class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
        @Override
        public void onError(int i, String s) {
            Logger2.log(tag, "onError", i, s);
            notifyLoadError(AdError2.create(adInfo.provider, i, s));
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            Logger2.log(tag, "onFullScreenVideoAdLoad");
            // A null ad counts as a failed load and leaves fullScreenAd unchanged.
            if (ad != null) {
                fullScreenAd = ad;
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.LOAD_NULL);
            }
        }

        /**
         * Both cache callbacks only log, because success is reported on load and not on caching.
         */
        @Override
        public void onFullScreenVideoCached() {
            Logger2.log(tag, "onFullScreenVideoCached");
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            Logger2.log(tag, "onFullScreenVideoCached");
        }

    }

    public class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        @Override
        public void onAdShow() {
            Logger2.log(tag, "onAdShow", adInfo.provider, adInfo.unitId);
            // Exposure is reported when the SDK says the ad appeared, not when play is called.
            reportExposure();
        }

        @Override
        public void onAdVideoBarClick() {
            Logger2.log(tag, "onAdVideoBarClick", adInfo.provider, adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onAdClose() {
            Logger2.log(tag, "onAdClose", adInfo.provider, adInfo.unitId);
            // Qualified with the outer class because this inner method has the same name and would
            // otherwise call itself.
            FullScreenVideoAdController.this.onAdClose();
        }

        @Override
        public void onVideoComplete() {
            // Completion is only logged.
            Logger2.log(tag, "onVideoComplete", adInfo.provider, adInfo.unitId);
        }

        @Override
        public void onSkippedVideo() {
            Logger2.log(tag, "onSkippedVideo", adInfo.provider, adInfo.unitId);
            onAdSkip();
        }

    }
}
