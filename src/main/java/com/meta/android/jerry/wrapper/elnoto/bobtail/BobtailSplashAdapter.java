/*
 * Plugs a Bobtail splash ad into ElnoTo's custom splash adapter. load asks BobtailApi's request
 * manager for a splash ad by the configured slot id and keeps the loaded ad in mSplashAd.
 * isReadyStatus, receiveBidResult and showAd all read that field, so until a load succeeds they
 * can only report not ready, do nothing, or dismiss. showAd takes the activity from the shared
 * ActivityRef holder and installs a listener that maps Bobtail events onto ElnoTo callbacks. It
 * then builds the splash view on the main thread and adds it to the given container. In client
 * bidding the ad's own eCPM goes with the load result, and win or loss is sent back to Bobtail.
 */
package com.meta.android.jerry.wrapper.elnoto.bobtail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.meta.android.bobtail.BobtailApi;
import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;

import java.lang.ref.WeakReference;
import java.util.Map;

import elnoto.adapter.ActivityRef;

import aderror.AdError2;

import util.MainThreadPoster;

import logging.Logger2;

/**
 * Relays a Bobtail splash ad into ElnoTo's custom splash adapter: load result, bid result and
 * show/click/skip/dismiss events. mSplashAd stays null until a load succeeds.
 */
public class BobtailSplashAdapter extends GMCustomSplashAdapter {

    private final String TAG = "ElnoTo_BobtailSplashAdapter";

    private ISplashAd mSplashAd;

    public BobtailSplashAdapter() {
    }

    /**
     * Read on every call, not cached; it picks the callLoadSuccess overload on load and decides
     * whether receiveBidResult forwards anything to Bobtail.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // The null check short-circuits, so before a successful load isAdReady is never called and
        // the status is always not ready.
        if (mSplashAd != null && mSplashAd.isAdReady())
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, GMAdSlotSplash gmAdSlotSplash, final GMCustomServiceConfig gmCustomServiceConfig) {
        // A null config is reported as the shared parameter error and no request is made; context
        // and the slot object are neither checked nor used.
        if (gmCustomServiceConfig == null) {
            callLoadFail(new GMCustomAdError(AdError2.paramError.code, AdError2.paramError.message));
            return;
        }
        AdRequestParam.Builder builder = new AdRequestParam.Builder();
        // The slot id from ElnoTo's config is the only request setting; each listener callback
        // logs the same id.
        builder.setUnitId(gmCustomServiceConfig.getADNNetworkSlotId());
        BobtailApi.get().getRequestManager().loadSplashAd(builder.build(), new ISplashAd.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log(TAG, "onError", code, message, gmCustomServiceConfig.getADNNetworkSlotId());
                // Bobtail's own code and message pass unchanged into the GMCustomAdError.
                callLoadFail(new GMCustomAdError(code, message));
            }

            @Override
            public void onTimeout() {
                Logger2.log(TAG, "onTimeout", gmCustomServiceConfig.getADNNetworkSlotId());
                // A timeout carries no Bobtail code, so the shared AdError2 timeout code and
                // message are used.
                callLoadFail(new GMCustomAdError(AdError2.timeoutError.code, AdError2.timeoutError.message));
            }

            @Override
            public void onAdLoaded(@NonNull IBaseAdInfo ad) {
                // Stored before the success call, so isReadyStatus, receiveBidResult and showAd
                // can already see the ad when ElnoTo reacts.
                mSplashAd = (ISplashAd) ad;
                Logger2.log(TAG, "onAdLoaded", isClientBidding(), gmCustomServiceConfig.getADNNetworkSlotId());
                if (isClientBidding()) {
                    // Defaults to 0, so a null mSplashAd reports a zero price instead of throwing.
                    double ecpm = 0;
                    if (mSplashAd != null) {
                        ecpm = mSplashAd.getBiddingECPM();
                    }
                    callLoadSuccess(ecpm);
                    Logger2.log(TAG, "callLoadSuccess", ecpm);
                } else {
                    // Outside client bidding the overload without a price is used.
                    callLoadSuccess();
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> expand) {
        // The superclass call runs in every bidding mode; Bobtail is notified only in client
        // bidding and only once an ad has loaded.
        super.receiveBidResult(isWin, winnerPrice, loseReason, expand);
        Logger2.log(TAG, "receiveBidResult", isWin, winnerPrice, loseReason);
        if (!isClientBidding()) return;
        if (mSplashAd != null) {
            if (isWin) {
                // A win reports the ad's own bidding eCPM, not winnerPrice.
                mSplashAd.sendWinNotification(mSplashAd.getBiddingECPM());
            } else {
                // A loss reports winnerPrice truncated to int, so 18.9 is sent as 18; both strings
                // are sent empty.
                mSplashAd.sendLossNotification((int) winnerPrice, 1, "", "");
            }
        }
    }

    @Override
    public void showAd(final ViewGroup bottomView) {
        // The activity comes from the shared ActivityRef holder, not from the container; a cleared
        // weak reference gives null here.
        WeakReference<Activity> ref = ActivityRef.ActivityRefHolder.instance.activityRef;
        Activity currentActivity = null;
        if (ref != null) {
            currentActivity = ref.get();
        }
        Logger2.log(TAG, "showAd", mSplashAd, currentActivity);
        // With no ad or no live activity, the splash is reported as dismissed so ElnoTo moves on
        // instead of waiting for a show.
        if (mSplashAd == null || currentActivity == null || currentActivity.isFinishing()) {
            callSplashAdDismiss();
            return;
        }

        // Set before the view is built and attached, so events raised once it is on screen reach
        // ElnoTo.
        mSplashAd.setInteractionListener(new IAdInteractionListener.ISplashAdInteractionListener() {
            // Click and skip have their own ElnoTo callbacks; close, show error and time-over all
            // map to dismiss.
            @Override
            public void onAdClicked() {
                Logger2.log(TAG, "onAdClicked");
                callSplashAdClicked();
            }

            @Override
            public void onAdClose() {
                Logger2.log(TAG, "onAdClose");
                callSplashAdDismiss();
            }

            @Override
            public void onAdShow() {
                Logger2.log(TAG, "onAdShow");
                callSplashAdShow();
            }

            @Override
            public void onAdShowError(int code, String message) {
                Logger2.log(TAG, "onAdShowError", code, message);
                callSplashAdDismiss();
            }

            @Override
            public void onAdSkip() {
                Logger2.log(TAG, "onAdSkip");
                callSplashAdSkip();
            }

            @Override
            public void onAdTimeOver() {
                Logger2.log(TAG, "onAdTimeOver");
                callSplashAdDismiss();
            }
        });
        // Copied into a final local so the anonymous Runnable can capture it.
        final Activity activity = currentActivity;
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                // mSplashAd is read when the Runnable runs, not when it is posted.
                View splashView = mSplashAd.getSplashView(activity);
                // A failed show gives no view; onAdShowError has then dismissed the splash.
                if (splashView != null) {
                    bottomView.addView(splashView);
                }
                Logger2.log(TAG, "showAd start");
            }
        });
    }
}
