/*
 * Loads one full-screen video ad from the Ks SDK for an ElnoTo slot, then shows it and forwards
 * its events. load checks its inputs, turns the ElnoTo slot id into a Ks scene and asks the load
 * manager for ads. The result callback keeps the first ad in ksFsVideoAd and reports success,
 * sending its eCPM as the price when getBiddingType() is 1. receiveBidResult reads the same field
 * to report a lost bid, and showAd uses it to play, so a load must store an ad before either can
 * act on it.
 */
package com.meta.android.jerry.wrapper.elnoto.ksadapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.List;
import java.util.Map;

import aderror.AdError2;
import logging.Logger2;

/**
 * Adapts ElnoTo full-screen video slots to the Ks SDK. Each instance holds at most one loaded ad.
 */
public final class KsFullVideoAdapter extends GMCustomFullVideoAdapter {

    private static final String TAG = "ElnoTo_KsFullVideoAdapter";

    /**
     * Set only in the load result callback. It stays null until a load returns a non-empty list,
     * and each later successful load replaces it.
     */
    private KsFullScreenVideoAd ksFsVideoAd;

    private boolean isLoadSuccess;
    /** 竞价相关,竞价的广告应该通过此方法判断 */
    public boolean isClientBidding() {
        // True only when the base class reports bidding type 1. load and receiveBidResult both
        // branch on it.
        return getBiddingType() == 1;
    }

    private KsVideoPlayConfig getVideoPlayConfig(Activity activity) {

        KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
        // A null activity, or any orientation other than landscape, keeps the default builder
        // settings. Only a current landscape configuration turns on landscape playback.
        if (null != activity) {
            Configuration configuration = activity.getResources().getConfiguration();
            if (null != configuration && Configuration.ORIENTATION_LANDSCAPE == configuration.orientation) {
                builder.showLandscape(true);
            }
        }
        return builder.build();
    }

    @Override
    public void load(Context context, GMAdSlotFullVideo adSlot, final GMCustomServiceConfig serviceConfig) {
        Logger2.log(TAG, "load");
        // The slot argument is neither checked nor used in this method.
        if (context == null || serviceConfig == null ) {
            Logger2.log(TAG, "callLoadFail");
            callLoadFail(new GMCustomAdError(AdError2.INVALID_PARAMS.code, AdError2.INVALID_PARAMS.message));
            return;
        }

        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // The slot id must parse as a decimal long. Otherwise the load fails with INVALID_PARAMS and
        // no request is made.
        long posId;
        try {
            // Long.parseLong also throws NumberFormatException on a null id, so a missing id fails
            // with INVALID_PARAMS too. For example, "12345" gives 12345, while "abc" fails.
            posId = Long.parseLong(serviceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            Logger2.log(TAG, "callLoadFail");
            callLoadFail(new GMCustomAdError(AdError2.INVALID_PARAMS.code, AdError2.INVALID_PARAMS.message));
            return;
        }
        KsScene scene = new KsScene.Builder(posId).build();
        // The scene is built before this check, but no request is sent when there is no load
        // manager.
        if (loadManager == null) {
            callLoadFail(new GMCustomAdError(AdError2.NO_LOAD_MANAGER.code, AdError2.NO_LOAD_MANAGER.message));
            return;
        }
        loadManager.loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log(TAG, "onError", code, message);
                callLoadFail(new GMCustomAdError(code, message));
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                // Only logged. Load success or failure comes from onFullScreenVideoResult.
                Logger2.log(TAG, "onRewardVideoAdLoad");

            }

            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {
                Logger2.log(TAG, "onFullScreenVideoResult");
                // Null and empty lists both report NO_AD, so this callback always ends in a load
                // success or a load failure.
                if (list == null || list.isEmpty()) {
                    callLoadFail(new GMCustomAdError(AdError2.NO_AD.code, AdError2.NO_AD.message));
                    return;
                }

                // Only the first ad is kept, and any others in the list are dropped.
                ksFsVideoAd = list.get(0);
                isLoadSuccess = true;

                if (isClientBidding()) {
                    // The ad's eCPM is passed to ElnoTo as the bid price.
                    double price = ksFsVideoAd != null ? ksFsVideoAd.getECPM() : 0;
                    callLoadSuccess(price);
                    Logger2.log(TAG, "callLoadSuccess", price);
                } else {
                    callLoadSuccess();
                }
            }
        });
        Logger2.log(TAG, "load id", serviceConfig.getADNNetworkName(), serviceConfig.getADNNetworkSlotId());
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winPrice, loseReason, extra);

        Logger2.log(TAG, "receiveBidResult", win, winPrice, loseReason);
        // Unless the bidding type is 1, nothing is reported to the Ks SDK, although the base class
        // has already received the result.
        if (!isClientBidding()) {
            return;
        }
        // A win, or a loss before any ad was stored, sends nothing.
        if (!win && ksFsVideoAd != null) {
            // Report the lost bid to the network with the winning price
            winPrice = winPrice < 0 ? 0 : winPrice;
            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
            adExposureFailedReason.winEcpm = (int) winPrice;
            ksFsVideoAd.reportAdExposureFailed(2, adExposureFailedReason);
        }
    }



    @Override
    public void showAd(Activity activity) {
        Logger2.log(TAG, "showAd");
        // If the ad is not ready or no activity is given, ElnoTo gets a full-video error instead
        // of a show.
        if (isReady() && activity != null) {
            // The listener is set before showing, so start, click, skip and close events all reach
            // ElnoTo.
            ksFsVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    Logger2.log(TAG, "onAdClicked");
                    callFullVideoAdClick();
                }

                @Override
                public void onPageDismiss() {
                    Logger2.log(TAG, "onPageDismiss");
                    callFullVideoAdClosed();
                }

                @Override
                public void onSkippedVideo() {
                    Logger2.log(TAG, "onSkippedVideo");
                    callFullVideoSkippedVideo();
                }

                @Override
                public void onVideoPlayEnd() {
                    Logger2.log(TAG, "onVideoPlayEnd");
                    // The end of playback is reported as completion, separately from the skip
                    // event above.
                    callFullVideoComplete();
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    Logger2.log(TAG, "onVideoPlayError");
                    callFullVideoError();
                }

                @Override
                public void onVideoPlayStart() {
                    Logger2.log(TAG, "onVideoPlayStart");
                    // ElnoTo hears of the show when video playback starts.
                    callFullVideoAdShow();
                }
            });
            // The play config is built from the activity at show time, so its orientation follows
            // the screen when the ad is shown, not when it was loaded.
            ksFsVideoAd.showFullScreenVideoAd(activity, getVideoPlayConfig(activity));
            Logger2.log(TAG, "showAd start");
        } else {
            callFullVideoError();
        }
    }

}
