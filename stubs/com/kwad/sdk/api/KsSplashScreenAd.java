// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served here: a loaded splash ad. Its view is the
// placeholder panel: shown when attached, a click is reported, it ends after 5 seconds.
package com.kwad.sdk.api;

import adstandin.Placeholder;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsSplashScreenAd {
    private boolean enabled = true;
    public AdExposureFailedReason exposureFailedReason;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public boolean isAdEnable() {
        return enabled;
    }

    public int getECPM() {
        return 0;
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        enabled = false;
        View view = Placeholder.panel(context);
        view.setOnClickListener(v -> listener.onAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
                Placeholder.HANDLER.postDelayed(listener::onAdShowEnd, Placeholder.SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        exposureFailedReason = reason;
    }
}
