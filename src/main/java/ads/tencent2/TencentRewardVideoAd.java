/*
 * Wraps a Tencent rewarded video ad behind RewardAdBase. show creates the ad with a fresh
 * RewardListener and starts loading, and playReward displays it once it has loaded. The listener
 * maps SDK callbacks to the base class's load, exposure, click, reward and close handling. The SDK
 * reports load and playback failures through the same onError, so the listener's preloading flag
 * picks the kind of error raised.
 */
package ads.tencent2;

import android.app.Activity;

import adtype.RewardAdBase;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import aderror.AdError2;

import ads.gdt.AdCache;

import logging.Logger2;

import java.util.Map;

public final class TencentRewardVideoAd extends RewardAdBase {
    /**
     * Null until show runs; without it, playReward reports AD_NULL.
     */
    public RewardVideoAD rewardVideoAd;

    @Override
    public void show(Activity activity) {
        Logger2.info("TencentRewardVideoAd", "loadAd");

        // A new listener for each load resets preloading to true for that ad.
        rewardVideoAd = new RewardVideoAD(activity, adInfo.unitId, new RewardListener());
        rewardVideoAd.loadAD();

        Logger2.info("TencentRewardVideoAd", "loadAd start", adInfo.unitId);
    }

    @Override
    public void playReward(Activity activity) {
        Logger2.info("TencentRewardVideoAd", "showAd");

        if (activity == null) {
            notifyShowError(AdError2.ACTIVITY_NULL);
        } else if (rewardVideoAd == null) {
            notifyShowError(AdError2.AD_NULL);
        } else if (!rewardVideoAd.isValid()) {
            notifyShowError(AdError2.AD_INVALID);
        } else {
            // shown becomes true before showAD, so it stays true even if an error follows.
            shown = true;
            rewardVideoAd.showAD(activity);
            Logger2.info("TencentRewardVideoAd", "showAd start", adInfo.unitId);
        }
    }

    public final class RewardListener implements RewardVideoADListener {
        // true until the ad has loaded; errors before that count as load errors
        public boolean preloading = true;

        @Override  // 广告加载成功
        public void onADLoad() {
            preloading = false;
            Logger2.info("TencentRewardVideoAd", "onADLoad", adInfo.unitId);
            // For bidding units, the eCPM price and the AdCache entry keyed by uniqueId are set
            // before notifyLoadSuccess, so success handlers see them.
            if (adInfo.isBidding) {
                adInfo.price = rewardVideoAd.getECPM();
                AdCache.SingletonHolder.INSTANCE.rewardVideoAds.put(adInfo.uniqueId, rewardVideoAd);
            }
            notifyLoadSuccess();
        }

        @Override  // 视频素材缓存完成
        public void onVideoCached() {
            Logger2.info("TencentRewardVideoAd", "onVideoCached");
        }

        @Override  // 广告展示
        public void onADShow() {
            Logger2.info("TencentRewardVideoAd", "onADShow");
        }

        @Override  // 广告曝光
        public void onADExpose() {
            Logger2.info("TencentRewardVideoAd", "onADExpose", adInfo.unitId);
            reportExposure();
        }

        @Override  // 广告点击
        public void onADClick() {
            Logger2.info("TencentRewardVideoAd", "onADClick", adInfo.unitId);
            onAdClick();
        }

        @Override  // 广告达到激励条件
        public void onReward(Map<String, Object> map) {
            Logger2.info("TencentRewardVideoAd", "onReward", adInfo.unitId);
            // The call is qualified with the outer instance because the listener's own
            // onReward(Map) hides the outer method name; an unqualified call with no arguments
            // would not compile.
            TencentRewardVideoAd.this.onReward();
        }

        @Override  // 广告视频素材播放完毕
        public void onVideoComplete() {
            Logger2.info("TencentRewardVideoAd", "onVideoComplete");
        }

        @Override  // 广告关闭
        public void onADClose() {
            Logger2.info("TencentRewardVideoAd", "onADClose", adInfo.unitId);
            onAdClose();
        }

        @Override  // 广告错误回调
        public void onError(AdError error) {
            Logger2.info("TencentRewardVideoAd", "onError", adInfo.unitId, error.getErrorCode(), error.getErrorMsg());
            // Example: an error before onADLoad goes to notifyLoadError; an error after it, or a
            // second error, goes to notifyShowError, since preloading is false by then.
            if (preloading) {
                notifyLoadError(AdError2.createLoadError(adInfo.provider, error.getErrorCode(), error.getErrorMsg()));
            } else {
                notifyShowError(AdError2.createLoadError(adInfo.provider, error.getErrorCode(), error.getErrorMsg()));
            }
            preloading = false;
        }
    }
}
