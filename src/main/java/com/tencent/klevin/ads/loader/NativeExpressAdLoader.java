/*
 * Wraps every loaded ad in a NativeExpressAdImpl and passes the list to the load listener through
 * the handler. It then reports the position for the request, cancels the timeout and caches card
 * material for ads that have it. No entry is filtered out, so any non-empty list yields a
 * callback. For a null or empty list nothing happens, including the position report and the
 * timeout cancel.
 */
package com.tencent.klevin.ads.loader;

import com.tencent.klevin.ads.ad.NativeExpressAd;
import com.tencent.klevin.ads.ad.NativeExpressAdRequest;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.ads.nativ.express.NativeExpressAdImpl;
import com.tencent.klevin.base.log.ARMLog;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdLoader extends AdLoader {

    private List<NativeExpressAd> ads = new ArrayList<>();

    public NativeExpressAdLoader(NativeExpressAdRequest request, NativeExpressAd.NativeExpressAdLoadListener listener) {
        super(request, listener);
    }

    @Override
    public void onAdsLoaded(List<AdInfo> adsList) {
        if (adsList != null && adsList.size() > 0) {
            ARMLog.s("KLEVINSDK_nativeLoad", "ad load success: " + request.getAdType());
            for (AdInfo adInfo : adsList) {
                // There is no template check here: each entry becomes an ad, so three loaded
                // entries give three ads.
                NativeExpressAdImpl ad = new NativeExpressAdImpl((NativeExpressAdRequest) request, adInfo);
                ads.add(ad);
            }
            if (ads.size() > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (listener != null) {
                                ((NativeExpressAd.NativeExpressAdLoadListener) listener).onAdLoaded(ads);
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                });
            }
            // The position describes the request, not the response: its id and count come from
            // request, and the returned ads go in as adsList. For example, a request for 3 ads
            // that got 2 reports adCount 3.
            Sspservice.Position position = new Sspservice.Position();
            position.posId = request.getPosId();
            position.adCount = request.getAdCount();
            reportPosition(requestInfo.requestId, adsList, position);
            // Cancelled only after the listener task is posted and the position is reported.
            cancelTimeout();
            for (AdInfo adInfo : adsList) {
                // Card caching runs after delivery and only logs its result.
                if (adInfo != null && adInfo.getICardInfo() != null) {
                    adInfo.cacheICardMaterial(new AdInfo.ICacheMaterialCallback() {
                        @Override
                        public void onCached() {
                            ARMLog.d("KLEVINSDK_nativeLoad", "cache icard material success");
                        }

                        @Override
                        public void onFailed() {
                            ARMLog.d("KLEVINSDK_nativeLoad", "cache icard material failed");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onAdCached(AdInfo adInfo) {

    }
}
