/*
 * Loads a splash ad by caching the first loaded entry. On success a SplashAdImpl is built and
 * passed to the load listener through the handler. A timeout is forwarded to the listener as
 * onTimeOut after the base handling runs. A cache failure is reported as an image error when the
 * ad has image info, otherwise as a video error when it has video info.
 */
package com.tencent.klevin.ads.loader;

import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.ads.core.AdError;
import com.tencent.klevin.ads.core.SplashAdImpl;
import com.tencent.klevin.base.log.ARMLog;

import java.util.List;

public class SplashAdLoader extends AdLoader {

    private AdInfo ad;

    public SplashAdLoader(SplashAdRequest request, SplashAd.SplashAdLoadListener listener) {
        super(request, listener);
    }

    @Override
    public void onTimeout() {
        // Base timeout handling runs first, then the listener is told through the handler.
        super.onTimeout();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (listener != null) {
                        ((SplashAd.SplashAdLoadListener) listener).onTimeOut();
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        });
    }

    @Override
    public void onAdsLoaded(List<AdInfo> adsList) {
        if (adsList != null && adsList.size() > 0) {
            ad = adsList.get(0);
        }
        if (ad != null) {
            ad.cacheAd(new AdInfo.ICachedCallback() {
                @Override
                public void onCached(AdInfo adInfo) {
                    onAdCached(adInfo);
                }

                @Override
                public void onFailed() {
                    // Image info is checked first, so an ad carrying both image and video info
                    // reports the image error.
                    if (ad.getImageInfo() != null) {
                        onError(AdError.AD_IMAGE_DOWNLOAD_ERROR.code, AdError.AD_IMAGE_DOWNLOAD_ERROR.message);
                    } else if (ad.getVideoInfo() != null) {
                        onError(AdError.AD_VIDEO_DOWNLOAD_ERROR.code, AdError.AD_VIDEO_DOWNLOAD_ERROR.message);
                    }
                }
            });
        }
    }

    @Override
    public void onAdCached(final AdInfo adInfo) {
        ARMLog.s("KLEVINSDK_splashLoad", "ad load success: " + request.getAdType());
        // Delivery depends only on cacheAd success; the ad is built before posting so the task
        // captures a ready instance.
        final SplashAd splashAd = new SplashAdImpl((SplashAdRequest) request, adInfo);
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions from the caller's onAdLoaded are caught so they do not escape the
                    // posted task.
                    if (listener != null) {
                        ((SplashAd.SplashAdLoadListener) listener).onAdLoaded(splashAd);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        });
    }
}
