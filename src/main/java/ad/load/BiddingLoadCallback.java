/*
 * Runs after the bidding phase of AdLoadController.start with the number of bidding ads that
 * loaded. It derives a max price from this request's pooled bidding ad and the top floor price. It
 * then either settles the request when only bidding ads are allowed, or hands that price to
 * startParallelLoad. The fields keep the request's activity, sequence number, tag and placement
 * for that later call.
 */
package ad.load;

import android.app.Activity;
import android.text.TextUtils;

import ad.config.AdItem;
import ad.config.AdPlacement;
import ad.meta.AdCacheManager;
import ads.load.AbsMetaAd;
import aderror.AdError2;
import logging.Logger2;

import java.util.List;
import java.util.Set;

public final class BiddingLoadCallback implements AdLoadManager.AdCountCallback {

    public final AdLoadController adLoader;
    public final Activity activity;
    public final int loadSeq;
    public final String requestId;
    public final AdPlacement placement;

    public BiddingLoadCallback(AdLoadController loader, Activity activity, int loadSeq, String requestId, AdPlacement placement) {
        this.adLoader = loader;
        this.activity = activity;
        this.loadSeq = loadSeq;
        this.requestId = requestId;
        this.placement = placement;
    }

    @Override
    public final void onAdCount(int successCount) {
        AdLoadController loader = this.adLoader;
        Activity activity = this.activity;
        int loadSeq = this.loadSeq;
        String requestId = this.requestId;
        AdPlacement placement = this.placement;

        Logger2.log("g", "loadBiddingFinished onlyLoadBiddingAd =" + loader.onlyLoadBiddingAd, "pos =" + loader.getPos());
        float maxPrice = 0;
        // The price comes from the first pooled bidding ad, in pool order, that matches the
        // position and type and carries this request's tag; with no successes it stays 0.
        if (successCount > 0) {
            // 从AdPool中取maxPrice
            AdCacheManager pool = loader.adPool;
            int pos = loader.getPos();
            int adType = loader.config.getAdType();
            Set<Integer> types = loader.config.getCompatibleTypes();
            for (AbsMetaAd ad : pool.adList) {
                if (pool.matchesAd(pos, adType, types, ad) &&
                        ad.adInfo.isBidding &&
                        TextUtils.equals(requestId, ad.loadTagId)) {
                    maxPrice = ad.adInfo.price;
                    break;
                }
            }
            Logger2.log("g", "biddingMaxPrice is " + maxPrice);
        }

        List<AdItem> sortedAds = loader.sortedAds;
        if (sortedAds != null && sortedAds.size() > 0) {
            // The top floor price acts as a lower bound: a bid of 250 with a top floor of 300
            // gives 300, while a bid of 400 stays 400.
            maxPrice = Math.max(maxPrice, sortedAds.get(0).floorPrice);
            Logger2.log("g", "floorMaxPrice is " + sortedAds.get(0).floorPrice);
        }
        Logger2.log("g", "MaxPrice is " + maxPrice);

        if (loader.onlyLoadBiddingAd) {
            //if show bidding ad, don't load other ad
            Logger2.log("g", "onlyLoadBiddingAd");
            // Success depends on any tagged ad being in the pool, not on successCount; on failure,
            // this request's bidding ads are withdrawn.
            if (loader.adPool.hasAdForTag(requestId)) {
                Logger2.log("g", "biddingAdLoadSuccess", successCount, "biddingMaxPrice", maxPrice, requestId, loader.getPos());
                loader.notifyLoadSuccess();
            } else {
                Logger2.log("g", "biddingAdLoadFailed");
                loader.notifyLoadFailed(AdError2.NO_AD);
                //bidding ad load fail , remove remaining same tag with this ad in pool
                loader.removeBiddingAd(requestId);
            }
            return;
        }
        Logger2.log("g", "startParallelLoad");
        loader.startParallelLoad(activity, loadSeq, requestId, placement, maxPrice, successCount);
    }
}
