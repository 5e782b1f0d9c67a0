/*
 * Drives one rewarded-ad slot. load() checks the slot's placement on the main thread and hands a
 * matching placement to an AdLoadController. Later, RewardLoadTask stores the ad it takes from the
 * AdCacheManager in adInfo and attaches adListener to it. Each listener method stamps a time on
 * that shared adInfo, reports the event to AdTracker with the extras map, and forwards it to the
 * optional callback. Every listener method reads adInfo, so an ad must be bound before its events
 * arrive.
 */
package ad.meta;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.ads2.AdConfigData;
import ad.analytics.AdEvents;
import ad.analytics.AdTracker;
import ad.config.AdPlacement;
import aderror.AdError2;
import ad.load.AdLoadController;
import ads.load.AbsMetaAd;
import adapi.AdErrorListener;
import util.MainThreadPoster;

/**
 * Reports itself as kind 1, and the constructor's int is its position. The same int selects the
 * placement and the cached ads.
 */
public final class RewardAdController implements AdTypeProvider {

    /**
     * Created with this controller, the cache and the config. load() reaches it only after the
     * placement passes its checks, and removeCallback clears its callback too.
     */
    public final AdLoadController adLoader;
    public final int adType;
    public final AdCacheManager adFactory;
    public final AdConfigData configProvider;
    /**
     * Extra fields sent with every tracking call. onRewarded copies the map before adding the
     * reward time, so that key never enters later events.
     */
    public final Map<String, Object> extras = new HashMap<>();
    /**
     * The ad currently being shown. RewardLoadTask sets it from the cache, and every listener
     * method and notifyShowError read it.
     */
    public AbsMetaAd adInfo;

    public RewardAdController(int i, AdCacheManager aVar, AdConfigData cVar) {
        this.adType = i;
        this.adFactory = aVar;
        this.configProvider = cVar;
        this.adLoader = new AdLoadController(this, aVar, cVar);
    }

    @Override
    public int getAdType() {
        // Fixed kind code 1. The tasks pass the same literal to the tracker and to takeShowAd.
        return 1;
    }

    @Override
    public int getPosition() {
        return this.adType;
    }

    @Override
    public Set<Integer> getCompatibleTypes() {
        // Builds a new set on each call holding kinds 1 and 2. A cached ad of kind 2 can therefore
        // serve this slot, and RewardLoadTask shows such an ad through the interstitial path.
        Set<Integer> hashSet = new HashSet<>(2);
        hashSet.add(1);
        hashSet.add(2);
        return hashSet;
    }

