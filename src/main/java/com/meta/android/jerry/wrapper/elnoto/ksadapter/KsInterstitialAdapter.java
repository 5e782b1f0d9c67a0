/*
 * Loads one interstitial ad from the Ks SDK for an ElnoTo slot, then shows it and forwards its
 * click, show and close events. load requires an Activity context, parses the slot id into a Ks
 * scene and asks the load manager for ads. onInterstitialAdLoad keeps the first ad in
 * mKsInterstitialAd and reports success, passing its eCPM as the price when getBiddingType() is 1.
 * receiveBidResult and showAd both act on that field, so neither does anything for an ad until a
 * load has stored one.
 */
package com.meta.android.jerry.wrapper.elnoto.ksadapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.List;
import java.util.Map;

import aderror.AdError2;
import logging.Logger2;

/**
 * Adapts ElnoTo interstitial slots to the Ks SDK. Each instance holds at most one loaded ad.
 */
public final class KsInterstitialAdapter extends GMCustomInterstitialAdapter {

    private final static String TAG = "ElnoTo_KsInterstitialAdapter";

    /**
     * Null until a load returns a non-empty list. Each later successful load replaces it.
     */
    private KsInterstitialAd mKsInterstitialAd;
    private boolean isLoadSuccess;
    /** 竞价相关,竞价的广告应该通过此方法判断 */
    public boolean isClientBidding() {
        // True only for bidding type 1 from the base class. load and receiveBidResult both branch
        // on it.
        return getBiddingType() == 1;
    }

    private KsVideoPlayConfig getVideoPlayConfig(Activity activity) {

        // The config is built first and then changed through setters, unlike the full-video and
        // reward adapters, which set landscape on the builder.
        KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // Sound is always turned on, whatever the orientation.
        ksVideoPlayConfig.setVideoSoundEnable(true);
        if (null != activity) {
            Configuration configuration = activity.getResources().getConfiguration();
            // Only a current landscape configuration turns on landscape display. A null activity
            // or any other orientation keeps the default.
            if (null != configuration && Configuration.ORIENTATION_LANDSCAPE == configuration.orientation) {
                ksVideoPlayConfig.setShowLandscape(true);
            }
        }
        return ksVideoPlayConfig;
    }

    @Override
    public void load(Context context, GMAdSlotInterstitial adSlot, final GMCustomServiceConfig serviceConfig) {
        Logger2.log(TAG, "load");
        // instanceof is false for null, so a null context fails here as well. A non-null Context
        // that is not an Activity is also rejected.
        if (!(context instanceof Activity) || adSlot == null ) {
            Logger2.log(TAG, "callLoadFail");
            callLoadFail(new GMCustomAdError(AdError2.INVALID_PARAMS.code, AdError2.INVALID_PARAMS.message));
            return;
        }

        // The slot id must parse as a decimal long. Otherwise the load fails with INVALID_PARAMS and
        // no request is made.
        long posId;
        try {
            // A null id also throws NumberFormatException and so fails with INVALID_PARAMS. For
            // example, "12345" becomes 12345, while "abc" fails.
            posId = Long.parseLong(serviceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            Logger2.log(TAG, "callLoadFail");
            callLoadFail(new GMCustomAdError(AdError2.INVALID_PARAMS.code, AdError2.INVALID_PARAMS.message));
            return;
        }
        KsScene scene = new KsScene.Builder(posId).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // Without a load manager, the load fails with NO_LOAD_MANAGER and no request is sent.
        if (loadManager == null) {
            callLoadFail(new GMCustomAdError(AdError2.NO_LOAD_MANAGER.code, AdError2.NO_LOAD_MANAGER.message));
            return;
        }
        loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                Logger2.log(TAG, "onInterstitialAdLoad");
                // Null and empty lists both report NO_AD, so each result callback ends in a load
                // success or a load failure.
                if (list == null || list.isEmpty()) {
                    callLoadFail(new GMCustomAdError(AdError2.NO_AD.code, AdError2.NO_AD.message));
                    return;
                }

                // Only the first ad is kept, and the rest of the list is dropped.
                mKsInterstitialAd = list.get(0);
                isLoadSuccess = true;

                if (isClientBidding()) {
                    // The ad's eCPM is passed to ElnoTo as the bid price.
                    double price = mKsInterstitialAd != null ? mKsInterstitialAd.getECPM() : 0;
                    callLoadSuccess(price);
                    Logger2.log(TAG, "callLoadSuccess", price);
                } else {
                    callLoadSuccess();
                }

            }

            @Override
            public void onError(int code, String message) {
                Logger2.log(TAG, "onError", code, message);
                callLoadFail(new GMCustomAdError(code, message));
            }

            @Override
            public void onRequestResult(int adNumber) {
                // Only logs the number of ads returned. The load outcome comes from
                // onInterstitialAdLoad and onError.
                Logger2.log(TAG, "onRequestResult", adNumber);
            }
        });
        Logger2.log(TAG, "load id", serviceConfig.getADNNetworkName(), serviceConfig.getADNNetworkSlotId());
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winPrice, loseReason, extra);

        Logger2.log(TAG, "receiveBidResult", win, winPrice, loseReason);
        // For any bidding type other than 1, only the base class call above sees the result.
        if (!isClientBidding()) {
            return;
        }
        // A win, or a loss with no stored ad, sends nothing to the Ks SDK.
        if (!win && mKsInterstitialAd != null) {
            // Report the lost bid to the network with the winning price
            winPrice = winPrice < 0 ? 0 : winPrice;
            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
            adExposureFailedReason.winEcpm = (int) winPrice;
            mKsInterstitialAd.reportAdExposureFailed(2, adExposureFailedReason);
        }
    }

    @Override
    public void showAd(Activity activity) {
        Logger2.log(TAG, "showAd");
        if (isReady() && activity != null) {
            // The listener is set before showing, so click, show and close reach ElnoTo.
            mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Logger2.log(TAG, "onAdClicked");
                    callInterstitialAdClick();
                }

                @Override
                public void onAdClosed() {
                    Logger2.log(TAG, "onAdClosed");
                    callInterstitialClosed();
                }

                @Override
                public void onAdShow() {
                    Logger2.log(TAG, "onAdShow");
                    // Unlike the full-video adapter, the show is reported on the ad's own show
                    // event rather than on video start.
                    callInterstitialShow();
                }

                // Dismiss, skip and the video events below are only logged. ElnoTo hears only
                // click, show and close.
                @Override
                public void onPageDismiss() {
                    Logger2.log(TAG, "onPageDismiss");
                }

                @Override
                public void onSkippedAd() {
                    Logger2.log(TAG, "onSkippedAd");
                }

                @Override
                public void onVideoPlayEnd() {
                    Logger2.log(TAG, "onVideoPlayEnd");
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    Logger2.log(TAG, "onVideoPlayError", code, extra);
                }

                @Override
                public void onVideoPlayStart() {
                    Logger2.log(TAG, "onVideoPlayStart");
                }
            });
            // The config is built from the activity at show time, so it follows the screen
            // orientation at that moment, not at load.
            mKsInterstitialAd.showInterstitialAd(activity, getVideoPlayConfig(activity));
            Logger2.log(TAG, "showAd start");
        } else {
            // If the ad is not ready or there is no activity, this is only logged and no callback
            // is sent to ElnoTo.
            Logger2.log(TAG, "showAd error");
        }
    }

}
