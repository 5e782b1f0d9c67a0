/*
 * Serves Bobtail rewarded video ads through the mediation SDK's custom reward adapter, following
 * the same load, bid and show path as the full-screen adapter. The asynchronous load callback
 * stores the ad in mRewardVideoAd, which receiveBidResult and showAd both read, so load must
 * succeed before a show can play. In addition, showAd turns Bobtail's reward event into a reward
 * verification for the mediation SDK with a fixed reward item.
 */
package com.meta.android.jerry.wrapper.elnoto.bobtail;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.meta.android.bobtail.BobtailApi;
import com.meta.android.bobtail.ads.api.ad.IRewardVideoAd;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;

import java.util.Map;

import aderror.AdError2;
import logging.Logger2;

public class BobtailRewardAdapter extends GMCustomRewardAdapter {

    private static final String TAG = "ElnoTo_BobtailRewardAdapter";

    /**
     * Null until a load succeeds; showAd reports a reward video error and receiveBidResult sends
     * nothing while it is null.
     */
    private IRewardVideoAd mRewardVideoAd;

    /**
     * Client bidding is on only when the bidding type is 1; it controls whether an eCPM is passed
     * to callLoadSuccess and whether win or loss notices are sent.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo gmAdSlotReward, GMCustomServiceConfig gmCustomServiceConfig) {

        // A missing service config fails the load with CONFIG_MISSING before any Bobtail request
        // is built.
        if (gmCustomServiceConfig == null) {
            callLoadFail(new GMCustomAdError(AdError2.CONFIG_MISSING.code, AdError2.CONFIG_MISSING.message));
            return;
        }


        AdRequestParam.Builder builder = new AdRequestParam.Builder();
        builder.setUnitId(gmCustomServiceConfig.getADNNetworkSlotId());

        Logger2.log(TAG, "load", gmCustomServiceConfig.getADNNetworkSlotId());

        BobtailApi.get().getRequestManager().loadRewardVideoAd(builder.build(), new IRewardVideoAd.RewardVideoListener() {

            @Override
            public void onError(int code, String msg) {
                Logger2.log(TAG, "onError", gmCustomServiceConfig.getADNNetworkSlotId(),
                        code, msg, isClientBidding());
                callLoadFail(new GMCustomAdError(code, msg));
            }

            @Override
            public void onAdLoaded(@NonNull IBaseAdInfo rewardVideoAd) {
                // The loaded info is cast to IRewardVideoAd, which throws ClassCastException for
                // any other ad type.
                mRewardVideoAd = (IRewardVideoAd) rewardVideoAd;
                Logger2.log(TAG, "onAdLoaded，isClientBidding", isClientBidding());
                if (isClientBidding()) {
                    // With client bidding the ad's bidding eCPM is reported as the price, or 0 if
                    // no ad is stored; otherwise success carries no price.
                    double ecpm = 0;
                    if (mRewardVideoAd != null) {
                        ecpm = mRewardVideoAd.getBiddingECPM();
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
            if (mRewardVideoAd != null) {
                // On a win the ad's own eCPM is sent back; on a loss winnerPrice is truncated, so
                // 8.7 becomes 8, and passed with the constant 1 and two empty strings.
                if (win) {
                    mRewardVideoAd.sendWinNotification(mRewardVideoAd.getBiddingECPM());
                } else {
                    mRewardVideoAd.sendLossNotification((int) winnerPrice, 1,
                            "", "");
                }
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        Logger2.log(TAG, "showAd", mRewardVideoAd);
        if (mRewardVideoAd == null) {
            callRewardVideoError();
            return;
        }
        // The listener is set before showAd so that show, click, completion, close, error and
        // reward events raised by the show reach the mediation SDK.
        mRewardVideoAd.setInteractionListener(new IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener() {
            @Override
            public void onAdShow() {
                Logger2.log(TAG, "onAdShow");
                callRewardedAdShow();
            }

            @Override
            public void onAdClicked() {
                Logger2.log(TAG, "onAdClicked");
                callRewardClick();
            }

            @Override
            public void onAdComplete() {
                Logger2.log(TAG, "onAdComplete");
                callRewardVideoComplete();
            }

            @Override
            public void onAdClose() {
                Logger2.log(TAG, "onAdClose");
                callRewardedAdClosed();
            }

            @Override
            public void onAdShowError(int code, String error) {
                Logger2.log(TAG, "onAdShowError", code, error);
                callRewardVideoError();
            }

            @Override
            public void onVideoReward() {
                Logger2.log(TAG, "onVideoReward");
                // Each reward event is reported as verified, with amount 1, a fixed reward name
                // and no custom data, since onVideoReward carries no details of its own.
                callRewardVerify(new RewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }

                    @Override
                    public float getAmount() {
                        return 1;
                    }

                    @Override
                    public String getRewardName() {
                        return "金币";
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }
                });
            }
        });
        // Default play parameters are used.
        AdVideoPlayParam.Builder builder = new AdVideoPlayParam.Builder();
        mRewardVideoAd.showAd(activity, builder.build());
    }
}
