/*
 * Logs each video playback state change of an in-feed ad under one tag and keeps no state of its
 * own.
 */
package ad;

import com.kwad.sdk.api.KsNativeAd;

import logging.Logger2;

public class AdVideoPlayListener implements KsNativeAd.VideoPlayListener {
    /**
     * The ad argument is discarded, so this listener holds no reference to the ad.
     */
    public AdVideoPlayListener(KuaishouInFeedAd kuaishouInFeedAd) {
    }

    @Override
    public void onVideoPlayComplete() {
        Logger2.log("KuaishouInFeedNativeAd", "onVideoPlayComplete");
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        // The error codes what and extra are dropped, so only the fact of a failure reaches the log.
        Logger2.log("KuaishouInFeedNativeAd", "onVideoPlayError");
    }

    @Override
    public void onVideoPlayPause() {
        Logger2.log("KuaishouInFeedNativeAd", "onVideoPlayPause");
    }

    @Override
    public void onVideoPlayReady() {
        Logger2.log("KuaishouInFeedNativeAd", "onVideoPlayReady");
    }

    @Override
    public void onVideoPlayResume() {
        Logger2.log("KuaishouInFeedNativeAd", "onVideoPlayResume");
    }

    @Override
    public void onVideoPlayStart() {
        Logger2.log("KuaishouInFeedNativeAd", "onVideoPlayStart");
    }
}
