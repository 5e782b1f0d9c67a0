// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served here: a loaded interstitial. Showing it covers
// the activity with the placeholder for 5 seconds: shown, then closed and page dismissed.
package com.kwad.sdk.api;

import adstandin.Placeholder;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsInterstitialAd {
    private AdInteractionListener listener;
    public AdExposureFailedReason exposureFailedReason;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public int getECPM() {
        return 0;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final AdInteractionListener l = listener;
        if (l != null) {
            l.onAdShow();
        }
        Placeholder.showFullScreen(activity, v -> {
            if (l != null) l.onAdClicked();
        }, () -> {
            if (l == null) return;
            l.onAdClosed();
            l.onPageDismiss();
        });
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        exposureFailedReason = reason;
    }
}
