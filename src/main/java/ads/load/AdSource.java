package ads.load;

import android.content.Context;

import ad.config.AdInfo2;
import adtypes.AdCallbackHolder;
import adtypes.BannerConfig;
import adtypes.Bidder;
import adtypes.CacheConfig;
import adtypes.DrawConfig;
import adtypes.FeedConfig;
import adtypes.InterstitialConfig;
import adtypes.NativeConfig;
import adtypes.RewardConfig;
import adtypes.SplashConfig;
import adtypes.TrackerConfig;

/**
 * Contract for one ad provider: loading, loaded state, bid-outcome hooks and per-format config
 * getters.
 */
public interface AdSource {
    void load(Context context, AdRequest request, AdLoadListener2 listener);

    boolean isLoaded();

    /**
     * The winner and loser info both come here. AdLoader leaves both bid hooks empty.
     */
    void onBidResult(AdInfo2 winInfo, AdInfo2 lossInfo);

    void onBidLoss(AdInfo2 lossInfo);

    NativeConfig getNativeConfig();

    DrawConfig getDrawConfig();

    TrackerConfig getTrackerConfig();

    InterstitialConfig getInterstitialConfig();

    SplashConfig getSplashConfig();

    BannerConfig getBannerConfig();

    RewardConfig getRewardConfig();

    Bidder getBidder();

    AdCallbackHolder getAdCallbackHolder();

    FeedConfig getFeedConfig();

    CacheConfig getCacheConfig();
}
