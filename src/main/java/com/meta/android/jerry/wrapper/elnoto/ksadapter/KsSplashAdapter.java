/*
 * Wraps a KsAdSDK splash ad for a GMCustomSplashAdapter host. load checks its inputs, asks the SDK
 * load manager for one splash ad and answers the host through callLoadSuccess or callLoadFail.
 * showAd turns the stored ad into a view and places it in the host container. The SDK's
 * interaction callbacks are forwarded to the host as click, show, skip and dismiss events. The
 * context saved in load is needed again by showAd, so load must succeed before showing.
 */
package com.meta.android.jerry.wrapper.elnoto.ksadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.lang.ref.WeakReference;
import java.util.Map;

import aderror.AdError2;

import util.MainThreadPoster;

import logging.Logger2;

/**
 * Adapts a KsSplashScreenAd to the ElnoTo custom splash adapter. The ad is kept in a field after
 * load so that showAd and receiveBidResult can use it later.
 */
public final class KsSplashAdapter extends GMCustomSplashAdapter {
    private static final String TAG = "ElnoTo_KsSplashAdapter";

    private KsSplashScreenAd ksSplashAd;
    /**
     * Set to true once a non-null ad arrives; nothing in this class resets it.
     */
    private boolean isLoadSuccess;
    /**
     * Held weakly, so the Context can still be collected; showAd does nothing if get() returns
     * null by then.
     */
    private WeakReference<Context> contextWeakReference;

    /**
     * True when the host's bidding type equals 1. In that case a load success carries the ad's
     * eCPM, and a lost bid is reported back to the ad.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, GMAdSlotSplash adSlotSplash, GMCustomServiceConfig serviceConfig) {
        Logger2.log(TAG, "load");
        // A null context or config fails at once with INVALID_PARAMS, before any SDK call.
        if (context == null || serviceConfig == null) {
            Logger2.log(TAG, "callLoadFail");
            callLoadFail(new GMCustomAdError(AdError2.INVALID_PARAMS.code, AdError2.INVALID_PARAMS.message));
            return;
        }
        contextWeakReference = new WeakReference<>(context);
        final KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        // The slot id must be a decimal long. Otherwise the load fails with INVALID_PARAMS and no
        // request is made.
        long ksSlotId;
        try {
            ksSlotId = Long.parseLong(serviceConfig.getADNNetworkSlotId());
        } catch (NumberFormatException e) {
            Logger2.log(TAG, "callLoadFail");
            callLoadFail(new GMCustomAdError(AdError2.INVALID_PARAMS.code, AdError2.INVALID_PARAMS.message));
            return;
        }
        KsScene scene = new KsScene.Builder(ksSlotId).build();
        // The load manager is checked only after the slot id is parsed, so a bad slot id is
        // reported as INVALID_PARAMS even when no manager exists.
        if (ksLoadManager == null) {
            callLoadFail(new GMCustomAdError(AdError2.NO_LOAD_MANAGER.code, AdError2.NO_LOAD_MANAGER.message));
            return;
        }
        ksLoadManager.loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                Logger2.log(TAG, "onError", errorCode, msg);
                // The SDK's own error code and message reach the host unchanged.
                callLoadFail(new GMCustomAdError(errorCode, msg));
            }

            @Override
            public void onRequestResult(int adNumber) {
                Logger2.log(TAG, "onRequestResult", adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                Logger2.log(TAG, "onRewardVideoAdLoad");
                if (ksSplashScreenAd != null) {
                    // The ad is stored before callLoadSuccess, so a showAd or receiveBidResult
                    // made from inside the success callback already finds it.
                    ksSplashAd = ksSplashScreenAd;
                    isLoadSuccess = true;
                    if (isClientBidding()) {
                        // Under client bidding the success reports the ad's eCPM as its price;
                        // otherwise success is reported without a price.
                        double ecpm = ksSplashScreenAd.getECPM();
                        callLoadSuccess(ecpm);
                        Logger2.log(TAG, "callLoadSuccess", ecpm);
                    } else {
                        callLoadSuccess();
                    }
                } else {
                    // A success callback with a null ad is turned into an EMPTY_AD failure.
                    callLoadFail(new GMCustomAdError(AdError2.EMPTY_AD.code, AdError2.EMPTY_AD.message));
                }
            }
        });
        Logger2.log(TAG, "load id", serviceConfig.getADNNetworkName(), serviceConfig.getADNNetworkSlotId());
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> adm) {
        super.receiveBidResult(win, winnerPrice, loseReason, adm);
        Logger2.log(TAG, "receiveBidResult", win, winnerPrice, loseReason);

        //客户端竞价并且失败，才调用竞败上报
        if (isClientBidding() && !win && ksSplashAd != null) {
            // A negative winner price is clamped to 0, and the cast then truncates it: 12.9
            // becomes 12 and -1.0 becomes 0.
            double price = winnerPrice >= 0 ? winnerPrice : 0;
            AdExposureFailedReason failedReason = new AdExposureFailedReason();
            failedReason.winEcpm = (int) price;
            ksSplashAd.reportAdExposureFailed(2, failedReason);
        }
    }

    @Override
    public void showAd(final ViewGroup container) {
        Logger2.log(TAG, "showAd");
        // With no loaded ad, no container or a cleared context, showAd returns without any host
        // callback, so the host gets no show or dismiss event.
        if (ksSplashAd == null || container == null || contextWeakReference == null || contextWeakReference.get() == null) {
            Logger2.log(TAG, "showAd error");
            return;
        }
        KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger2.log(TAG, "onAdClicked");
                callSplashAdClicked();
            }

            @Override
            public void onAdShowEnd() {
                Logger2.log(TAG, "onAdShowEnd");
                callSplashAdDismiss();
            }

            // A show error is reported to the host as a dismiss.
            @Override
            public void onAdShowError(int i, String s) {
                Logger2.log(TAG, "onAdShowError", i, s);
                callSplashAdDismiss();
            }

            @Override
            public void onAdShowStart() {
                Logger2.log(TAG, "onAdShowStart");
                callSplashAdShow();
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                Logger2.log(TAG, "onDownloadTipsDialogCancel");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                Logger2.log(TAG, "onDownloadTipsDialogDismiss");
            }

            @Override
            public void onDownloadTipsDialogShow() {
                Logger2.log(TAG, "onDownloadTipsDialogShow");
            }

            @Override
            public void onSkippedAd() {
                Logger2.log(TAG, "onSkippedAd");
                //点击跳过广告
                callSplashAdSkip();
            }
        };

        // The view is built on the calling thread; only the container changes are posted to the
        // main thread.
        final View view = ksSplashAd.getView(contextWeakReference.get(), interactionListener);
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                // Clearing the container first leaves the splash view as its only child.
                container.removeAllViews();
                container.addView(view);
                Logger2.log(TAG, "showAd start");
            }
        });
    }
}
