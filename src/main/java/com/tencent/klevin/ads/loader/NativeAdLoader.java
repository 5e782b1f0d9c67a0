/*
 * Builds native ads from a loaded ad list by choosing an implementation for each entry from its
 * template id. The resulting list is handed to the load listener through the handler. Entries with
 * template 201 or 202 are wrapped and any other template is dropped. No callback is made when
 * nothing is left.
 */
package com.tencent.klevin.ads.loader;

import com.tencent.klevin.ads.ad.NativeAd;
import com.tencent.klevin.ads.ad.NativeAdRequest;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.ads.nativ.BaseNativeAd;
import com.tencent.klevin.ads.nativ.NativeAdTemplate201;
import com.tencent.klevin.ads.nativ.NativeAdTemplate202;
import com.tencent.klevin.base.log.ARMLog;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader extends AdLoader {

    /**
     * Created once per loader and only added to; this same list instance is what the listener
     * receives.
     */
    private List<NativeAd> ads = new ArrayList<>();

    public NativeAdLoader(NativeAdRequest request, NativeAd.NativeAdLoadListener listener) {
        super(request, listener);
    }

    @Override
    public void onAdsLoaded(List<AdInfo> adsList) {
        if (adsList != null && adsList.size() > 0) {
            ARMLog.s("KLEVINSDK_nativeLoad", "ad load success: " + request.getAdType());
            for (AdInfo adInfo : adsList) {
                // the template id selects the native ad implementation; other templates are skipped
                BaseNativeAd ad = null;
                // For example, entries with templates 201, 300 and 202 give two ads, a
                // NativeAdTemplate201 and a NativeAdTemplate202, in list order.
                if (adInfo.getTemplate() == 201L) {
                    ad = new NativeAdTemplate201((NativeAdRequest) request, adInfo);
                } else if (adInfo.getTemplate() == 202L) {
                    ad = new NativeAdTemplate202((NativeAdRequest) request, adInfo);
                }

                if (ad != null) {
                    ads.add(ad);
                }
            }
            // The listener is called only when at least one entry had a known template.
            if (ads.size() > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (listener != null) {
                                ((NativeAd.NativeAdLoadListener) listener).onAdLoaded(ads);
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                });
            }
        }
    }

    /**
     * Native ads are delivered from onAdsLoaded without a cache step, so this callback does
     * nothing.
     */
    @Override
    public void onAdCached(AdInfo adInfo) {

    }
}
