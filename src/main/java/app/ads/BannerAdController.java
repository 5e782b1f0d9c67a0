/*
 * Requests one banner express ad for the placement described by the inherited adInfo and reports
 * the outcome through the base class. loadAd builds an AdSlot from adInfo's unit id, load sequence
 * and position, fixes the accepted size at 305 by 50, and passes it to the SDK with an inner
 * listener. That listener either keeps the first returned ad in expressAd and signals success, or
 * signals an error built from the SDK code or the shared NO_AD error.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.config.AdInfo2;

import aderror.AdError2;
import adtype.AdPlacement;
import logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public final class BannerAdController extends AdPlacement {
    public TTNativeExpressAd expressAd;
    public final String tag = BannerAdController.class.getSimpleName();

    @Override
    public void loadAd(final Activity activity) {
        Logger2.log(this.tag, "loadAd", this.adInfo.provider, this.adInfo.unitId);
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        final AdLoadListener2 listener = new AdLoadListener2();
        TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(activity);
        // setPrimeRit takes a string, so the integer position is converted. setAdCount(1) asks for
        // a single ad, which matches the listener reading only index 0.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.adInfo.unitId).setSupportDeepLink(true).setAdloadSeq(this.adInfo.extraValue).setPrimeRit(String.valueOf(this.adInfo.pos)).setAdCount(1);
        AdInfo2 adInfo = this.adInfo;
        Objects.requireNonNull(adInfo);
        // The accepted size does not come from adInfo. It is always this fixed default, which the
        // next log line records.
        builder.setExpressViewAcceptedSize(305.0f, 50.0f);
        Logger2.log(this.tag, "loadConfig default size 305 * 50");
        ttan.loadBannerExpressAd(builder.build(), listener);
    }

    /**
     * Inner, non-static class, so its callbacks can reach the controller's adInfo, tag and notify
     * methods.
     */
    public class AdLoadListener2 implements TTAdNative.NativeExpressAdListener {
        public AdLoadListener2() {
        }

        @Override
        public void onError(int code, String message) {
            Logger2.log(BannerAdController.this.tag, "onError", Integer.valueOf(code), message);
            BannerAdController bannerAdController = BannerAdController.this;
            // The SDK's code and message are wrapped together with adInfo.provider, so the base
            // class gets a provider-tagged error.
            bannerAdController.notifyLoadError(AdError2.of(bannerAdController.adInfo.provider, code, message));
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            Logger2.log(BannerAdController.this.tag, "onNativeExpressAdLoad");
            // A null or empty list counts as a failure and is reported as NO_AD.
            if (list != null && list.size() > 0) {
                BannerAdController.this.expressAd = list.get(0);
                BannerAdController.this.notifyLoadSuccess();
                BannerAdController bannerAdController = BannerAdController.this;
                // The slide interval is applied after notifyLoadSuccess, so work done in the
                // success callback sees expressAd before its refresh interval is set.
                bannerAdController.expressAd.setSlideIntervalTime(bannerAdController.adInfo.getRefreshInterval());
                return;
            }
            BannerAdController.this.notifyLoadError(AdError2.NO_AD);
        }
    }
}
