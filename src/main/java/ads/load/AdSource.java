/*
 * Contract for an ad source: loading with a result listener, a loaded query, bid win and loss
 * notifications, and accessors that return the source's per-format slot, adapter and placement
 * objects.
 */
package ads.load;

import android.content.Context;

import ad.config.AdInfo2;
import adtype.AdPlacement;
import adtype.AdBase;
import adtype.AdDrawSlot;
import adtype.AdMediaSlot;
import adtype.RewardAdBase;
import adtype.AdAdapter;
import adtype.AdFullScreenSlot;
import adtype.AdInterstitialSlot;
import adapter.AdAdapterBase;
import adtype.AdDownloadSlot;
import adtype.AdFeedSlot;

public interface AdSource {
    void load(Context context, AdRequest request, AdLoadListener2 listener);

    boolean isLoaded();

    void onBidResult(AdInfo2 winInfo, AdInfo2 lossInfo);

    void onBidLoss(AdInfo2 lossInfo);

    AdInterstitialSlot getNativeConfig();

    RewardAdBase getDrawConfig();

    AdFeedSlot getTrackerConfig();

    AdFullScreenSlot getInterstitialConfig();

    AdDownloadSlot getSplashConfig();

    AdBase getBannerConfig();

    AdAdapterBase getRewardConfig();

    AdDrawSlot getBidder();

    AdPlacement getAdCallbackHolder();

    AdAdapter getFeedConfig();

    AdMediaSlot getCacheConfig();
}
