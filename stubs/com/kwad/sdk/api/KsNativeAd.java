// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served here: a loaded in-feed (native) ad: an image ad
// without images or app; its registered views report clicks, and it is shown once registered.
package com.kwad.sdk.api;

import adstandin.Placeholder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Collections;
import java.util.List;

public class KsNativeAd {
    public AdExposureFailedReason exposureFailedReason;
    private VideoPlayListener videoPlayListener;
    private KsAppDownloadListener downloadListener;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    public String getAppName() {
        return "广告";
    }

    public String getAdDescription() {
        return "广告";
    }

    public String getAppIconUrl() {
        return null;
    }

    /** 1 video, 2 single image, 3 group image: the placeholder is an image ad. */
    public int getMaterialType() {
        return 2;
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public int getECPM() {
        return 0;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return null;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.videoPlayListener = listener;
    }

    public void setDownloadListener(KsAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        Placeholder.HANDLER.post(() -> listener.onAdShow(this));
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        exposureFailedReason = reason;
    }
}
