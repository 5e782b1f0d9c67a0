/*
 * Receives video playback events for a feed ad from the ad SDK and only logs them; neither the
 * constructor argument nor the per-event ad is stored, so it holds no state.
 */
package app.ad.toutiao;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import logging.Logger2;

public class VideoEventListener implements TTFeedAd.VideoAdListener {
    public VideoEventListener(ToutiaoFeedAd ad) {}

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        Logger2.log("ToutiaoInFeedNativeAd", "onVideoAdStartPlay");
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        Logger2.log("ToutiaoInFeedNativeAd", "onVideoAdPaused");
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        Logger2.log("ToutiaoInFeedNativeAd", "onVideoAdContinuePlay");
    }

    /**
     * Progress updates are ignored entirely, not even logged, unlike the other callbacks here.
     */
    @Override
    public void onProgressUpdate(long current, long total) {
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        Logger2.log("ToutiaoInFeedNativeAd", "onVideoAdComplete");
    }

    @Override
    public void onVideoError(int what, int extra) {
        // what and extra are the SDK's error values, logged as given.
        Logger2.log("ToutiaoInFeedNativeAd", "onVideoError", what, extra);
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        Logger2.log("ToutiaoInFeedNativeAd", "onVideoLoad");
    }
}
