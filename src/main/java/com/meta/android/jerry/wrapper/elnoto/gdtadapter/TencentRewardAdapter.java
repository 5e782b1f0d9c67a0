/*
 * Connects a mediation reward-video slot to a network RewardVideoAD. load checks its context and
 * config, builds the ad with a listener that turns network callbacks into call* reports, and
 * starts loadAD, posted to the main thread under client bidding. isReadyStatus asks the network ad
 * whether it is still valid, and showAd needs only an ad object to exist. The isLoadSuccess flag
 * is shared with onError, where it decides whether an error counts as a load failure or a playback
 * error. receiveBidResult sends client-bidding outcomes to the same ad object.
 */
package com.meta.android.jerry.wrapper.elnoto.gdtadapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import java.util.Map;

import aderror.AdError2;
import util.MainThreadPoster;

import logging.Logger2;

/**
 * 优量汇广点通的激励视频广告
 */
public final class TencentRewardAdapter extends GMCustomRewardAdapter {
    private static final String TAG = "ElnoTo_TencentRewardAdapter";
    private RewardVideoAD rewardVideo;
    /**
     * Set by onADLoad and cleared by onError; onError is its only reader, so it does not gate
     * showAd here.
     */
    private boolean isLoadSuccess;

    /**
     * The activity is captured by the Runnable, and rewardVideo is read when the posted task runs.
     */
    private void showAdInMainThread(Activity activity) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() { rewardVideo.showAD(activity);
            }
        });
    }

    public boolean isClientBidding() {
        // 1 is the client-side bidding type
        return getBiddingType() == 1;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        // Readiness comes from the network ad's isValid, not from isLoadSuccess, so a loaded ad
        // the network no longer treats as valid reports not ready.
        if (null != rewardVideo && rewardVideo.isValid()) {
            return GMAdConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo gmAdSlotRewardVideo, GMCustomServiceConfig gmCustomServiceConfig) {

        Logger2.log(TAG, "load");

        // Only context and config are checked; the slot argument is neither checked nor read. On
        // failure, any earlier rewardVideo is left in place.
        if (context == null || gmCustomServiceConfig == null) {
            AdError2 gmErrorTypeAd = AdError2.LOAD_PARAM_ERROR;
            GMCustomAdError gmCustomAdError = new GMCustomAdError(gmErrorTypeAd.code, gmErrorTypeAd.message);
            callLoadFail(gmCustomAdError);
            return;
        }
        rewardVideo = new RewardVideoAD(context, gmCustomServiceConfig.getADNNetworkSlotId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Logger2.log(TAG, "onADLoad", isClientBidding());
                // The flag is set before success is reported, so any later onError for this ad
                // takes the video-error branch.
                isLoadSuccess = true;
                if (isClientBidding()) {
                    double ecpm = 0;
                    if (rewardVideo != null) {
                        ecpm = rewardVideo.getECPM();
                    }
                    callLoadSuccess(ecpm);
                    Logger2.log(TAG, "callLoadSuccess", ecpm);
                } else {
                    callLoadSuccess();
                }
            }

            /** * 视频素材加载完成，比如下载完，或从缓存中取出。 */
            @Override
            public void onVideoCached() {
                Logger2.log(TAG, "onVideoCached");
                // Cache completion is forwarded to mediation as well as logged.
                callAdVideoCache();
            }

            /** * 广告展开时调用 */
            @Override
            public void onADShow() {
                Logger2.log(TAG, "onADShow", isClientBidding());
                // Show is reported when the ad opens; onADExpose below only logs.
                callRewardedAdShow();
            }

            /** * 广告曝光时调用 */
            @Override
            public void onADExpose() {
                Logger2.log(TAG, "onADExpose");
            }

            /** * 激励视频触发激励 */
            @Override
            public void onReward(Map<String, Object> map) {
                Logger2.log(TAG, "onReward");
                // The reward is fixed: always verified, amount 1, a constant name and no custom
                // data. The network's map is not read.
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

            @Override
            public void onVideoComplete() {
                Logger2.log(TAG, "onVideoComplete");
                // Completion is reported separately from the reward, which comes through onReward.
                callRewardVideoComplete();//激励视频广告播放完成
            }

            @Override
            public void onADClose() {
                Logger2.log(TAG, "onAdClose");
                callRewardedAdClosed();
            }

            @Override
            public void onADClick() {
                Logger2.log(TAG, "onADClick");
                callRewardClick();
            }

            @Override
            public void onError(com.qq.e.comm.util.AdError adError) {
                Logger2.log(TAG, "onError", adError.getErrorCode(), adError.getErrorMsg());

                // The flag is read before it is cleared; swapping these two lines would send every
                // error down the load-failure branch.
                boolean wasLoaded = isLoadSuccess;
                isLoadSuccess = false;
                GMCustomAdError gmCustomAdError = new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg());
                // After a successful load, onError is reported as a video error, otherwise as a load failure.
                if (wasLoaded) {
                    callRewardVideoError();
                } else {
                    callLoadFail(gmCustomAdError);
                }
            }
        });

        // Under client bidding, the request is deferred to a posted task; otherwise loadAD runs on
        // the caller's thread before load returns.
        if (isClientBidding()) {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    //拉取广告
                    rewardVideo.loadAD();
                }
            });
        } else {
            //拉取广告
            rewardVideo.loadAD();
        }
        Logger2.log(TAG, "load id", gmCustomServiceConfig.getADNNetworkName(), gmCustomServiceConfig.getADNNetworkSlotId());
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason,Map<String, Object> extra) {
        super.receiveBidResult(win,winnerPrice,loseReason,extra);
        // The price is logged already truncated to int, matching the value sent in the notices
        // below.
        Logger2.log(TAG, "receiveBidResult", win, (int) winnerPrice, loseReason);

        // Notices go only to a client-bidding ad that exists; otherwise the result is only logged
        // after the base handling.
        if (isClientBidding() && rewardVideo != null) {//假如bidding
            if (win) {
                //上报胜利通知
                rewardVideo.sendWinNotification((int)winnerPrice);
            } else {
                // The loss call passes the truncated winning price, the fixed reason 1 and the
                // literal "WinAdnID" exactly as written.
                rewardVideo.sendLossNotification((int) winnerPrice, 1, "WinAdnID");
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        Logger2.log(TAG, "showAd isClientBidding",isClientBidding());
        // Only the ad's existence is checked, not whether it loaded or is still valid.
        if (rewardVideo != null) {

            // Client bidding adds a hop through MainThreadPoster.post before the post.
            if (isClientBidding()) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        showAdInMainThread(activity);
                    }

                });
            } else {
                Logger2.log(TAG, "showAd start2",isClientBidding());
                showAdInMainThread(activity);
            }
        } else {
            //未加载成功
            callRewardVideoError();
        }
    }
}
