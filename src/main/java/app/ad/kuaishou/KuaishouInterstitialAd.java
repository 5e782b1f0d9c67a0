/*
 * Loads and shows one interstitial ad through the KsAdSDK load manager. show starts the request,
 * and LoadListener keeps the first returned ad in interstitialAd and reports success. For bidding
 * placements it also records the ad's eCPM and registers the ad with KuaishouBiddingAdHolder.
 * showAd must follow that success: it attaches an InteractionListener and plays the ad, and the
 * callbacks forward clicks, exposure, close and playback errors to the AdAdapter notifications.
 */
package app.ad.kuaishou;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.meta.ad.adapter.kuaishou.KuaishouBiddingAdHolder;

import adtype.AdAdapter;
import aderror.AdError2;
import logging.Logger2;

import java.util.List;

/**
 * 快手插屏广告
 */
public final class KuaishouInterstitialAd extends AdAdapter {

    private static final String TAG = "KuaishouInterstitialAd";

    /**
     * Taken from the SDK once, at construction; show reports NO_LOAD_MANAGER when it is null.
     */
    public final KsLoadManager loadManager;

    public KsInterstitialAd interstitialAd;

    public KuaishouInterstitialAd() {
        loadManager = KsAdSDK.getLoadManager();
    }

    /**
     * Starts an asynchronous load, not a display; the outcome arrives in LoadListener, and showAd
     * plays the ad later.
     */
    @Override
    public void show(Activity activity) {
        Logger2.log(TAG,"loadAd");
        if (loadManager == null) {
            notifyLoadError(AdError2.NO_LOAD_MANAGER);
            return;
        }
        long unitId;
        // The unit id must parse as a decimal long for KsScene; otherwise the load ends with
        // INVALID_UNIT_ID before any request is made.
        try {
            unitId = Long.parseLong(adInfo.unitId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            notifyLoadError(AdError2.INVALID_UNIT_ID);
            return;
        }
        KsScene scene = new KsScene.Builder(unitId).build();
        loadManager.loadInterstitialAd(scene, new LoadListener());
        Logger2.log(TAG,"loadAd start", unitId);
    }


    /**
     * Plays the ad from the last successful load; a null activity or no loaded ad is reported as a
     * show error, and nothing is played.
     */
    @Override
    public void showAd(Activity activity) {
        Logger2.log(TAG,"showAd", interstitialAd != null, adInfo.unitId);
        if (activity == null) {
            notifyShowError(AdError2.NULL_ACTIVITY);
            return;
        }
        if (interstitialAd == null) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        // Set before the show call, so the callbacks of this display reach this adapter's
        // notifications.
        interstitialAd.setAdInteractionListener(new InteractionListener());
        //配置视频播放页面
        KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
        Configuration configuration = activity.getResources().getConfiguration();
        // Landscape playback is requested only when the activity is currently landscape; any other
        // orientation keeps the builder default.
        if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger2.log(TAG,"landscape show");
            builder.showLandscape(true);
        }
        interstitialAd.showInterstitialAd(activity, builder.build());
        // Set right after the show call, not in the onAdShow callback.
        shown = true;
        Logger2.log(TAG,"showAd start", adInfo.unitId);
    }


    /**
     * onError and onInterstitialAdLoad each end in exactly one load notification; onRequestResult
     * only logs.
     */
    public class LoadListener implements KsLoadManager.InterstitialAdListener{
        @Override
        public void onError(int code, String msg) {
            Logger2.log(TAG,"onError", code, msg, adInfo.unitId);
            notifyLoadError(AdError2.loadError(adInfo.provider, code, msg));
        }

        @Override
        public void onRequestResult(int i) {
            Logger2.log(TAG,"onRequestResult", i);
        }

        @Override
        public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
            Logger2.log(TAG,"onInterstitialAdLoad", adInfo.unitId);
            // A null or empty list counts as no fill, and so does a null first element; only the
            // first ad is kept.
            if (list == null || list.size() <= 0) {
                notifyLoadError(AdError2.NO_AD);
                return;
            }

            interstitialAd = list.get(0);
            if (interstitialAd == null) {
                notifyLoadError(AdError2.NO_AD);
                return;
            }
            //竞价广告
            if (adInfo.isBidding) {
                adInfo.price = interstitialAd.getECPM();
                KuaishouBiddingAdHolder.getInstance().putInterstitialAd(adInfo.uniqueId, interstitialAd);
            }
            notifyLoadSuccess();
        }
    }

    public class InteractionListener implements KsInterstitialAd.AdInteractionListener{
        @Override
        public void onAdClicked() {
            Logger2.log(TAG,"onAdClicked", adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onPageDismiss() {
            Logger2.log(TAG,"onPageDismiss");
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            Logger2.log(TAG,"onVideoPlayError", adInfo.unitId);
            // extra is turned into text and passed as the message, together with the numeric code.
            notifyShowError(AdError2.showError(adInfo.provider, code, String.valueOf(extra)));
        }

        @Override
        public void onVideoPlayEnd() {
            Logger2.log(TAG,"onVideoPlayEnd");
        }

        @Override
        public void onVideoPlayStart() {
            Logger2.log(TAG,"onVideoPlayStart");
        }

        @Override
        public void onSkippedAd() {
            Logger2.log(TAG,"onSkippedAd");
        }

        @Override
        public void onAdShow() {
            Logger2.log(TAG,"", adInfo.unitId);
            reportExposure();
        }

        @Override
        public void onAdClosed() {
            Logger2.log(TAG,"onAdClosed", adInfo.unitId);
            onAdClose();
        }
    }


}
