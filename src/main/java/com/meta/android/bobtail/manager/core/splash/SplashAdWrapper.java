/*
 * Gives a loaded splash ad to the host. It takes bidding notices from BiddingAdWrapper, builds a
 * SplashAdView for the bean, and passes interaction and download listeners on to that view.
 * getSplashView reports a show request and returns the view only while SplashAdLoader still finds
 * the ad valid. Otherwise it reports the expiry once and tells the interaction listener through
 * onAdShowError.
 */
package com.meta.android.bobtail.manager.core.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.manager.bean.ad.AdBean2;
import com.meta.android.bobtail.manager.core.bidding.BiddingAdWrapper;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.ui.view.SplashAdView;

public class SplashAdWrapper extends BiddingAdWrapper implements ISplashAd {
    private IAdInteractionListener.ISplashAdInteractionListener interactionListener;
    /**
     * Makes sure the expiry event is reported once per wrapper; the listener error is still sent
     * on every call.
     */
    private boolean expiredNoticeSent;
    private final AdBean2 adBean2;
    private final SplashAdView splashView;

    public SplashAdWrapper(Context context, AdBean2 adBean2) {
        super(adBean2);
        this.adBean2 = adBean2;
        this.splashView = new SplashAdView(context, adBean2);
        this.splashView.setAdBean(adBean2);
    }

    @Override
    public void setInteractionListener(@NonNull IAdInteractionListener.ISplashAdInteractionListener listener) {
        if (this.splashView != null) {
            this.splashView.setInteractionListener(listener);
        }

        // Also kept here for the errors from getSplashView, so set it before asking for the view.
        this.interactionListener = listener;
    }

    @Override
    public View getSplashView(Activity activity) {
        if (this.splashView != null) {
            AdEventReporter.reportShowRequest(this.adBean2);
            if (!SplashAdLoader.getInstance().isAdValid(this.adBean2)) {
                if (!this.expiredNoticeSent) {
                    this.expiredNoticeSent = true;
                    AdEventReporter.reportExpired(this.adBean2);
                }

                if (this.interactionListener != null) {
                    this.interactionListener.onAdShowError(1004, "reward video expired");
                }

                return null;
            } else {
                // The view gets the activity before it is returned.
                this.splashView.setActivity(activity);
                return this.splashView;
            }
        } else {
            if (this.interactionListener != null) {
                this.interactionListener.onAdShowError(1007, "splash view is null");
            }
            return null;
        }
    }

    @Override
    public boolean isAdReady() {
        // Checks only that a bean exists, not whether it has expired; getSplashView does that
        // check.
        return adBean2 != null;
    }


    @Override
    public void setApkDownLoadListener(@NonNull ApkDownloadListener listener) {
        if (this.splashView != null) {
            this.splashView.setDownLoadListener(listener);
        }
    }
}
