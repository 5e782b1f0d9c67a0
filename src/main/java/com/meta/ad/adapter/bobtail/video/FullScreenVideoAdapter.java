/*
 * Connects the Bobtail SDK's full-screen video ads to the AdBase callbacks. show() only starts a
 * load. The load listener stores the ad, records a bidding price where needed and then reports
 * load success. play() can then show that ad once, and attaches an interaction listener that
 * passes clicks, skips, closes, exposure and show errors on to the base class. If play() runs
 * before a load has succeeded, it reports AD_NOT_READY.
 */
package com.meta.ad.adapter.bobtail.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meta.ad.adapter.bobtail.BobtailBiddingAdHolder;
import com.meta.android.bobtail.BobtailApi;
import com.meta.android.bobtail.ads.api.ad.IFullScreenVideoAd;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam;

import adtype.AdBase;
import aderror.AdError2;
import logging.Logger2;

public final class FullScreenVideoAdapter extends AdBase {

    public final String tag = FullScreenVideoAdapter.class.getSimpleName();

    /**
     * Assigned only in onAdLoaded, so it stays null until a load succeeds, and play() treats that
     * as not ready.
     */
    public IFullScreenVideoAd fullScreenAd;

    /**
     * Despite its name, this starts a load rather than a display: it builds a request with the
     * unit id and hands the load listener to the Bobtail request manager, whose callbacks arrive
     * later.
     */
    @Override
    public void show(Activity activity) {
        Logger2.log(tag, "loadAd", adInfo.provider, adInfo.unitId);
        FullVideoLoadListener listener = new FullVideoLoadListener();
        AdRequestParam.Builder builder = new AdRequestParam.Builder();
        if (adInfo != null) {
            builder.setUnitId(adInfo.unitId);
        }
        AdRequestParam param = builder.build();
        BobtailApi.get().getRequestManager().loadFullScreenVideoAd(param, listener);
    }

    @Override
    public void play(Activity activity) {
        // A null activity is checked first, so it reports NO_ACTIVITY even when no ad is loaded.
        if (activity == null) {
            notifyShowError(AdError2.NO_ACTIVITY);
            return;
        }
        // The shown flag allows one display per loaded ad. A repeat call, a missing ad or an ad
        // that is not ready all report AD_NOT_READY.
        boolean canPlay = fullScreenAd != null && fullScreenAd.isAdReady() && !shown;
        if (!canPlay) {
            notifyShowError(AdError2.AD_NOT_READY);
            return;
        }
        // The listener is attached before showAd so that callbacks fired during display reach this
        // adapter.
        FullVideoInteractionListener listener = new FullVideoInteractionListener();
        fullScreenAd.setInteractionListener(listener);
        AdVideoPlayParam.Builder builder = new AdVideoPlayParam.Builder();
        AdVideoPlayParam param = builder.build();
        fullScreenAd.showAd(activity, param);
        // Set after showAd so that the guard above rejects any later play() on this instance.
        shown = true;
        Logger2.log(tag, "showAd", adInfo.provider, adInfo.unitId);
    }

    public class FullVideoLoadListener implements IFullScreenVideoAd.FullScreenVideoListener {

        @Override
        public void onAdLoaded(@NonNull IBaseAdInfo bobTailAd) {
            // The cast relies on the SDK giving this listener a full-screen ad, since it was
            // passed only to loadFullScreenVideoAd.
            IFullScreenVideoAd ad = (IFullScreenVideoAd) bobTailAd;
            Logger2.log(tag, "onRewardVideoAdLoad");
            fullScreenAd = ad;
            // For bidding units the SDK's eCPM becomes the bid price, and the ad is kept under
            // uniqueId so the auction result can be reported against it later. Both happen before
            // notifyLoadSuccess, so success handlers already see the price.
            if (adInfo.isBidding) {
                adInfo.price = ad.getBiddingECPM();
                BobtailBiddingAdHolder.getInstance().putFullVideo(adInfo.uniqueId, fullScreenAd);
            }
            notifyLoadSuccess();
        }

        @Override
        public void onError(int code, String msg) {
            Logger2.log(tag, "onError", code, msg);
            // The SDK code and message are wrapped together with the provider into a load error
            // for the base class.
            notifyLoadError(AdError2.loadError(adInfo.provider, code, msg));
        }
    }

    public class FullVideoInteractionListener implements IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener {


        @Override
        public void onAdClicked() {
            Logger2.log(tag, "onAdClicked", adInfo.provider, adInfo.unitId);
            onAdClick();

        }

        @Override
        public void onShowSkip() {

        }

        @Override
        public void onClickSkip() {
            Logger2.log(tag, "onClickSkip", adInfo.provider, adInfo.unitId);
            onAdSkip();
        }

        @Override
        public void onAdClose() {
            Logger2.log(tag, "onAdClose", adInfo.provider, adInfo.unitId);
            // The call is qualified with the outer class because a bare onAdClose() would call
            // this listener's own method and recurse forever.
            FullScreenVideoAdapter.this.onAdClose();
        }

        @Override
        public void onAdComplete() {
            Logger2.log(tag, "onAdComplete", adInfo.provider, adInfo.unitId);
        }

        @Override
        public void onAdShow() {
            Logger2.log(tag, "onAdShow", adInfo.provider, adInfo.unitId);
            // Exposure is counted on the SDK's show callback, not at the moment showAd is called.
            reportExposure();

        }

        @Override
        public void onAdShowError(int code, String msg) {
            Logger2.log(tag, "onAdShowError", adInfo.provider, adInfo.unitId);
            notifyShowError(AdError2.showError(adInfo.provider, code, msg));
        }
    }
}
