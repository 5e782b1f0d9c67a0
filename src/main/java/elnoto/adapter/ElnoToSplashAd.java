/*
 * Loads and shows a mediation splash ad for one ad unit. loadAd creates the SDK splash ad from the
 * given activity and attaches the display listener before it requests the ad. Load success needs
 * both the SDK callback and isReady. A timeout is reported as its own error. show records the
 * activity in the shared ActivityRef and then draws the ad into the caller's container. Display
 * callbacks copy the winning network unit id and price into adInfo, and dismiss or show failure
 * destroys the SDK ad.
 */
package elnoto.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import adapter.AdAdapterBase;
import aderror.AdError2;
import logging.Logger2;

import java.lang.ref.WeakReference;

public final class ElnoToSplashAd extends AdAdapterBase {
    public GMSplashAd splashAd;

    @Override
    public void loadAd(final Activity context) {
        Logger2.log("ElnoToSplashAd", "startLoad", adInfo.unitId);
        // The activity is passed straight to the SDK here; no weak reference is kept on this path.
        splashAd = new GMSplashAd(context, adInfo.unitId);
        // Attached before loading, so it is already in place when show later triggers display
        // callbacks.
        splashAd.setAdSplashListener(new SplashListener());
        GMSplashAdLoadCallback loadCallback = new SplashLoadCallback();

        GMAdSlotSplash.Builder builder = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .setTimeOut(3000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setForceLoadBottom(false)
                .setBidNotify(true);

        GMAdSlotSplash adSlot = builder.build();

        splashAd.loadAd(adSlot, null, loadCallback);
    }

    public class SplashLoadCallback implements GMSplashAdLoadCallback {
        @Override
        public void onSplashAdLoadFail(@NonNull AdError adError) {
            Logger2.log("ElnoToSplashAd", "onSplashAdLoadFail", adInfo.unitId);
            notifyLoadError(AdError2.loadError(adInfo.provider, adError.code, adError.message));
        }

        @Override
        public void onSplashAdLoadSuccess() {
            Logger2.log("ElnoToSplashAd", "onSplashAdLoadSuccess", adInfo.unitId);
            boolean ready = splashAd != null && splashAd.isReady();
            if (ready) {
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.LOAD_NOT_READY);
            }
        }

        @Override
        public void onAdLoadTimeout() {
            Logger2.log("ElnoToSplashAd", "onAdLoadTimeout", adInfo.unitId);
            notifyLoadError(AdError2.LOAD_TIMEOUT);
        }
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        Logger2.log("ElnoToSplashAd", "showAd", adInfo.unitId);
        // Stored before the container and readiness checks, so the shared reference is updated
        // even when this show then fails.
        ActivityRef.ActivityRefHolder.instance.activityRef = new WeakReference<>(activity);
        if (container == null) {
            notifyShowError(AdError2.NO_CONTAINER);
            return;
        }
        // A null splashAd means loadAd never ran; both that and a not-ready ad report NOT_READY
        // without touching the SDK.
        boolean ready = splashAd != null && splashAd.isReady();
        if (!ready) {
            notifyShowError(AdError2.NOT_READY);
            return;
        }
        splashAd.showAd(container);
        Logger2.log("ElnoToSplashAd", "showAd start", adInfo.unitId);
    }

    public class SplashListener implements GMSplashAdListener {
        @Override
        public void onAdShow() {
            Logger2.log("ElnoToSplashAd", "onAdShow", adInfo.unitId);
            GMAdEcpmInfo ecpm = splashAd.getShowEcpm();
            if (ecpm != null) {
                Logger2.log("ElnoToSplashAd", "getAdNetworkRitId", ecpm.getAdNetworkRitId());
                Logger2.log("ElnoToSplashAd", "getPreEcpm", ecpm.getPreEcpm());
                Logger2.log("ElnoToSplashAd", "getReqBiddingType", ecpm.getReqBiddingType());

                adInfo.detailUnitId = ecpm.getAdNetworkRitId();
                try {
                    // getPreEcpm is a string, for example "8" becomes 8.0f. On a parse failure the
                    // old adInfo.price stays, and reportExposure still runs.
                    adInfo.price = Float.parseFloat(ecpm.getPreEcpm());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            reportExposure();
        }

        @Override
        public void onAdShowFail(@NonNull AdError adError) {
            Logger2.log("ElnoToSplashAd", "onAdShowFail", adInfo.unitId);
            notifyShowError(AdError2.showError(adInfo.provider, adError.code, adError.message));
            // The ad is destroyed after a show failure, so it needs a fresh loadAd before it can
            // be shown again.
            if (splashAd != null) {
                splashAd.destroy();
            }
        }

        @Override
        public void onAdClicked() {
            Logger2.log("ElnoToSplashAd", "onAdClicked", adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onAdSkip() {
            Logger2.log("ElnoToSplashAd", "onAdSkip", adInfo.unitId);
            // It must be qualified with the outer class, because an unqualified call would invoke
            // this listener method itself and recurse.
            ElnoToSplashAd.this.onAdSkip();
        }

        @Override
        public void onAdDismiss() {
            Logger2.log("ElnoToSplashAd", "onAdDismiss", adInfo.unitId);
            onAdClose();
            // onAdClose is notified before destroy, so the host hears of the close before the SDK
            // ad is released.
            if (splashAd != null) {
                splashAd.destroy();
            }
        }
    }
}
