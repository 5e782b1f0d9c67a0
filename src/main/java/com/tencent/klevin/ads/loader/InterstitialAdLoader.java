/*
 * Turns a loaded ad list into one interstitial ad for the caller. The first entry is kept,
 * prepared and cached. Only once caching succeeds is an InterstitialAdImpl built and handed to the
 * load listener through the handler. A cache failure is reported as an image download error
 * instead. After delivery, any card material the ad carries is cached as well, with the outcome
 * only logged.
 */
package com.tencent.klevin.ads.loader;

import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.ads.core.AdError;
import com.tencent.klevin.ads.core.InterstitialAdImpl;
import com.tencent.klevin.base.log.ARMLog;

import java.util.List;

public class InterstitialAdLoader extends AdLoader {

    /**
     * First ad from the most recent non-empty list; it keeps its earlier value when a later list
     * is null or empty.
     */
    private AdInfo ad;

    public InterstitialAdLoader(InterstitialAdRequest request, InterstitialAd.InterstitialAdLoadListener listener) {
        super(request, listener);
    }

    @Override
    public void onAdsLoaded(List<AdInfo> adsList) {
        if (adsList != null && adsList.size() > 0) {
            ad = adsList.get(0);
        }
        if (ad != null) {
            prepareAd(ad);
            // The listener is reached only through onCached, so delivery waits until cacheAd
            // reports success.
            ad.cacheAd(new AdInfo.ICachedCallback() {
                @Override
                public void onCached(AdInfo adInfo) {
                    onAdCached(adInfo);
                }

                @Override
                public void onFailed() {
                    onError(AdError.AD_IMAGE_DOWNLOAD_ERROR.code, AdError.AD_IMAGE_DOWNLOAD_ERROR.message);
                }
            });
        }
    }

    @Override
    public void onAdCached(final AdInfo adInfo) {
        ARMLog.s("KLEVINSDK_interstitialLoad", "ad load success: " + request.getAdType());
        // Cancelled only on this success path; a cache failure goes to onError from onAdsLoaded
        // instead.
        cancelTimeout();
        final InterstitialAd interstitialAd = new InterstitialAdImpl((InterstitialAdRequest) request, adInfo);

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception thrown by the caller's callback is caught here so it does not
                    // propagate out of the posted task.
                    if (listener != null) {
                        ((InterstitialAd.InterstitialAdLoadListener) listener).onAdLoaded(interstitialAd);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        });
        // Card material is cached after the ad has already been delivered, so neither outcome
        // changes the load result; both are only logged.
        if (ad != null && ad.getICardInfo() != null) {
            ad.cacheICardMaterial(new AdInfo.ICacheMaterialCallback() {
                @Override
                public void onCached() {
                    ARMLog.d("KLEVINSDK_interstitialLoad", "cache icard material success");
                }

                @Override
                public void onFailed() {
                    ARMLog.d("KLEVINSDK_interstitialLoad", "cache icard material failed");
                }
            });
        }
    }
}
