/*
 * Connects a mediation splash slot to a network SplashAD. load builds the ad with a listener that
 * turns network callbacks into call* reports and calls fetchAdOnly, which fetches the ad without
 * displaying it. showAd later displays it into the given ViewGroup. There are two readiness
 * checks: isReady combines the isLoadSuccess flag with the ad's existence and gates showAd, while
 * isReadyStatus asks the network ad whether it is valid. Under client bidding, the fetch and the
 * show are posted to the main thread, load success carries the eCPM, and receiveBidResult sends
 * the outcome to the same ad.
 */
package com.meta.android.jerry.wrapper.elnoto.gdtadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.splash.GMCustomSplashAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import java.util.Map;

import aderror.AdError2;
import util.MainThreadPoster;

import logging.Logger2;

/**
 * 优量汇的开屏广告
 */
public class TencentSplashAdapter extends GMCustomSplashAdapter{
    private static final String TAG = "ElnoTo_TencentSplashAdapter";
    private SplashAD splashAD;
    /**
     * Set true by onADLoaded and false by onNoAD; it is read only through isReady.
     */
    private boolean isLoadSuccess;

    private void showAdInMainThread(final ViewGroup viewGroup) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                splashAD.showAd(viewGroup);
            }
        });
    }

    public boolean isClientBidding() {
        // 1 is the client-side bidding type
        return getBiddingType() == 1;
    }


    /**
     * Returns true only after onADLoaded has run for an ad that is still held in the field.
     */
    public boolean isReady() {
        return this.isLoadSuccess && this.splashAD != null;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // This can differ from isReady: the network may treat a loaded ad as no longer valid,
        // which makes this report not ready while isReady still returns true.
        if (null != splashAD && splashAD.isValid()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, GMAdSlotSplash gmAdSlotSplash, GMCustomServiceConfig gmCustomServiceConfig) {

        Logger2.log(TAG, "load");
        // Any Context is accepted here, unlike the interstitial adapter's Activity check. The slot
        // argument is not checked, and invalid input is reported synchronously as
        // LOAD_PARAM_ERROR.
        if (context != null && gmCustomServiceConfig != null) {
            splashAD = new SplashAD(context, gmCustomServiceConfig.getADNNetworkSlotId(),
                    new SplashADListener() {
                        @Override
                        public void onADDismissed() {
                            Logger2.log(TAG, "onADDismissed");
                            // Dismissal is reported here; onADPresent below only logs, and show is
                            // reported at exposure.
                            callSplashAdDismiss();
                        }

                        @Override
                        public void onNoAD(com.qq.e.comm.util.AdError adError) {
                            Logger2.log(TAG, "onNoAD", adError.getErrorCode(), adError.getErrorMsg());
                            isLoadSuccess = false;
                            GMCustomAdError gmCustomAdError = new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg());
                            callLoadFail(gmCustomAdError);
                        }

                        @Override
                        public void onADPresent() {
                            Logger2.log(TAG, "onADPresent");
                        }

                        @Override
                        public void onADClicked() {
                            Logger2.log(TAG, "onADClicked");
                            callSplashAdClicked();
                        }

                        @Override
                        public void onADTick(long l) {
                            // The tick value is not used or forwarded, and neither is the long
                            // passed to onADLoaded.
                            Logger2.log(TAG, "onADTick");
                        }

                        @Override
                        public void onADExposure() {
                            Logger2.log(TAG, "onADExposure");
                            callSplashAdShow();
                        }

                        @Override
                        public void onADLoaded(long l) {
                            Logger2.log(TAG, "onADLoaded", isClientBidding());
                            // The flag is set before success is reported, so isReady is already
                            // true when mediation reacts by calling showAd.
                            isLoadSuccess = true;
                            if (isClientBidding()) {
                                // eCPM stays 0 if the field is null; client bidding passes the
                                // price to callLoadSuccess(double).
                                double ecpm = 0;
                                if (splashAD != null) {
                                    ecpm = splashAD.getECPM();
                                }
                                callLoadSuccess(ecpm);
                                Logger2.log(TAG, "callLoadSuccess", ecpm);
                            } else {
                                callLoadSuccess();
                            }
                        }
                    });


            // fetchAdOnly only fetches; nothing appears on screen until showAd passes a ViewGroup
            // to the ad.
            if (isClientBidding()) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        splashAD.fetchAdOnly();
                    }
                });
            } else {
                splashAD.fetchAdOnly();
            }
            Logger2.log(TAG, "load id", gmCustomServiceConfig.getADNNetworkName(), gmCustomServiceConfig.getADNNetworkSlotId());
        } else {
            AdError2 gmErrorTypeAd = AdError2.LOAD_PARAM_ERROR;
            GMCustomAdError gmCustomAdError = new GMCustomAdError(gmErrorTypeAd.code, gmErrorTypeAd.message);
            callLoadFail(gmCustomAdError);
        }

    }



    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason,Map<String, Object> extra) {
        super.receiveBidResult(win,winnerPrice,loseReason,extra);
        Logger2.log(TAG, "receiveBidResult", win, winnerPrice, loseReason);

        // For other bidding types, or before any ad exists, the result is only logged after the
        // base handling.
        if (isClientBidding() && splashAD != null) {//假如bidding
            if (win) {
                //上报胜利通知
                splashAD.sendWinNotification((int)winnerPrice);
            } else {
                Logger2.log(TAG,"receiveBidResult sendLossNotification",(int) winnerPrice);
                // The cast truncates the price, for example 12.9 becomes 12, and the fixed reason
                // 1 and the literal "WinAdnID" are passed exactly as written.
                this.splashAD.sendLossNotification((int) winnerPrice, 1, "WinAdnID");
            }
        }
    }

    @Override
    public void showAd(final ViewGroup viewGroup) {
        Logger2.log(TAG, "showAd",this.isReady(), isClientBidding());
        // When not ready, nothing is shown and no error callback is made.
        if (this.isReady()) {

            // Client bidding adds a hop through MainThreadPoster.post before showAdInMainThread
            // posts.
            if (isClientBidding()) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.log(TAG, "showAd");
                        showAdInMainThread(viewGroup);
                    }
                });
            } else {
                Logger2.log(TAG,"showAd");
                showAdInMainThread(viewGroup);
            }
        }
    }

}
