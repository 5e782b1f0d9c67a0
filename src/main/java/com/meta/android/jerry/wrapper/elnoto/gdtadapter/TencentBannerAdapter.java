/*
 * Adapts a Tencent UnifiedBannerView to ElnoTo's custom banner contract. load needs an Activity
 * context and a config. It builds a view for the configured slot, with a listener that maps click,
 * close, exposure, leave-app, receive and no-ad events to ElnoTo callbacks, and then starts
 * loadAD. The view is kept in bannerView. getAdView hands it to ElnoTo, receiveBidResult sends win
 * or loss notices through it, and onDestroy releases it. In client bidding the view's eCPM goes
 * with the load result.
 */
package com.meta.android.jerry.wrapper.elnoto.gdtadapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.banner.GMCustomBannerAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import aderror.AdError2;

import util.MainThreadPoster;

import logging.Logger2;

/**
 * Wraps a UnifiedBannerView for ElnoTo. getAdView returns null until a load has built the view.
 */
public final class  TencentBannerAdapter extends GMCustomBannerAdapter {

    private final static String TAG = "ElnoTo_TencentBannerAdapter";

    /**
     * Null until the first valid load; replaced on each load, and destroyed on the next load or in
     * onDestroy.
     */
    private UnifiedBannerView bannerView;

    @Override
    public View getAdView() {
        return bannerView;
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotBanner gmAdSlotBanner, GMCustomServiceConfig gmCustomServiceConfig) {

        // A null or non-Activity context fails exactly like a null config, because
        // UnifiedBannerView is built from an Activity.
        if (context instanceof Activity && gmCustomServiceConfig != null) {
            // Destroying the previous view first keeps a repeated load from leaving an earlier
            // view alive once the field is overwritten.
            if (bannerView != null) {
                bannerView.destroy();
            }
            bannerView = new UnifiedBannerView((Activity) context, gmCustomServiceConfig.getADNNetworkSlotId(), new UnifiedBannerADListener() {
                @Override
                public void onADClicked() {
                    Logger2.log(TAG, "onAdClicked");
                    callBannerAdClicked();
                }

                @Override
                public void onADClosed() {
                    Logger2.log(TAG, "onADClosed");
                    callBannerAdClosed();
                }

                @Override
                public void onADExposure() {
                    Logger2.log(TAG, "onADExposure");
                    callBannerAdShow();
                }

                @Override
                public void onADLeftApplication() {
                    Logger2.log(TAG, "onADLeftApplication");
                    callBannerAdLeftApplication();
                }

                @Override
                public void onADReceive() {
                    Logger2.log(TAG, "onADReceive", isClientBidding());
                    // In client bidding the view's current getECPM value goes with the success
                    // call, falling back to 0 if bannerView is null; otherwise the overload
                    // without a price is used.
                    if (isClientBidding()) {
                        double ecpm = 0;
                        if (bannerView != null) {
                            ecpm = bannerView.getECPM();
                        }
                        callLoadSuccess(ecpm);
                        Logger2.log(TAG, "callLoadSuccess", ecpm);
                    } else {
                        callLoadSuccess();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    Logger2.log(TAG, "onNoAD", adError.getErrorCode(), adError.getErrorMsg());
                    // Tencent's error code and message pass straight into the GMCustomAdError.
                    callLoadFail(new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg()));
                }
            });
            // The listener and view exist before either path starts. In client bidding loadAD is
            // handed to MainThreadPoster.post; otherwise it runs on the calling thread.
            if (isClientBidding()) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        bannerView.loadAD();
                    }
                });
            } else {
                bannerView.loadAD();
            }
            // This line runs after loadAD has been started or posted, so in client bidding it can
            // be logged before loadAD actually runs.
            Logger2.log(TAG, "load id", gmCustomServiceConfig.getADNNetworkName(), gmCustomServiceConfig.getADNNetworkSlotId());
        } else {
            callLoadFail(new GMCustomAdError(AdError2.paramError.code, AdError2.paramError.message));
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> expand) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, expand);
        Logger2.log(TAG, "receiveBidResult", isWin, winnerPrice, loseReason);
        // After the superclass call, nothing is sent to Tencent outside client bidding or before a
        // view exists.
        if (!isClientBidding()) return;
        if (bannerView != null) {
            if (isWin) {
                // Both notices pass winnerPrice truncated to int, so 42.7 is sent as 42.
                bannerView.sendWinNotification((int) winnerPrice);
            } else {
                bannerView.sendLossNotification((int) winnerPrice, 1, "WinAdnID");
            }
        }
    }

    @Override
    public void onDestroy() {
        // The superclass cleanup runs before the view is destroyed.
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
