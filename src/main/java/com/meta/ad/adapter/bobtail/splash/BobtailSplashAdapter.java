/*
 * Loads a bobtail splash ad by unit id and shows it at most once in a host container. The load
 * listener keeps the returned ISplashAd. For a bidding placement it also records the bidding eCPM
 * as the price and registers the ad with BobtailBiddingAdHolder before signalling success. Load
 * errors and timeouts become load errors. During display the SDK's show, click and skip callbacks
 * go to the base class hooks, and both the countdown ending and an explicit close end in
 * onAdClose.
 */
package com.meta.ad.adapter.bobtail.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meta.ad.adapter.bobtail.BobtailBiddingAdHolder;
import com.meta.android.bobtail.BobtailApi;
import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;

import adapter.AdAdapterBase;
import ad.config.AdInfo2;
import aderror.AdError2;
import logging.Logger2;

public final class BobtailSplashAdapter extends AdAdapterBase {

    public final String tag = BobtailSplashAdapter.class.getSimpleName();

    public ISplashAd splashAd;

    @Override
    public void loadAd(Activity activity) {

        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);
        SplashLoadListener listener = new SplashLoadListener();
        AdRequestParam.Builder builder = new AdRequestParam.Builder();
        AdInfo2 info = this.adInfo;
        if (info != null) {
            builder.setUnitId(info.unitId);
        }
        // Unlike the banner request, this request takes no activity, and the result arrives
        // through SplashLoadListener.
        BobtailApi.get().getRequestManager().loadSplashAd(builder.build(), listener);

    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // The checks run in order: activity, then container, then readiness, and each failure
        // sends its own error.
        if (activity == null) {
            notifyShowError(AdError2.ACTIVITY_NULL);
            return;
        }

        if (container == null) {
            notifyShowError(AdError2.CONTAINER_NULL);
            return;
        }

        // The shown flag blocks a second show of the same ad even while the SDK still reports it
        // ready.
        if (splashAd == null || !splashAd.isAdReady() || shown) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }

        InteractionListener listener = new InteractionListener();
        splashAd.setInteractionListener(listener);
        // The container is cleared before the view is fetched, so if getSplashView returns null it
        // is left empty.
        container.removeAllViews();
        View splashView = splashAd.getSplashView(activity);
        if (splashView == null) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        container.addView(splashView);
        // shown becomes true only once the view is attached, so an earlier failure leaves show
        // callable again.
        shown = true;
        Logger2.log(tag, "showAd", adInfo.provider, adInfo.unitId);
    }


    public class SplashLoadListener implements ISplashAd.SplashAdListener {
        @Override
        public void onAdLoaded(@NonNull IBaseAdInfo adInfo) {
            // The parameter adInfo shadows the outer field, so the adapter's AdInfo2 is reached
            // through BobtailSplashAdapter.this below.
            ISplashAd ad = (ISplashAd) adInfo;
            Logger2.log(tag, "onRewardVideoAdLoad");
            splashAd = ad;

            if (BobtailSplashAdapter.this.adInfo.isBidding) {
                // The price is set before notifyLoadSuccess, so it is in place when success is
                // signalled.
                BobtailSplashAdapter.this.adInfo.price = ad.getBiddingECPM();
                BobtailBiddingAdHolder.getInstance().putSplashAd(BobtailSplashAdapter.this.adInfo.uniqueId, ad);
            }
            notifyLoadSuccess();
        }

        @Override
        public void onError(int code, String msg) {
            Logger2.log(tag, "onError", code, msg);
            notifyLoadError(AdError2.loadError(adInfo.provider, code, msg));
        }

        @Override
        public void onTimeout() {
            Logger2.log(tag, "onTimeout");
            // A timeout is reported as LOAD_TIMEOUT rather than as a provider error code.
            notifyLoadError(AdError2.LOAD_TIMEOUT);
        }
    }

    public class InteractionListener implements IAdInteractionListener.ISplashAdInteractionListener {

        @Override
        public void onAdShow() {
            Logger2.log(tag, "onAdShow");
            reportExposure();
        }

        @Override
        public void onAdClicked() {
            Logger2.log(tag, "onAdClicked");
            onAdClick();
        }

        @Override
        public void onAdShowError(int code, String message) {
            Logger2.log(tag, "onAdShowError");
            notifyShowError(AdError2.showError(adInfo.provider, code, message));
        }

        @Override
        public void onAdSkip() {
            Logger2.log(tag, "onAdSkip");
            BobtailSplashAdapter.this.onAdSkip();
        }

        @Override
        public void onAdTimeOver() {
            Logger2.log(tag, "onAdTimeOver");
            BobtailSplashAdapter.this.onAdClose();
        }

        @Override
        public void onAdClose() {
            Logger2.log(tag, "onAdClose");
            BobtailSplashAdapter.this.onAdClose();
        }
    }
}
