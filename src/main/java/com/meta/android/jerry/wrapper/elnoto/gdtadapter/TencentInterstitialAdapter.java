/*
 * Connects a mediation custom-interstitial slot to a network UnifiedInterstitialAD. load builds
 * the ad with a listener that turns network callbacks into the adapter's call* reports, sets muted
 * video options and starts loading; when client bidding is active, that start is posted to the
 * main thread. onADReceive sets isLoadSuccess, and showAd checks it before showing. Under client
 * bidding, the load success carries the ad's eCPM, and receiveBidResult later sends win or loss
 * notices to the same ad object. The interstitialAd field and the flag are shared by all of these,
 * so showAd and the bid notices do nothing until load has created an ad.
 */
package com.meta.android.jerry.wrapper.elnoto.gdtadapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import aderror.AdError2;
import util.MainThreadPoster;

import logging.Logger2;

/**
 * 优量汇的插屏2.0版本
 */
public final class TencentInterstitialAdapter extends GMCustomInterstitialAdapter {
    private static final String TAG = "ElnoTo_TencentInterstitialAdapter";
    /**
     * Replaced on each valid load call; the listener, showAd and receiveBidResult all read the
     * field when they run, not a copy taken at creation.
     */
    private UnifiedInterstitialAD interstitialAd;
    /**
     * Set true only by onADReceive and false only by onNoAD; showAd returns without showing while
     * it is false.
     */
    private boolean isLoadSuccess;

    /**
     * The field is read inside the Runnable, so the ad shown is whichever instance the field holds
     * when the posted task runs, not when this method was called.
     */
    private void showAdInMainThread() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                interstitialAd.show();
            }
        });
    }

    public boolean isClientBidding() {
        // 1 is the client-side bidding type
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotInterstitial gmAdSlotInterstitial, GMCustomServiceConfig gmCustomServiceConfig) {

        Logger2.log(TAG, "load");
        // The network constructor needs an Activity, so a non-Activity Context or a null slot goes
        // to the else branch and is reported as LOAD_PARAM_ERROR without creating an ad.
        if (context instanceof Activity && gmAdSlotInterstitial != null) {
            interstitialAd = new UnifiedInterstitialAD((Activity) context,
                    gmCustomServiceConfig.getADNNetworkSlotId(),
                    new UnifiedInterstitialADListener() {
                        @Override
                        public void onADReceive() {
                            Logger2.log(TAG, "onADReceive", isClientBidding());

                            // The flag is set before success is reported, so a showAd triggered by
                            // that report already sees it as true.
                            isLoadSuccess = true;
                            if (isClientBidding()) {
                                // eCPM stays 0 if the field is null; client bidding passes the
                                // price through callLoadSuccess(double), while other bidding types
                                // use the no-argument form.
                                double ecpm = 0;
                                if (interstitialAd != null) {
                                    ecpm = interstitialAd.getECPM();
                                }
                                callLoadSuccess(ecpm);
                                Logger2.log(TAG, "callLoadSuccess", ecpm);
                            } else {
                                callLoadSuccess();
                            }

                        }

                        @Override
                        public void onVideoCached() {
                            Logger2.log(TAG, "onVideoCached");
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            Logger2.log(TAG, "onNoAD", adError.getErrorCode(), adError.getErrorMsg());
                            isLoadSuccess = false;
                            // The network's error code and message are passed through unchanged,
                            // so mediation sees the network's own codes.
                            GMCustomAdError gmCustomAdError = new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg());
                            callLoadFail(gmCustomAdError);
                        }

                        @Override
                        public void onADOpened() {
                            Logger2.log(TAG, "onADOpened");
                        }

                        @Override
                        public void onADExposure() {
                            Logger2.log(TAG, "onADExposure");
                            // Show is reported to ElnoTo at exposure. onADOpened only logs.
                            callInterstitialShow();
                        }

                        @Override
                        public void onADClicked() {
                            Logger2.log(TAG, "onADClicked");
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onADLeftApplication() {
                            Logger2.log(TAG, "onADLeftApplication");
                            callInterstitialAdLeftApplication();
                        }

                        @Override
                        public void onADClosed() {
                            Logger2.log(TAG, "onADClosed");
                            callInterstitialClosed();
                        }
                        @Override
                        public void onRenderSuccess() {
                            Logger2.log(TAG, "onRenderSuccess");
                        }

                        @Override
                        public void onRenderFail() {
                            Logger2.log(TAG, "onRenderFail");
                        }
                    });
            // Both autoplay and the detail page are muted; the policy value is passed to the
            // builder as is, and the options are applied before loading starts.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(1)
                    .setDetailPageMuted(true)
                    .build();
            interstitialAd.setVideoOption(videoOption);

            // Under client bidding, loadAD is deferred to a posted task, so load returns before
            // the request begins; otherwise it is called directly on the caller's thread.
            if (isClientBidding()) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAD();
                    }
                });
            } else {
                interstitialAd.loadAD();
            }
            Logger2.log(TAG, "load id", gmCustomServiceConfig.getADNNetworkName(), gmCustomServiceConfig.getADNNetworkSlotId());
        } else {
            // The failure is reported synchronously from load and no new ad is built, so
            // interstitialAd keeps whatever an earlier load left in it.
            AdError2 gmErrorTypeAd = AdError2.LOAD_PARAM_ERROR;
            GMCustomAdError gmCustomAdError = new GMCustomAdError(gmErrorTypeAd.code, gmErrorTypeAd.message);
            callLoadFail(gmCustomAdError);
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason,Map<String, Object> extra) {
        // The base class handles the result first, and only then is the network ad told the
        // outcome.
        super.receiveBidResult(win,winnerPrice,loseReason,extra);
        Logger2.log(TAG, "receiveBidResult", win, winnerPrice, loseReason);

        // For other bidding types, or before any ad exists, the result is only logged.
        if (isClientBidding() && interstitialAd != null) {//假如bidding
            // The cast truncates the price, for example 12.9 becomes 12, in both the win and the
            // loss call.
            if (win) {
                //上报胜利通知
                interstitialAd.sendWinNotification((int) winnerPrice);
            } else {
                // The loss call passes the truncated winning price, the fixed reason 1 and the
                // literal "WinAdnID" exactly as written.
                interstitialAd.sendLossNotification((int) winnerPrice, 1, "WinAdnID");
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        Logger2.log(TAG, "showAd");
        // Returns silently, with no failure callback, when no ad has been received or none was
        // created.
        if (!isLoadSuccess || interstitialAd == null) {
            return;
        }
        // Client bidding adds a hop through MainThreadPoster.post before showAdInMainThread
        // posts again.
        if (isClientBidding()) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    showAdInMainThread();
                }

            });
        } else {
            Logger2.log(TAG, "showAd start2");
            showAdInMainThread();
        }
        // Logged before the show has actually happened, because both paths only queue posted work.
        Logger2.log(TAG, "showAd end");
    }
}
