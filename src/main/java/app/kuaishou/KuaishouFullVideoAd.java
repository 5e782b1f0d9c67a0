/*
 * Loads and plays a Kuaishou full-screen video ad for AdBase. show starts the load by parsing
 * adInfo.unitId as a scene id and handing it to the SDK load manager. FullScreenLoadListener keeps
 * the first returned ad in fullScreenVideoAd and reports success or failure. play must follow a
 * successful load; it attaches a FullScreenInteractionListener that forwards clicks, dismissal,
 * skips, play start and play errors to the base class hooks.
 */
package app.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.meta.ad.adapter.kuaishou.KuaishouBiddingAdHolder;

import adtype.AdBase;

import aderror.AdError2;

import logging.Logger2;

import java.util.List;

public final class KuaishouFullVideoAd extends AdBase {

    private static final String TAG = "KuaishouFullVideoAd";

    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Read once when the object is built. A null value means the SDK is not initialized, and show
     * reports it as NOT_INITIALIZED.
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
            // Example: unitId "12345" gives scene 12345. A non-numeric id such as "abc" throws,
            // and the load fails with INVALID_SCENE_ID without reaching the SDK.
            sceneId = Long.parseLong(adInfo.unitId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            notifyLoadError(AdError2.INVALID_SCENE_ID);
            return;
        }
        loadManager.loadFullScreenVideoAd((new KsScene.Builder(sceneId)).build(), new FullScreenLoadListener());
        Logger2.debug(TAG, "loadAd start", sceneId);
    }

    @Override
    public void play(Activity activity) {
        Logger2.debug(TAG, "showAd", fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable(), this.adInfo.unitId);
        if (activity == null) {
            notifyShowError(AdError2.NO_ACTIVITY);
            return;
        }
        // Playing needs an activity and a loaded ad that the SDK still reports as enabled;
        // otherwise a show error is sent and nothing plays.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable()) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener());
        KsVideoPlayConfig.Builder configBuilder = new KsVideoPlayConfig.Builder();
        Configuration configuration = activity.getResources().getConfiguration();
        // Landscape play is requested only when the activity's current configuration is landscape;
        // any other orientation keeps the builder default.
        if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger2.debug(TAG, "landscape show");
            configBuilder.showLandscape(true);
        }
        fullScreenVideoAd.showFullScreenVideoAd(activity, configBuilder.build());
        // shown is set as soon as the show call returns, not when playback starts. Exposure is
        // reported separately from onVideoPlayStart.
        shown = true;
        Logger2.debug(TAG, "showAd start", this.adInfo.unitId);
    }

    public class FullScreenLoadListener implements KsLoadManager.FullScreenVideoAdListener {
        @Override
        public void onError(int code, String msg) {
            Logger2.debug(TAG, "onError", code, msg, adInfo.unitId);
            notifyLoadError(AdError2.loadError(adInfo.provider, code, msg));
        }

        @Override
        public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
            Logger2.debug(TAG, "onFullScreenVideoAdLoad", adInfo.unitId);
        }

        @Override
        public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
            Logger2.debug(TAG, "onFullScreenVideoResult", adInfo.unitId);
            if (list == null || list.isEmpty()) {
                notifyLoadError(AdError2.NO_AD_LOADED);
                return;
            }
            // Only the first ad of the list is kept, and a null first entry counts as no ad.
            fullScreenVideoAd = list.get(0);
            if (fullScreenVideoAd == null) {
                notifyLoadError(AdError2.NO_AD_LOADED);
                return;
            }
            // For bidding slots, the ad's eCPM becomes adInfo.price and the ad is registered under
            // adInfo.uniqueId before success is reported.
            if (adInfo.isBidding) {
                adInfo.price = fullScreenVideoAd.getECPM();
                KuaishouBiddingAdHolder.getInstance().putFullVideo(adInfo.uniqueId, fullScreenVideoAd);
            }
            notifyLoadSuccess();
        }
    }

    public class FullScreenInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        @Override
        public void onAdClicked() {
            Logger2.debug(TAG, "onAdClicked", adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onPageDismiss() {
            Logger2.debug(TAG, "onPageDismiss", adInfo.unitId);
            onAdClose();
        }

        @Override
        public void onSkippedVideo() {
            Logger2.debug(TAG, "onSkippedVideo", adInfo.unitId);
            onAdSkip();
        }

        @Override
        public void onVideoPlayEnd() {
            Logger2.debug(TAG, "onVideoPlayEnd");
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            Logger2.debug(TAG, "onVideoPlayError", adInfo.unitId);
            // The SDK's extra code is passed on as the message text of the play error.
            notifyShowError(AdError2.playError(adInfo.provider, code, String.valueOf(extra)));
        }

        @Override
        public void onVideoPlayStart() {
            Logger2.debug(TAG, "onVideoPlayStart", adInfo.unitId);
            reportExposure();
        }
    }
}
