// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served here: a loaded full-screen video. Showing it
// covers the activity with the placeholder for 5 seconds: play start, play end, page dismissed.
package com.kwad.sdk.api;

import adstandin.Placeholder;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean enabled = true;
    public AdExposureFailedReason exposureFailedReason;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public boolean isAdEnable() {
        return enabled;
    }

    public int getECPM() {
        return 0;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        enabled = false;
        final FullScreenVideoAdInteractionListener l = listener;
        if (l != null) {
            l.onVideoPlayStart();
        }
        Placeholder.showFullScreen(activity, v -> {
            if (l != null) l.onAdClicked();
        }, () -> {
            if (l == null) return;
            l.onVideoPlayEnd();
            l.onPageDismiss();
        });
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        exposureFailedReason = reason;
    }
}
