/*
 * Shows a splash ad from the Ks SDK through the app's adapter base class. The constructor takes
 * the SDK load manager. loadAd turns the unit id into a scene and asks the manager for an ad, and
 * SplashLoadListener stores the returned ad in splashAd and reports success or failure. show reads
 * that shared field, asks the ad for its view and puts it into the caller's container.
 * SplashInteractionListener turns the SDK's click, start, skip, end and error callbacks into the
 * base class's notifications, and for bidding units a loaded ad also sets the unit's price and is
 * handed to a shared holder.
 */
package ad.kuaishou.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.meta.ad.adapter.kuaishou.KuaishouBiddingAdHolder;

import adapter.AdAdapterBase;
import aderror.AdError2;
import logging.Logger2;

/**
 * Adapter for a Kuaishou splash ad. loadAd() only requests the ad and show() puts it on screen, so
 * show() fails until a load has succeeded.
 */
public final class KuaishouSplashAd extends AdAdapterBase {

    private static final String TAG = "KuaishouSplashAd";

    /**
     * Fetched once at construction; loadAd checks it for null and ends with LOAD_MANAGER_NULL
     * instead of failing later.
     */
    public final KsLoadManager loadManager;

    /**
     * Written only by onSplashScreenAdLoad, possibly with null; show reads it to decide whether an
     * ad is ready.
     */
    public KsSplashScreenAd splashAd;

    public KuaishouSplashAd() {
        loadManager = KsAdSDK.getLoadManager();
    }

    @Override
    public void loadAd(Activity context) {
        Logger2.log(TAG, "loadAd");
        if (loadManager == null) {
            notifyLoadError(AdError2.LOAD_MANAGER_NULL);
            return;
        }
        long id;
        try {
            // The unit id must parse as a decimal long, e.g. "123" gives 123; text such as "abc"
            // throws and ends the load with INVALID_UNIT_ID before any request is sent.
            id = Long.parseLong(adInfo.unitId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            notifyLoadError(AdError2.INVALID_UNIT_ID);
            return;
        }
        KsScene scene = new KsScene.Builder(id)
                .build();
        // The outcome is not returned here but delivered later to the SplashLoadListener passed
        // in.
        loadManager.loadSplashScreenAd(scene, new SplashLoadListener());
        Logger2.log(TAG, "loadAd start", id);
    }

    @Override
    public void show(Activity context, ViewGroup container) {
        Logger2.log(TAG, "showAd", splashAd != null && splashAd.isAdEnable(), adInfo.unitId);
        if (container == null) {
            notifyShowError(AdError2.CONTAINER_NULL);
            return;
        }
        // An ad that loaded but is no longer enabled is treated the same as no ad at all.
        if (splashAd == null || !splashAd.isAdEnable()) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        View view = splashAd.getView(container.getContext(), new SplashInteractionListener());
        // Existing children are cleared first so the splash view ends up as the container's only
        // child.
        container.removeAllViews();
        container.addView(view);
        // Set as soon as the view is attached; exposure is reported separately when onAdShowStart
        // fires.
        shown = true;
        Logger2.log(TAG, "showAd start", adInfo.unitId);
    }

    public class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
        @Override
        public void onAdClicked() {
            Logger2.log(TAG, "onAdClicked", adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onAdShowEnd() {
            Logger2.log(TAG, "onAdShowEnd", adInfo.unitId);
            // The end of display is reported to the base class as a close.
            onAdClose();
        }

        @Override
        public void onAdShowError(int code, String msg) {
            Logger2.log(TAG, "onAdShowError", code, msg, adInfo.unitId);
            notifyShowError(AdError2.showError(adInfo.provider, code, msg));
        }

        @Override
        public void onAdShowStart() {
            Logger2.log(TAG, "onAdShowStart", adInfo.unitId);
            reportExposure();
        }

        @Override
        public void onDownloadTipsDialogCancel() {
            Logger2.log(TAG, "onDownloadTipsDialogCancel");
        }


        @Override
        public void onDownloadTipsDialogDismiss() {
            Logger2.log(TAG, "onDownloadTipsDialogDismiss");
        }

        @Override
        public void onDownloadTipsDialogShow() {
            Logger2.log(TAG, "onDownloadTipsDialogShow");
        }

        @Override
        public void onSkippedAd() {
            Logger2.log(TAG, "onSkippedAd", adInfo.unitId);
            onAdSkip();
        }
    }

    public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {
        @Override
        public void onError(int code, String msg) {
            Logger2.log(TAG, "onError", code, msg, adInfo.unitId);
            notifyLoadError(AdError2.loadError(adInfo.provider, code, msg));
        }

        @Override
        public void onRequestResult(int id) {
            Logger2.log(TAG, "onRequestResult", id);
        }

        @Override
        public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
            Logger2.log(TAG, "onSplashScreenAdLoad", adInfo.unitId);
            // Stored before the null check, so after an empty load show finds null and fails with
            // AD_NOT_READY.
            splashAd = ad;
            if (splashAd != null) {
                if (adInfo.isBidding) {
                    // Price and holder entry are written only for bidding units, and before
                    // notifyLoadSuccess so listeners already see the price.
                    adInfo.price = splashAd.getECPM();
                    KuaishouBiddingAdHolder.getInstance().putSplashAd(adInfo.uniqueId, KuaishouSplashAd.this.splashAd);
                }
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.AD_EMPTY);
            }
        }
    }
}
