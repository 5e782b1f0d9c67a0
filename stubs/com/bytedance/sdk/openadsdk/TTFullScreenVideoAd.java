// Stand-in for the Pangle (CSJ, ByteDance) ad SDK (com.bytedance.sdk.openadsdk), which is not served here: a loaded
// full-screen video; showing it covers the activity for 5 seconds, then it completes and closes.
package com.bytedance.sdk.openadsdk;

import adstandin.Placeholder;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener l = listener;
        if (l != null) {
            l.onAdShow();
        }
        Placeholder.showFullScreen(activity, v -> {
            if (l != null) l.onAdVideoBarClick();
        }, () -> {
            if (l == null) return;
            l.onVideoComplete();
            l.onAdClose();
        });
    }
}
