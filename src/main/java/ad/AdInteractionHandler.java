/*
 * Passes ad interaction callbacks to the KuaishouInFeedAd: a show calls onImpress and a click
 * calls onAdClick. Download-dialog events are only logged. Every callback reads ad.adInfo.unitId,
 * so adInfo must be set before the SDK delivers any event.
 */
package ad;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.kwad.sdk.api.KsNativeAd;

import logging.Logger2;

public class AdInteractionHandler implements KsNativeAd.AdInteractionListener {
    public final KuaishouInFeedAd ad;
    public final Context context;

    public AdInteractionHandler(KuaishouInFeedAd kuaishouInFeedAd, Context context) {
        this.ad = kuaishouInFeedAd;
        this.context = context;
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        Logger2.log("KuaishouInFeedNativeAd", "handleDownloadDialog", this.ad.adInfo.unitId);
        // Ignores the supplied onClickListener and returns false, so this handler only logs the
        // dialog request.
        return false;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
        Logger2.log("KuaishouInFeedNativeAd", "onAdClicked", view, this.ad.adInfo.unitId);
        // onAdClick runs on every click. The toast then appears only if
        // AdDownloadListener.onDownloadStarted has already set loadStarted.
        this.ad.onAdClick();
        if (this.ad.loadStarted) {
            Toast.makeText(this.context, "正在下载中", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAdShow(KsNativeAd ksNativeAd) {
        Logger2.log("KuaishouInFeedNativeAd", "onAdShow", this.ad.adInfo.unitId);
        this.ad.onImpress();
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        Logger2.log("KuaishouInFeedNativeAd", "onDownloadTipsDialogDismiss", this.ad.adInfo.unitId);
    }

    @Override
    public void onDownloadTipsDialogShow() {
        Logger2.log("KuaishouInFeedNativeAd", "onDownloadTipsDialogShow", this.ad.adInfo.unitId);
    }
}
