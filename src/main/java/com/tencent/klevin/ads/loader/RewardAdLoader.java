/*
 * Loads a reward video ad in stages from the first loaded entry. It fetches a cover image unless
 * config skips it for the template, requests the end card template and caches the ad. The listener
 * gets onVideoPrepared once, from whichever succeeds first: the cover fetch or the cache. It gets
 * onAdLoaded only after caching succeeds, and a cache failure is reported as a video download
 * error.
 */
package com.tencent.klevin.ads.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.ads.core.AdError;
import com.tencent.klevin.ads.core.RewardAdImpl;
import com.tencent.klevin.ads.template.TemplateManager;
import com.tencent.klevin.base.config.ConfigManager;
import com.tencent.klevin.base.image.ImageCallback;
import com.tencent.klevin.base.image.ImageLoader;
import com.tencent.klevin.base.image.MemoryPolicy;
import com.tencent.klevin.base.log.ARMLog;

import java.util.List;

import logging.ExceptionLogger;

public class RewardAdLoader extends AdLoader {

    /**
     * Created lazily by prepareVideo and shared by both listener callbacks.
     */
    private RewardAdImpl rewardAd;
    private AdInfo ad;
    /**
     * Set on the first prepareVideo call and never reset, so later calls return at once.
     */
    private boolean prepared = false;

    public RewardAdLoader(RewardAdRequest request, RewardAd.RewardAdLoadListener listener) {
        super(request, listener);
    }

    private void loadCover(AdInfo ad) {
        // With no video, cover or URL there is no early onVideoPrepared; the cache path still
        // calls prepareVideo.
        if (ad.getVideoInfo() == null || ad.getVideoInfo().getCoverInfo() == null) {
            return;
        }
        final String url = ad.getVideoInfo().getCoverInfo().getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Fetched with NO_CACHE and NO_STORE memory policies in RGB_565. Success only triggers
        // prepareVideo, and failure is just logged.
        ImageLoader.get().load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .config(Bitmap.Config.RGB_565)
                .fetch(new ImageCallback() {
                    @Override
                    public void onSuccess() {
                        prepareVideo();
                    }

                    @Override
                    public void onError(Exception e) {
                        ExceptionLogger.log(e, new StringBuilder("load cover error: "), "KLEVINSDK_rewardLoad");
                    }
                });
    }

    /**
     * load endcard template file
     */
    public void loadEndcardTemplate(final AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        long templateId = adInfo.getTemplate();
        final String endcardTemplateUrl = ConfigManager.getInstance().getEndcardTemplateUrl(templateId);
        // The URL is stored on the ad even when empty, before the early return, so the ad carries
        // whatever config returned for its template.
        adInfo.setEndcardTemplateUrl(endcardTemplateUrl);
        if (TextUtils.isEmpty(endcardTemplateUrl)) {
            return;
        }
        TemplateManager.getInstance().loadTemplate(endcardTemplateUrl, adInfo.getRequestId(), adInfo.getPosition(), new TemplateManager.TemplateCallback() {
            @Override
            public void onGetTemplateFailed() {
                ARMLog.d("KLEVINSDK_rewardLoad", "onGetTemplateFailed");
                // On a failed fetch the ad falls back to a cached copy for the same URL if one
                // exists; otherwise it is left untouched here.
                String template = TemplateManager.getInstance().getCachedTemplate(endcardTemplateUrl);
                if (!TextUtils.isEmpty(template) && adInfo != null) {
                    adInfo.setEndcardTemplate(template);
                }
            }

            @Override
            public void onGetTemplateSuccess(String s) {
                ARMLog.d("KLEVINSDK_rewardLoad", "onGetTemplateSuccess");
                if (adInfo != null) {
                    adInfo.setEndcardTemplate(s);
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
            if (!ConfigManager.getInstance().shouldSkipCover(ad.getTemplate())) {
                loadCover(ad);
            }
            // The end card template is requested whether or not the cover is skipped, and its
            // outcome does not gate delivery.
            loadEndcardTemplate(ad);
            ad.cacheAd(new AdInfo.ICachedCallback() {
                @Override
                public void onCached(AdInfo adInfo) {
                    onAdCached(adInfo);
                }

                @Override
                public void onFailed() {
                    onError(AdError.AD_VIDEO_DOWNLOAD_ERROR.code, AdError.AD_VIDEO_DOWNLOAD_ERROR.message);
                }
            });
        }
    }

    /**
     * Synchronized because it is reached from both the cover callback and onAdCached. The lock
     * plus the prepared flag give one RewardAdImpl and one onVideoPrepared post.
     */
    public synchronized void prepareVideo() {
        if (prepared) {
            return;
        }
        prepared = true;
        if (rewardAd == null) {
            rewardAd = new RewardAdImpl((RewardAdRequest) request, ad);
        }
        ARMLog.s("KLEVINSDK_rewardLoad", "ad load success: " + request.getAdType());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (listener != null) {
                        ((RewardAd.RewardAdLoadListener) listener).onVideoPrepared(rewardAd);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        });
    }

    @Override
    public void onAdCached(AdInfo adInfo) {
        cancelTimeout();
        // Called before the onAdLoaded post so rewardAd is non-null when that task runs; if the
        // cover already triggered it, this returns at once.
        prepareVideo();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (listener != null) {
                        ((RewardAd.RewardAdLoadListener) listener).onAdLoaded(rewardAd);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        });
        // Card material caching starts after delivery and only logs its outcome.
        if (ad != null) {
            ad.cacheICardMaterial(new AdInfo.ICacheMaterialCallback() {
                @Override
                public void onCached() {
                    ARMLog.d("KLEVINSDK_rewardLoad", "cache icard material success");
                }

                @Override
                public void onFailed() {
                    ARMLog.d("KLEVINSDK_rewardLoad", "cache icard material failed");
                }
            });
        }
    }
}
