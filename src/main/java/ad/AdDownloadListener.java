/*
 * Handles app-download status callbacks for an in-feed ad by logging each one. The start callback
 * also sets the ad's loadStarted flag and shows a short "downloading" toast.
 */
package ad;

import android.content.Context;
import android.widget.Toast;

import com.kwad.sdk.api.KsAppDownloadListener;

import logging.Logger2;

public class AdDownloadListener implements KsAppDownloadListener {

    public final KuaishouInFeedAd ad;
    public final Context context;

    public AdDownloadListener(KuaishouInFeedAd kuaishouInFeedAd, Context context) {
        this.ad = kuaishouInFeedAd;
        this.context = context;
    }

    @Override
    public void onDownloadFailed() {
        Logger2.log("KuaishouInFeedNativeAd", "onDownloadFailed");
    }

    @Override
    public void onDownloadFinished() {
        Logger2.log("KuaishouInFeedNativeAd", "onDownloadFinished");
    }

    @Override
    public void onDownloadStarted() {
        // AdInteractionHandler.onAdClicked reads this flag, so setting it here makes every later
        // click on the ad repeat the downloading toast.
        this.ad.loadStarted = true;
        Logger2.log("KuaishouInFeedNativeAd", "onDownloadStarted");
        Toast.makeText(this.context, "正在下载中", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onIdle() {
        Logger2.log("KuaishouInFeedNativeAd", "onIdle");
    }

    @Override
    public void onInstalled() {
        Logger2.log("KuaishouInFeedNativeAd", "onInstalled");
    }

    @Override
    public void onProgressUpdate(int progress) {
        // The progress value is boxed so that it can be passed to the logger's variable arguments.
        Logger2.log("KuaishouInFeedNativeAd", "onProgressUpdate", Integer.valueOf(progress));
    }
}
