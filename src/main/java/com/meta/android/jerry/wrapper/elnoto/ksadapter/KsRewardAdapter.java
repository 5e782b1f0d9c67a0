/*
 * Loads one rewarded video ad from the Ks SDK for an ElnoTo slot, shows it, and turns its events,
 * including the reward, into ElnoTo callbacks. load checks its inputs, parses the slot id into a
 * Ks scene and asks the load manager for ads. onRewardVideoResult keeps the first ad in
 * ksRewardVideoAd and reports success, sending its eCPM as the price when getBiddingType() is 1.
 * receiveBidResult and showAd act on that field, so a load must store an ad before either does
 * anything with it.
 */
package com.meta.android.jerry.wrapper.elnoto.ksadapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.List;
import java.util.Map;

import aderror.AdError2;
import logging.Logger2;

/**
 * Adapts ElnoTo rewarded video slots to the Ks SDK. Each instance holds at most one loaded ad.
 */
public final class KsRewardAdapter extends GMCustomRewardAdapter {

    private static final String TAG = "ElnoTo_KsRewardAdapter";

    /**
     * Null until a result callback brings a non-empty list. Each later successful load replaces
     * it.
     */
    private KsRewardVideoAd ksRewardVideoAd;

    private boolean isLoadSuccess;
    /** 竞价相关,竞价的广告应该通过此方法判断 */
    public boolean isClientBidding() {
        // True only for bidding type 1 from the base class. load and receiveBidResult both branch
        // on it.
        return getBiddingType() == 1;
    }

    private KsVideoPlayConfig getVideoPlayConfig(Activity activity) {

        KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
        // A null activity or a non-landscape orientation keeps the default config. Only a current
        // landscape configuration turns on landscape playback.
        if (null != activity) {
            Configuration configuration = activity.getResources().getConfiguration();
            if (null != configuration && Configuration.ORIENTATION_LANDSCAPE == configuration.orientation) {
                builder.showLandscape(true);
            }
        }
        return builder.build();
    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo adSlot, final GMCustomServiceConfig serviceConfig) {
        Logger2.log(TAG, "load");
        // The slot argument is neither checked nor used here.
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
            // Long.parseLong throws NumberFormatException for a null id as well, so a missing id
            // fails with INVALID_PARAMS. For example, "12345" becomes 12345, while "abc" fails.
            posId = Long.parseLong(serviceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            Logger2.log(TAG, "callLoadFail");
            callLoadFail(new GMCustomAdError(AdError2.INVALID_PARAMS.code, AdError2.INVALID_PARAMS.message));
            return;
        }
        KsScene scene = new KsScene.Builder(posId).build();
        // The scene is built first, but with no load manager the load fails with NO_LOAD_MANAGER
        // and nothing is requested.
        if (loadManager == null) {
            callLoadFail(new GMCustomAdError(AdError2.NO_LOAD_MANAGER.code, AdError2.NO_LOAD_MANAGER.message));
            return;
        }
        loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log(TAG, "onError", code, message);
                callLoadFail(new GMCustomAdError(code, message));
            }

            // Only signals the video cache to ElnoTo. Load success or failure comes from
            // onRewardVideoResult.
            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                Logger2.log(TAG, "onRewardVideoAdLoad");
                callAdVideoCache();
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                Logger2.log(TAG, "onRequestResult");
                // Null and empty lists both report NO_AD, so this callback always ends in a load
                // success or a load failure.
                if (list == null || list.isEmpty()) {
                    callLoadFail(new GMCustomAdError(AdError2.NO_AD.code, AdError2.NO_AD.message));
                    return;
                }

                // Only the first ad is kept, and any others in the list are dropped.
                ksRewardVideoAd = list.get(0);
                isLoadSuccess = true;

                if (isClientBidding()) {
                    // The ad's eCPM is passed to ElnoTo as the bid price.
                    double price = ksRewardVideoAd != null ? ksRewardVideoAd.getECPM() : 0;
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

        // The logged win price is cast to int, so 12.8 is logged as 12. The value used below is
        // still the uncast double.
        Logger2.log(TAG, "receiveBidResult", win, (int) winPrice, loseReason);
        // For any bidding type other than 1, only the base class sees the result.
        if (!isClientBidding()) {
            return;
        }
        // A win, or a loss with no stored ad, sends nothing.
        if (!win && ksRewardVideoAd != null) {
            // Report the lost bid to the network with the winning price
            winPrice = winPrice < 0 ? 0 : winPrice;
            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
            adExposureFailedReason.winEcpm = (int) winPrice;
            ksRewardVideoAd.reportAdExposureFailed(2, adExposureFailedReason);
        }
    }

    @Override
    public void showAd(Activity activity) {
        Logger2.log(TAG, "showAd");
        // If the ad is not ready or there is no activity, ElnoTo gets a reward video error
        // instead.
        if (isReady() && activity != null) {
            // The listener is set before showing, so reward, click, start and close events all
            // reach ElnoTo.
            ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Logger2.log(TAG, "onAdClicked");
                    callRewardClick();
                }

                @Override
                public void onExtraRewardVerify(int extraRewardType) {
                    // Only logged. Extra rewards do not reach ElnoTo.
                    Logger2.log(TAG, "onExtraRewardVerify");
                }

                @Override
                public void onPageDismiss() {
                    Logger2.log(TAG, "onPageDismiss");
                    callRewardedAdClosed();
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    // Step verification is only logged. ElnoTo hears of a reward only through
                    // onRewardVerify.
                    Logger2.log(TAG, "onRewardStepVerify");
                }

                @Override
                public void onRewardVerify() {
                    Logger2.log(TAG, "onRewardVerify");

                    // Each verify sends the same fixed reward item, and nothing from the Ks SDK
                    // event is passed on.
                    callRewardVerify(new RewardItem() {
                        @Override
                        public String getRewardName() {
                            return "\u91d1\u5e01";
                        }

                        @Override
                        public float getAmount() {
                            // The amount is always 1.0 and rewardVerify always returns true, so
                            // each verify reports one granted unit.
                            return 1.0F;
                        }

                        @Override
                        public boolean rewardVerify() {
                            return true;
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            // No custom data is attached to the reward.
                            return null;
                        }
                    });

                }

                @Override
                public void onVideoPlayEnd() {
                    Logger2.log(TAG, "onVideoPlayEnd");
                    callRewardVideoComplete();
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    Logger2.log(TAG, "onVideoPlayError");
                    callRewardVideoError();
                }

                @Override
                public void onVideoPlayStart() {
                    Logger2.log(TAG, "onVideoPlayStart");
                    // ElnoTo hears of the show when video playback starts.
                    callRewardedAdShow();
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    // Skip-to-end is only logged, so ElnoTo gets no skip or completion callback
                    // from it.
                    Logger2.log(TAG, "onVideoSkipToEnd");
                }
            });
            // The config is built from the activity at show time, so its orientation follows the
            // screen when the ad is shown, not when it was loaded.
            ksRewardVideoAd.showRewardVideoAd(activity, getVideoPlayConfig(activity));
            Logger2.log(TAG, "showAd start");
        } else {
            callRewardVideoError();
        }
    }
}
