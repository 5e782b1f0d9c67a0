/*
 * Receives dislike-dialog events from the ad SDK and only logs them; the ad passed to the
 * constructor is not stored.
 */
package app.ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import logging.Logger2;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public DislikeCallback(ToutiaoFeedAd ad) {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Logs the chosen option's text and the enforce flag; the position argument is dropped.
        Logger2.log("ToutiaoInFeedNativeAd", "onError", value, enforce);
    }

    @Override
    public void onCancel() {
        Logger2.log("ToutiaoInFeedNativeAd", "onCancel");
    }

    @Override
    public void onShow() {
        Logger2.log("ToutiaoInFeedNativeAd", "onShow");
    }
}
