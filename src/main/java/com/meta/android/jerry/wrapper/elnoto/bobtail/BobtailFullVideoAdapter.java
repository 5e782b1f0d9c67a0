/*
 * Serves Bobtail full-screen video ads through the mediation SDK's custom full-video adapter. load
 * requests an ad for the configured slot, and its asynchronous listener stores the result in
 * mFullScreenVideoAd and reports success, with an eCPM when client bidding is on. receiveBidResult
 * later uses that stored ad to send a win or loss notice, and showAd needs it too, so load must
 * have succeeded before either does anything. showAd maps each Bobtail show event onto the
 * matching mediation callback.
 */
package com.meta.android.jerry.wrapper.elnoto.bobtail;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.meta.android.bobtail.BobtailApi;
import com.meta.android.bobtail.ads.api.ad.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;

import java.util.Map;

import aderror.AdError2;
import logging.Logger2;

public class BobtailFullVideoAdapter extends GMCustomFullVideoAdapter {

    private static final String TAG = "ElnoTo_BobtailFullVideoAdapter";

    /**
     * Set only by a successful load callback; read by receiveBidResult and showAd, which do
     * nothing or report an error while it is null.
     */
    private IFullScreenVideoAd mFullScreenVideoAd;

    /**
     * True only when the bidding type reported by the base adapter is 1; it decides whether load
     * reports an eCPM and whether bid results are forwarded.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotFullVideo gmAdSlotFullVideo, GMCustomServiceConfig gmCustomServiceConfig) {
        // Without a service config there is no slot id, so the load fails at once with
        // CONFIG_MISSING and no request is made.
        if (gmCustomServiceConfig == null) {
            callLoadFail(new GMCustomAdError(AdError2.CONFIG_MISSING.code, AdError2.CONFIG_MISSING.message));
            return;
        }

        AdRequestParam.Builder builder = new AdRequestParam.Builder();
        builder.setUnitId(gmCustomServiceConfig.getADNNetworkSlotId());

        Logger2.log(TAG, "load", gmCustomServiceConfig.getADNNetworkSlotId());

        BobtailApi.get().getRequestManager().loadFullScreenVideoAd(builder.build(), new IFullScreenVideoAd.FullScreenVideoListener() {

            @Override
            public void onError(int code, String msg) {
                Logger2.log(TAG, "onError", code, msg, isClientBidding());
                callLoadFail(new GMCustomAdError(code, msg));
            }

            @Override
            public void onAdLoaded(@NonNull IBaseAdInfo fullScreenVideoAd) {
                // The cast throws ClassCastException if the SDK hands back a different ad type.
                mFullScreenVideoAd = (IFullScreenVideoAd) fullScreenVideoAd;

                Logger2.log(TAG, "onAdLoaded", isClientBidding(), gmCustomServiceConfig.getADNNetworkSlotId());
                if (isClientBidding()) {
                    // The eCPM falls back to 0 when no ad is stored; in the non-bidding branch no
                    // price is passed.
                    double ecpm = 0;
                    if (mFullScreenVideoAd != null) {
                        ecpm = mFullScreenVideoAd.getBiddingECPM();
                    }
                    callLoadSuccess(ecpm);
                    Logger2.log(TAG, "callLoadSuccess", ecpm);
                } else {
                    callLoadSuccess();
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adnExtraRankInfo) {
        super.receiveBidResult(win, winnerPrice, loseReason, adnExtraRankInfo);
        Logger2.log(TAG, "receiveBidResult", win, winnerPrice, loseReason);
        if (isClientBidding()) {
            if (mFullScreenVideoAd != null) {
                // A win reports the ad's own bidding eCPM, not winnerPrice; a loss truncates
                // winnerPrice to int, so 12.9 is sent as 12, together with the fixed 1 and two
                // empty strings.
                if (win) {
                    mFullScreenVideoAd.sendWinNotification(mFullScreenVideoAd.getBiddingECPM());
                } else {
                    mFullScreenVideoAd.sendLossNotification((int) winnerPrice, 1,
                            "", "");
                }
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        Logger2.log(TAG, "showAd", mFullScreenVideoAd);
        if (mFullScreenVideoAd == null) {
            callFullVideoError();
            return;
        }

        // The listener is attached before showAd, so that events raised by the show reach ElnoTo.
        mFullScreenVideoAd.setInteractionListener(new IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener() {
            @Override
            public void onAdShow() {
                Logger2.log(TAG, "onAdShow");
                callFullVideoAdShow();
            }

            @Override
            public void onAdClicked() {
                Logger2.log(TAG, "onAdClicked");
                callFullVideoAdClick();
            }

            @Override
            public void onAdComplete() {
                Logger2.log(TAG, "onAdComplete");
                callFullVideoComplete();
            }

            @Override
            public void onAdClose() {
                Logger2.log(TAG, "onAdClose");
                callFullVideoAdClosed();
            }

            @Override
            public void onAdShowError(int code, String error) {
                // The error code and message are dropped; the mediation SDK gets a bare video
                // error.
                Logger2.log(TAG, "onAdShowError");
                callFullVideoError();
            }

            // Only logged; the mediation SDK hears about a skip from onClickSkip.
            @Override
            public void onShowSkip() {
                Logger2.log(TAG, "onShowSkip");
            }

            @Override
            public void onClickSkip() {
                Logger2.log(TAG, "onClickSkip");
                callFullVideoSkippedVideo();
            }
        });
        // The play parameters are the builder's defaults.
        AdVideoPlayParam.Builder builder = new AdVideoPlayParam.Builder();
        mFullScreenVideoAd.showAd(activity, builder.build());
    }
}
