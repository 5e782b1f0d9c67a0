/*
 * Adapts a Tencent UnifiedInterstitialAD to ElnoTo's custom full-screen video contract. load needs
 * an Activity context and a config. It builds the ad for the configured slot with a listener that
 * maps click, close, exposure, receive, no-ad and video-cached events to ElnoTo callbacks. It also
 * applies a video option with sound on and adds a media listener for video completion and error,
 * then starts loadFullScreenAD. fullVideoAd holds the ad that receiveBidResult sends win or loss
 * notices through and that showAd plays in the given activity on the main thread. In client
 * bidding the load result carries the ad's eCPM.
 */
package com.meta.android.jerry.wrapper.elnoto.gdtadapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.fullvideo.GMCustomFullVideoAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import aderror.AdError2;

import util.MainThreadPoster;

import logging.Logger2;

/**
 * Wraps a UnifiedInterstitialAD as a ElnoTo full-screen video, relaying load, bid, show, click,
 * close and video events.
 */
public final class TencentFullVideoAdapter extends GMCustomFullVideoAdapter {
    private final static String TAG = "ElnoTo_TencentFullVideoAdapter";
    /**
     * Null until the first valid load and built anew on each one; showAd checks it for null only
     * outside client bidding.
     */
    private UnifiedInterstitialAD fullVideoAd;
    /**
     * Set true by onADReceive and false by onNoAD; stays false until a load result arrives.
     */
    private boolean isLoadSuccess;

    /**
     * Only auto-play-muted is set, to false, so the video starts with sound; every other
     * VideoOption setting keeps the builder default.
     */
    private VideoOption createVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(false);
        return builder.build();
    }

    /**
     * fullVideoAd is read when the Runnable runs, so a load started between posting and running
     * changes which ad is shown.
     */
    private void showAdInMainThread(final Activity activity) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                fullVideoAd.showFullScreenAD(activity);
            }
        });
    }

    /**
     * Read on every call; it picks the load-success overload, the thread loadFullScreenAD runs on,
     * whether bid results are forwarded and which showAd branch runs.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotFullVideo gmAdSlotFullScreen, GMCustomServiceConfig gmCustomServiceConfig) {
        Logger2.log(TAG, "load");
        // A null or non-Activity context fails exactly like a null config, with the shared
        // parameter error.
        if (context instanceof Activity && gmCustomServiceConfig != null) {
            fullVideoAd = new UnifiedInterstitialAD((Activity) context, gmCustomServiceConfig.getADNNetworkSlotId(), new UnifiedInterstitialADListener() {
                @Override
                public void onADClicked() {
                    Logger2.log(TAG, "onADClicked");
                    callFullVideoAdClick();
                }

                @Override
                public void onADClosed() {
                    Logger2.log(TAG, "onADClosed");
                    callFullVideoAdClosed();
                }

                @Override
                public void onADExposure() {
                    Logger2.log(TAG, "onADExposure");
                    callFullVideoAdShow();
                }

                // Leave-app and opened events are only logged; ElnoTo gets no callback for either.
                @Override
                public void onADLeftApplication() {
                    Logger2.log(TAG, "onADLeftApplication");
                }

                @Override
                public void onADOpened() {
                    Logger2.log(TAG, "onADOpened");
                }

                @Override
                public void onADReceive() {
                    Logger2.log(TAG, "onADReceive", isClientBidding());
                    // Set before the success call so state matches what ElnoTo is told.
                    isLoadSuccess = true;
                    if (isClientBidding()) {
                        // Falls back to 0 if fullVideoAd is null when the callback arrives.
                        double ecpm = 0;
                        if (fullVideoAd != null) {
                            ecpm = fullVideoAd.getECPM();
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
                    isLoadSuccess = false;
                    callLoadFail(new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg()));
                }

                // Render success and failure are only logged; load success or failure comes only
                // from onADReceive and onNoAD.
                @Override
                public void onRenderFail() {
                    Logger2.log(TAG, "onRenderFail");
                }

                @Override
                public void onRenderSuccess() {
                    Logger2.log(TAG, "onRenderSuccess");
                }

                @Override
                public void onVideoCached() {
                    Logger2.log(TAG, "onVideoCached");
                    callAdVideoCache();
                }
            });
            // The option and media listener are attached before loading starts, in both thread
            // modes.
            fullVideoAd.setVideoOption(createVideoOption());
            fullVideoAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoComplete() {
                    Logger2.log(TAG, "onVideoComplete");
                    callFullVideoComplete();
                }

                @Override
                public void onVideoError(AdError adError) {
                    Logger2.log(TAG, "onVideoError", adError);
                    // A playback error becomes ElnoTo's full-video error; the AdError itself is
                    // only logged.
                    callFullVideoError();
                }

                // The remaining media events are only logged.
                @Override
                public void onVideoInit() {
                    Logger2.log(TAG, "onVideoInit");
                }

                @Override
                public void onVideoLoading() {
                    Logger2.log(TAG, "onVideoLoading");
                }

                @Override
                public void onVideoPageClose() {
                    Logger2.log(TAG, "onVideoPageClose");
                }

                @Override
                public void onVideoPageOpen() {
                    Logger2.log(TAG, "onVideoPageOpen");
                }

                @Override
                public void onVideoPause() {
                    Logger2.log(TAG, "onVideoPause");
                }

                @Override
                public void onVideoReady(long l) {
                    Logger2.log(TAG, "onVideoReady", l);
                }

                @Override
                public void onVideoStart() {
                    Logger2.log(TAG, "onVideoStart");
                }
            });
            // In client bidding loadFullScreenAD is handed to MainThreadPoster.post; otherwise it runs on
            // the calling thread.
            if (isClientBidding()) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        fullVideoAd.loadFullScreenAD();
                    }
                });
            } else {
                fullVideoAd.loadFullScreenAD();
            }
            // This line runs after the load has been started or posted, so in client bidding it
            // can be logged before loadFullScreenAD runs.
            Logger2.log(TAG, "load id", gmCustomServiceConfig.getADNNetworkName(), gmCustomServiceConfig.getADNNetworkSlotId());
        } else {
            callLoadFail(new GMCustomAdError(AdError2.paramError.code, AdError2.paramError.message));
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> expand) {
        super.receiveBidResult(isWin, winnerPrice, loseReason, expand);
        Logger2.log(TAG, "receiveBidResult", isWin, winnerPrice, loseReason);
        // After the superclass call, nothing is sent to Tencent outside client bidding or before
        // an ad exists.
        if (!isClientBidding()) return;
        if (fullVideoAd != null) {
            if (isWin) {
                // Both notices pass winnerPrice truncated to int, so 25.99 is sent as 25.
                fullVideoAd.sendWinNotification((int) winnerPrice);
            } else {
                fullVideoAd.sendLossNotification((int) winnerPrice, 1, "WinAdnID");
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        Logger2.log(TAG, "showAd1 isReady", isReady(), "isClientBidding", isClientBidding());
        // Client bidding goes straight to a posted show; only the other branch checks isReady()
        // and fullVideoAd, and reports a full-video error when either check fails.
        if (isClientBidding()) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    showAdInMainThread(activity);
                }
            });
        } else if (!isReady() || fullVideoAd == null) {
            // No show is attempted; ElnoTo hears of it only through this error callback.
            callFullVideoError();

        } else {
            Logger2.log(TAG, "showAd start2", isReady());
            showAdInMainThread(activity);
        }
    }
}
