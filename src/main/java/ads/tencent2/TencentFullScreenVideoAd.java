/*
 * Wraps a Tencent unified interstitial ad in full-screen mode behind the AdBase lifecycle. show
 * creates the ad with two listeners and starts a full-screen load, and play later displays it.
 * AdListener turns the SDK's load, exposure, click, close and failure callbacks into the base
 * class's notify and report calls. VideoListener only logs, except when playback fails. Both
 * listeners and play read the ad from interstitialAd, so show must run before play, or play
 * reports AD_NULL.
 */
package ads.tencent2;

import android.app.Activity;

import adtype.AdBase;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import aderror.AdError2;

import ads.gdt.AdCache;

import logging.Logger2;

public final class TencentFullScreenVideoAd extends AdBase {

    /**
     * Null until show runs; each call to show replaces it with a new ad object and drops the
     * previous one.
     */
    public UnifiedInterstitialAD interstitialAd;

    @Override
    public void show(Activity activity) {
        Logger2.info("TencentFullScreenVideoAd", "loadAd");

        // Both listeners are attached before loading starts; the load result arrives later through
        // AdListener, and nothing is displayed here.
        interstitialAd = new UnifiedInterstitialAD(activity, adInfo.unitId, new AdListener());
        interstitialAd.setMediaListener(new VideoListener());
        interstitialAd.loadFullScreenAD();

        Logger2.info("TencentFullScreenVideoAd", "loadAd start", adInfo.unitId);
    }

    @Override
    public void play(Activity activity) {
        Logger2.info("TencentFullScreenVideoAd", "showAd", adInfo.unitId);

        // Checks run in order: missing activity, then missing ad (show never ran), then an ad the
        // SDK reports as not valid; the first failure is reported and nothing is displayed.
        if (activity == null) {
            notifyShowError(AdError2.ACTIVITY_NULL);
        } else if (interstitialAd == null) {
            notifyShowError(AdError2.AD_NULL);
        } else if (!interstitialAd.isValid()) {
            notifyShowError(AdError2.AD_INVALID);
        } else {
            // shown is set before the SDK call, so it stays true even if display later fails
            // through onRenderFail or onVideoError.
            shown = true;
            interstitialAd.showFullScreenAD(activity);
            Logger2.info("TencentFullScreenVideoAd", "showAd start", adInfo.unitId);
        }
    }

    public class AdListener implements UnifiedInterstitialADListener {

        @Override  // 广告加载成功
        public void onADReceive() {
            Logger2.info("TencentFullScreenVideoAd", "onADReceive", adInfo.unitId);
            // Only bidding units record a price and cache the ad, keyed by uniqueId; both happen
            // before notifyLoadSuccess, so success handlers can already read the eCPM-based price.
            if (adInfo.isBidding) {
                adInfo.price = interstitialAd.getECPM();
                AdCache.SingletonHolder.INSTANCE.fullVideoAds.put(adInfo.uniqueId, interstitialAd);
            }
            notifyLoadSuccess();
        }

        @Override  // 视频素材缓存完成
        public void onVideoCached() {
            Logger2.info("TencentFullScreenVideoAd", "onVideoCached");
        }

        @Override  // 广告曝光
        public void onADExposure() {
            Logger2.info("TencentFullScreenVideoAd", "onADExposure", adInfo.unitId);
            // Exposure, click and close are the only display callbacks forwarded to the base
            // class; the others only log.
            reportExposure();
        }

        @Override  // 广告点击
        public void onADClicked() {
            Logger2.info("TencentFullScreenVideoAd", "onADClicked");
            onAdClick();
        }

        @Override  // 广告离开应用
        public void onADLeftApplication() {
            Logger2.info("TencentFullScreenVideoAd", "onADLeftApplication");
        }

        @Override  // 广告打开
        public void onADOpened() {
            Logger2.info("TencentFullScreenVideoAd", "onADOpened");
        }

        @Override  // 广告关闭
        public void onADClosed() {
            Logger2.info("TencentFullScreenVideoAd", "onADClosed", adInfo.unitId);
            onAdClose();
        }

        @Override  // 广告加载失败
        public void onNoAD(AdError error) {
            Logger2.info("TencentFullScreenVideoAd", "onNoAD", adInfo.unitId, error.getErrorCode(), error.getErrorMsg());
            // The SDK's code and message are wrapped with the provider into a load error, so the
            // failure is reported as a load failure rather than a show failure.
            notifyLoadError(AdError2.createLoadError(adInfo.provider, error.getErrorCode(), error.getErrorMsg()));
        }

        @Override  // 广告渲染成功
        public void onRenderSuccess() {
            Logger2.info("TencentFullScreenVideoAd", "onRenderSuccess");
        }

        @Override  // 广告渲染失败
        public void onRenderFail() {
            Logger2.info("TencentFullScreenVideoAd", "onRenderFail");
            // A render failure is reported as a show error, not a load error, even though
            // rendering follows loading.
            notifyShowError(AdError2.RENDER_FAIL);
        }
    }

    public class VideoListener implements UnifiedInterstitialMediaListener {
        @Override  // 视频初始化
        public void onVideoInit() {
            Logger2.info("TencentFullScreenVideoAd", "onVideoInit");
        }

        @Override  // 视频加载中
        public void onVideoLoading() {
            Logger2.info("TencentFullScreenVideoAd", "onVideoLoading");
        }

        @Override  // 视频准备就绪
        public void onVideoReady(long l) {
            Logger2.info("TencentFullScreenVideoAd", "onVideoReady", l);
        }

        @Override  // 视频播放开始
        public void onVideoStart() {
            Logger2.info("TencentFullScreenVideoAd", "onVideoStart");
        }

        @Override  // 视频播放暂停
        public void onVideoPause() {
            Logger2.info("TencentFullScreenVideoAd", "onVideoPause");
        }

        @Override  // 视频播放结束
        public void onVideoComplete() {
            Logger2.info("TencentFullScreenVideoAd", "onVideoComplete", adInfo);
        }

        @Override  // 视频播放出错
        public void onVideoError(AdError error) {
            Logger2.info("TencentFullScreenVideoAd", "onVideoError", error.getErrorCode(), error.getErrorMsg(), adInfo);
            // Playback failure is the only VideoListener callback that does more than log; it is
            // raised as a show error built from the SDK's code and message.
            notifyShowError(AdError2.createVideoError(adInfo.provider, error.getErrorCode(), error.getErrorMsg()));
        }

        @Override  // 视频播放页面展开
        public void onVideoPageOpen() {
            Logger2.info("TencentFullScreenVideoAd", "onVideoPageOpen");
        }

        @Override  // 视频播放页面关闭
        public void onVideoPageClose() {
            Logger2.info("TencentFullScreenVideoAd", "onVideoPageClose");
        }
    }
}
