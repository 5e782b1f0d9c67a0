/*
 * Holds the state of one splash-ad slot and turns events from the shown ad into tracking calls and
 * callback forwards. SplashLoadTask feeds its AdLoadController. SplashShowTask stores the ad taken
 * from the AdCacheManager in adInfo and attaches adListener. Each listener method stamps a time on
 * that adInfo, reports to AdTracker with the shared extras, and forwards to the optional callback;
 * onAdShow also reports the bidding win to the cache. It mirrors RewardAdController but has kind
 * 0, compatible kinds 0 and 2, and no reward event.
 */
package ad.meta;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.ads2.AdConfigData;
import ad.analytics.AdTracker;
import aderror.AdError2;
import ad.load.AdLoadController;
import ads.load.AbsMetaAd;
import adapi.AdErrorListener;

public final class SplashAdController implements AdTypeProvider {
    public final int adType;
    public final AdLoadController adLoader;
    public final AdCacheManager adFactory;
    public final AdConfigData configProvider;
    /**
     * Passed as is to every tracking call of this controller.
     */
    public final Map<String, Object> extras = new HashMap<>();
    public AbsMetaAd adInfo;

    public SplashAdController(int i, AdCacheManager aVar, AdConfigData cVar) {
        this.adType = i;
        this.adFactory = aVar;
        this.configProvider = cVar;
        this.adLoader = new AdLoadController(this, aVar, cVar);
    }

    @Override
    public int getAdType() {
        // Kind 0. The splash tasks pass the same literal to the tracker and to takeShowAd.
        return 0;
    }

    @Override
    public int getPosition() {
        return this.adType;
    }

    @Override
    public Set<Integer> getCompatibleTypes() {
        // Kinds 0 and 2, so SplashShowTask may receive an AdDownloadSlot ad as well as an
        // AdAdapterBase one.
        Set<Integer> hashSet = new HashSet<>(2);
        hashSet.add(0);
        hashSet.add(2);
        return hashSet;
    }

    public final SplashAdListener adListener = new SplashAdListener() {

        @Override
        public void onAdShow(Map<String, String> maps) {
            // fillTime marks display. The later events stamp clickTime, showTime and skipTime,
            // with showTime recording the close.
            SplashAdController.this.adInfo.fillTime = System.currentTimeMillis();
            AdTracker.trackAdShow(SplashAdController.this.adInfo, SplashAdController.this.extras);

            if (SplashAdController.this.callback != null) {
                SplashAdController.this.callback.onAdShow(maps);
            }
            // Reported after the callback, and only for an ad that actually appeared.
            adFactory.reportBiddingWin(adInfo);
        }

        @Override
        public void onAdError(@NonNull AdError2 error) {
            AbsMetaAd adInfo = SplashAdController.this.adInfo;
            System.currentTimeMillis();
            // An ad must be bound before an error can be reported for it.
            Objects.requireNonNull(adInfo);
            AdTracker.trackAdError(SplashAdController.this.adInfo, error, SplashAdController.this.extras);
            if (SplashAdController.this.callback != null) {
                SplashAdController.this.callback.onAdError(error);
            }
        }

        @Override
        public void onAdClick() {
            SplashAdController.this.adInfo.clickTime = System.currentTimeMillis();
            AdTracker.trackAdClick(SplashAdController.this.adInfo, SplashAdController.this.extras);
            if (SplashAdController.this.callback != null) {
                SplashAdController.this.callback.onAdClick();
            }
        }

        @Override
        public void onAdClose() {
            SplashAdController.this.adInfo.showTime = System.currentTimeMillis();
            AdTracker.trackAdClose(SplashAdController.this.adInfo, SplashAdController.this.extras);
            if (SplashAdController.this.callback != null) {
                SplashAdController.this.callback.onAdClose();
            }
        }

        @Override
        public void onAdSkip() {
            SplashAdController.this.adInfo.skipTime = System.currentTimeMillis();
            AdTracker.trackAdSkip(SplashAdController.this.adInfo, SplashAdController.this.extras);
            if (SplashAdController.this.callback != null) {
                SplashAdController.this.callback.onAdSkip();
            }
        }
    };

    /**
     * SplashShowTask uses this for failures found before any listener is attached. adInfo may be
     * null or still the earlier ad.
     */
    public final void notifyShowError(AdError2 error) {
        AdTracker.trackAdError(this.adInfo, error, this.extras);
        if (this.callback != null) {
            this.callback.onAdError(error);
        }
    }

    public interface SplashAdListener extends AdInteractionListener {
        void onAdSkip();
    }

    /**
     * Read at each event, so setting it to null stops forwarding while tracking continues.
     */
    public SplashAdCallback callback;

    public interface SplashAdCallback extends SplashAdListener, AdErrorListener {
    }

}