    public void load(final Activity activity, final int adLoadType) {
        // Posting to the main thread means load returns before any check runs, so failures reach
        // callback.onLoadFailed later.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                AdTracker.logLoadStart(RewardAdController.this.adType, 1);
                AdPlacement placement = RewardAdController.this.configProvider.getPlacement(RewardAdController.this.adType);
                // Only adLibType 1 together with videoType 1 starts the loader. A missing
                // placement gives CONFIG_MISSING and any other combination gives AD_TYPE_MISMATCH,
                // and each is logged before the callback.
                if (placement == null) {
                    AdError2 error = AdError2.CONFIG_MISSING;
                    AdTracker.logLoadError(RewardAdController.this.adType, 1, error);
                    if (RewardAdController.this.callback != null) {
                        RewardAdController.this.callback.onLoadFailed(error);
                    }
                } else if (placement.adLibType == 1 && placement.videoType == 1) {
                    // The load type is set before start so that this load uses it. The third start
                    // argument is false here, where the splash path passes its biddingOnly flag.
                    RewardAdController.this.adLoader.setAdLoadType(adLoadType);
                    RewardAdController.this.adLoader.start(activity, placement, false);
                } else {
                    AdError2 error = AdError2.AD_TYPE_MISMATCH;
                    AdTracker.logLoadError(RewardAdController.this.adType, 1, error);
                    if (RewardAdController.this.callback != null) {
                        RewardAdController.this.callback.onLoadFailed(error);
                    }
                }
            }
        });
    }

    public final RewardAdListener adListener = new RewardAdListener() {

        @Override
        public void onRewarded() {
            // ad_reward_time is costTime minus the fillTime stamped in onAdShow. For example, an
            // ad shown at 1,000 ms and rewarded at 31,000 ms reports 30,000, which holds only if
            // show came first.
            RewardAdController.this.adInfo.costTime = System.currentTimeMillis();
            Map<String, Object> extras = new HashMap<>(RewardAdController.this.extras);
            extras.put("ad_reward_time", RewardAdController.this.adInfo.costTime - RewardAdController.this.adInfo.fillTime);
            AdTracker.logEventWithMap(AdEvents.SSP_AD_REWARD, RewardAdController.this.adInfo, extras);
            if (RewardAdController.this.callback != null) {
                RewardAdController.this.callback.onRewarded();
            }
        }

        @Override
        public void onAdShow(Map<String, String> maps) {
            // fillTime marks when the ad appeared, and onRewarded measures from it. The bidding
            // win is reported to the cache only after the callback has run.
            RewardAdController.this.adInfo.fillTime = System.currentTimeMillis();
            AdTracker.trackAdShow(RewardAdController.this.adInfo, RewardAdController.this.extras);

            if (RewardAdController.this.callback != null) {
                RewardAdController.this.callback.onAdShow(maps);
            }
            adFactory.reportBiddingWin(adInfo);
        }

        @Override
        public void onAdError(@NonNull AdError2 error) {
            AbsMetaAd adInfo = RewardAdController.this.adInfo;
            System.currentTimeMillis();
            // An ad must be bound before an error can be reported for it.
            Objects.requireNonNull(adInfo);
            AdTracker.trackAdError(RewardAdController.this.adInfo, error, RewardAdController.this.extras);
            if (RewardAdController.this.callback != null) {
                RewardAdController.this.callback.onAdError(error);
            }
        }

        @Override
        public void onAdClick() {
            RewardAdController.this.adInfo.clickTime = System.currentTimeMillis();
            AdTracker.trackAdClick(RewardAdController.this.adInfo, RewardAdController.this.extras);
            if (RewardAdController.this.callback != null) {
                RewardAdController.this.callback.onAdClick();
            }
        }

        @Override
        public void onAdClose() {
            // The close moment is stored in showTime.
            RewardAdController.this.adInfo.showTime = System.currentTimeMillis();
            AdTracker.trackAdClose(RewardAdController.this.adInfo, RewardAdController.this.extras);
            if (RewardAdController.this.callback != null) {
                RewardAdController.this.callback.onAdClose();
            }
        }

        @Override
        public void onAdSkip() {
            RewardAdController.this.adInfo.skipTime = System.currentTimeMillis();
            AdTracker.trackAdSkip(RewardAdController.this.adInfo, RewardAdController.this.extras);
            if (RewardAdController.this.callback != null) {
                RewardAdController.this.callback.onAdSkip();
            }
        }
    };

    /**
     * RewardLoadTask uses this for failures found before any listener is attached. adInfo is
     * tracked as it stands here: null, the earlier ad, or a newly taken ad. Unlike the listener's
     * onAdError, it does not require a bound ad.
     */
    public final void notifyShowError(AdError2 error) {
        AdTracker.trackAdError(this.adInfo, error, this.extras);
        if (this.callback != null) {
            this.callback.onAdError(error);
        }
    }

    /**
     * Adds reward and skip events to the interaction events, and adListener implements it for the
     * shown ad.
     */
    public interface RewardAdListener extends AdInteractionListener {
        void onRewarded();

        void onAdSkip();
    }

    /**
     * Optional receiver of load failures and ad events. It is read at each event, so clearing it
     * stops forwarding while tracking goes on.
     */
    public RewardAdCallback callback;

    /**
     * Joins the error-listener and reward-listener interfaces, so one object receives load
     * failures as well as ad events.
     */
    public interface RewardAdCallback extends AdErrorListener, RewardAdListener {
    }

    // Clears the callback on this controller and on its loader.
    public void removeCallback(RewardAdCallback rewardAdCallback) {
        this.callback = null;
        this.adLoader.callback = null;
    }

}
