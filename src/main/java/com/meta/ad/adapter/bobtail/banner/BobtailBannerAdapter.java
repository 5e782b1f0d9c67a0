/*
 * Loads a bobtail banner ad, sizing it to the screen in portrait, and on show places its view in
 * the host container. The load listener keeps the returned IBannerAd. For a bidding placement it
 * also records the ad's bidding eCPM as the price and registers the ad with
 * BobtailBiddingAdHolder, and it then signals load success and applies the refresh interval. show
 * works only after a successful load, and it routes the SDK's show, click, close and show-error
 * callbacks to the base class hooks.
 */
package com.meta.ad.adapter.bobtail.banner;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meta.ad.adapter.bobtail.BobtailBiddingAdHolder;
import com.meta.android.bobtail.BobtailApi;
import com.meta.android.bobtail.ads.api.ad.IBannerAd;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;

import adtype.AdPlacement;
import ad.config.AdInfo2;
import aderror.AdError2;
import logging.Logger2;

public final class BobtailBannerAdapter extends AdPlacement {

    /**
     * Stays null until BannerLoadListener.onAdLoaded runs, and show refuses to run while it is
     * null.
     */
    public IBannerAd bannerAd;
    public final String tag = BobtailBannerAdapter.class.getSimpleName();

    @Override
    public void loadAd(Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);
        IBannerAd.BannerLoadAdListener listener = new BannerLoadListener();
        // The accepted size defaults to 0 by 0 and stays that way in landscape or when activity is
        // null.
        Point point = new Point();
        point.x = 0;
        point.y = 0;
        if (activity != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                // Example: 10dp at density 3.0 is 30px, so a 1080px-wide screen gives x = 1080 -
                // 31 = 1049 and y = 1080 * 0.75 = 810.
                float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        activity.getResources().getDisplayMetrics());
                point.x = displayMetrics.widthPixels - (int) (dp + 1);
                double height = displayMetrics.widthPixels * 0.75;
                point.y = (int) height;
            }
        }
        AdRequestParam.Builder builder = new AdRequestParam.Builder();
        AdInfo2 info = adInfo;
        if (info != null) {
            builder.setUnitId(info.unitId);
        }
        builder.setExpressViewAcceptedSize(point.x, point.y);
        // The result arrives later through BannerLoadListener, not as a return value.
        BobtailApi.get().getRequestManager().loadBannerAd(activity, builder.build(), listener);

    }


    /** Puts the loaded banner's view into container; its show, click, close and show errors reach adCallback. */
    @Override
    public void show(Activity activity, ViewGroup container) {
        // A missing container is reported as AD_NOT_READY too, not as a separate error.
        if (bannerAd == null || container == null) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        bannerAd.setInteractionListener(new IAdInteractionListener.IBannerAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportExposure();
            }

            @Override
            public void onAdClicked() {
                onAdClick();
            }

            @Override
            public void onAdShowError(int code, String message) {
                notifyShowError(AdError2.showError(adInfo.provider, code, message));
            }

            @Override
            public void onAdClose() {
                BobtailBannerAdapter.this.onAdClose();
            }
        });
        View bannerView = bannerAd.getBannerView();
        if (bannerView == null) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        // The container is cleared first so the banner is its only child. show does not check
        // shown, so a repeat call swaps the view in again.
        container.removeAllViews();
        container.addView(bannerView);
        shown = true;
    }

    public class BannerLoadListener implements IBannerAd.BannerLoadAdListener {

        @Override
        public void onError(int code, String msg) {
            Logger2.log(tag, "onError", code, msg);
            notifyLoadError(AdError2.loadError(adInfo.provider, code, msg));
        }

        @Override
        public void onAdLoaded(@NonNull IBaseAdInfo adInfo) {
            // The parameter adInfo shadows the outer field, which is why the adapter's own AdInfo2
            // is reached through BobtailBannerAdapter.this below.
            IBannerAd ad = (IBannerAd) adInfo;
            Logger2.log(tag, "onRewardVideoAdLoad");
            bannerAd = ad;
            if (BobtailBannerAdapter.this.adInfo.isBidding) {
                // The price is written before notifyLoadSuccess, so it is already set when success
                // is signalled.
                BobtailBannerAdapter.this.adInfo.price = ad.getBiddingECPM();
                BobtailBiddingAdHolder.getInstance().putBannerAd(BobtailBannerAdapter.this.adInfo.uniqueId, ad);
            }
            notifyLoadSuccess();
            // The refresh interval is applied only after success has been reported.
            bannerAd.setRefresh(BobtailBannerAdapter.this.adInfo.getRefreshInterval());

        }
    }
}
