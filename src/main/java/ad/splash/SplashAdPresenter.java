/*
 * Loads a splash ad through TTAdSdk and shows it inside a caller-supplied container. The load
 * listener stores the ad and converts its success, error, empty result and timeout into the base
 * adapter's load notifications. Show refuses a missing container, or an ad that is absent or
 * already shown. Otherwise it puts the ad's view into the container and hooks interaction events
 * to the base adapter's click, exposure, skip and close handlers.
 */
package ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import adapter.AdAdapterBase;
import aderror.AdError2;
import logging.Logger2;

public final class SplashAdPresenter extends AdAdapterBase {

    public final String tag = SplashAdPresenter.class.getSimpleName();
    /**
     * Null until a non-null ad arrives through onSplashAdLoad. show relies on it being set.
     */
    public TTSplashAd splashAd;

    @Override
    public void loadAd(Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The unit id, load sequence and position all come from the adapter's adInfo.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo.unitId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setAdloadSeq(adInfo.extraValue)
                .setPrimeRit(String.valueOf(adInfo.pos))
                .build();

        // Passed to loadSplashAd. If it runs out, onTimeout reports TIMEOUT.
        int timeout = 3000;
        adNative.loadSplashAd(adSlot, new SplashLoadListener(), timeout);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (container == null) {
            notifyShowError(AdError2.NO_CONTAINER);
            return;
        }
        // The shown flag makes a second show call report AD_NOT_READY instead of adding the view
        // again.
        boolean isReady = splashAd != null && !shown;
        if (!isReady) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        // The listener is attached before the view is added, so events from the displayed view
        // reach the base handlers.
        splashAd.setSplashInteractionListener(new SplashInteractionListener());
        // Removing existing children leaves the splash view as the container's only child.
        container.removeAllViews();
        container.addView(splashAd.getSplashView());
        shown = true;
        Logger2.log(tag, "showAd", adInfo.provider, adInfo.unitId);
    }

    public class SplashLoadListener implements TTAdNative.SplashAdListener {

        @Override
        public void onError(int code, String message) {
            Logger2.log(tag, "onError", code, message);
            notifyLoadError(AdError2.create(adInfo.provider, code, message));
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            Logger2.log(tag, "onSplashAdLoad");
            // A null ad is treated as a load error (NO_AD) rather than a success.
            if (ad != null) {
                splashAd = ad;
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.NO_AD);
            }
        }

        @Override
        public void onTimeout() {
            Logger2.log(tag, "onTimeout");
            notifyLoadError(AdError2.TIMEOUT);
        }
    }

    public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

        @Override
        public void onAdClicked(View view, int type) {
            Logger2.log(tag, "onAdClicked");
            onAdClick();
        }

        @Override
        public void onAdShow(View view, int type) {
            Logger2.log(tag, "onAdShow");
            reportExposure();
        }

        @Override
        public void onAdSkip() {
            Logger2.log(tag, "onAdSkip");
            // The qualified call reaches the outer adapter's onAdSkip, because the plain name
            // would resolve to this listener method itself.
            SplashAdPresenter.this.onAdSkip();
        }

        @Override
        public void onAdTimeOver() {
            Logger2.log(tag, "onAdTimeOver");
            // Running out of display time is handled the same way as a close.
            onAdClose();
        }
    }
}
