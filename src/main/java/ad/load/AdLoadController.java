/*
 * Drives the ad load for one placement position and reports a single success or failure to the
 * registered listener. start returns at once when a usable ad is cached. Otherwise it tags the
 * request with a UUID, posts two timeout runnables on the main handler and runs the bidding list
 * through a serial task. Through BiddingLoadCallback it then either stops there or moves on to the
 * parallel list through startParallelLoad. Loaded ads go into the shared AdCacheManager and are
 * found again by their request tag. loading, callbackNotified and sortedAds hold per-request
 * state. notifyLoadSuccess and notifyLoadFailed both end in onLoadFinished, which clears loading
 * and cancels pending timeouts.
 */
package ad.load;

import callbacks.ForwardingCallback;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import ad.analytics.AdEvents;
import ad.analytics.AdTracker;
import ad.config.AdInfo2;
import ad.config.AdItem;
import ad.config.AdPlacement;
import ad.meta.AdCacheManager;
import ad.meta.AdTypeProvider;
import ads.load.AbsMetaAd;
import app.ads2.AdConfigData;
import aderror.AdError2;
import adapi.AdErrorListener;
import logging.Logger2;
import util.MainThreadPoster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class AdLoadController {

    public final AdCacheManager adPool;
    public final AdTypeProvider config;
    public final AdConfigData adRequest;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Random RANDOM = new Random();

    /**
     * A value of 1 makes the timeout, request-model and parallel-count reads use the rt-prefixed
     * placement fields; any other value uses the plain ones. setAdLoadType refuses changes while
     * loading is true.
     */
    public int adLoadType = 2;
    /**
     * True from the start of a network load until onLoadFinished; a start call made while it is
     * true is ignored.
     */
    public boolean loading = false;
    /**
     * Set by the first notify call so that a request reports at most one result; start resets it
     * before each attempt.
     */
    public boolean callbackNotified = false;
    /**
     * Receives the one success or failure of each request; when it is null, only the listener call
     * is skipped.
     */
    public AdErrorListener callback;
    //是否只加载竞价广告，如果为true，竞价广告失败不加载普通广告，回调加载失败
    public boolean onlyLoadBiddingAd = false;

    // 加载超时8秒
    public long loadTimeout = 8000;
    // 按底价从高到低排序的bidding广告位
    public List<AdItem> sortedAds;

    public AdLoadController(@NonNull AdTypeProvider provider, @NonNull AdCacheManager mgr, @NonNull AdConfigData requestConfig) {
        this.config = provider;
        this.adPool = mgr;
        this.adRequest = requestConfig;
    }

    /**
     * Stores a freshly loaded ad in the shared pool. It links the ad back to the pool, stamps its
     * creation time and schedules its expireRunnable after expireTime ms on MainThreadPoster's
     * handler. It then re-sorts the whole list by AbsMetaAd's own ordering. It serves as the
     * parallel phase's load listener.
     */
    public static void addToPool(AdLoadController controller, AbsMetaAd ad) {
        AdCacheManager adPool = controller.adPool;
        adPool.adList.add(ad);
        ad.adPool = adPool;
        ad.createTime = System.currentTimeMillis();
        MainThreadPoster.handler.postDelayed(ad.expireRunnable, ad.expireTime);
        Collections.sort(adPool.adList);
        Logger2.log("a", "加入AdPool的广告===" + ad,
                "现在 AdPool 中的广告===" + adPool.adList);

        AdInfo2 adInfo2 = ad.adInfo;
        Logger2.log("g", "onTaskLoadSuccess ad is bidding " + adInfo2.isBidding,
                "price is " + adInfo2.price,
                "floorPrice is " + adInfo2.floorPrice);
    }

    // 1: price group, 2: parallel, other: serial
    public final AdLoadManager createTask(int adLoadType, Activity activity, @NonNull String adRequestId,
                                          @NonNull AdConfigData adRequest, @NonNull AdPlacement placement) {
        // Any type other than 1 or 2 gives a serial task; start passes 0 for the bidding phase, so
        // bidding always runs serially.
        switch (adLoadType) {
            case 1:
                return new PriceGroupAdStrategy(activity, adRequestId, adRequest, placement);
            case 2:
                return new ParallelAdStrategy(activity, adRequestId, adRequest, placement);
        }
        return new SerialAdStrategy(activity, adRequestId, adRequest, placement);
    }

    public final int getPos() {
        return config.getPosition();
    }

    /**
     * Every call is logged, but only the first notifyLoadFailed or notifyLoadSuccess of a request
     * reaches the listener and the tracker and then ends the request through onLoadFinished.
     */
    public final void notifyLoadFailed(AdError2 error) {
        Logger2.log("g", error.code, error.message, "pos =", getPos());
        if (callbackNotified) {
            return;
        }
        callbackNotified = true;
        if (callback != null) {
            callback.onLoadFailed(error);
        }
        AdTracker.logLoadError(getPos(), config.getAdType(), error);
        onLoadFinished();
    }

    /**
     * Same once-per-request guard as notifyLoadFailed; it records SSP_LOAD_RECEIVED with the lib
     * type and position before finishing.
     */
    public final void notifyLoadSuccess() {
        Logger2.log("g", "callLoadSuccess", "pos =", getPos());
        if (callbackNotified) {
            return;
        }
        callbackNotified = true;
        if (callback != null) {
            callback.onLoadSuccess();
        }
        int p = getPos();
        int t = config.getAdType();
        AdTracker.logEvent(AdEvents.SSP_LOAD_RECEIVED, Pair.create("ad_lib_type", t),
                Pair.create("pos", p));
        onLoadFinished();
    }

    /**
     * Reads rtBiddingTimeout when adLoadType is 1 and biddingTimeOut otherwise. A value of zero or
     * less is replaced by 2000 and written back into the placement, so later reads also see 2000.
     */
    public final int getBiddingTimeout(@NonNull AdPlacement placement) {
        if (this.adLoadType == 1) {
            if (placement.rtBiddingTimeout <= 0) {
                placement.rtBiddingTimeout = 2000;
            }
            return placement.rtBiddingTimeout;
        } else {
            if (placement.biddingTimeOut <= 0) {
                placement.biddingTimeOut = 2000;
            }
            return placement.biddingTimeOut;
        }
    }

    /**
     * Follows the same pattern as getBiddingTimeout with a default of 1000; for example, an
     * onceParallelTimeout of -5 becomes 1000 in the placement and is returned.
     */
    public final int getParallelTimeout(@NonNull AdPlacement placement) {
        if (this.adLoadType == 1) {
            if (placement.rtOnceParallelTimeout <= 0) {
                placement.rtOnceParallelTimeout = 1000;
            }
            return placement.rtOnceParallelTimeout;
        } else {
            if (placement.onceParallelTimeout <= 0) {
                placement.onceParallelTimeout = 1000;
            }
            return placement.onceParallelTimeout;
        }
    }

    /**
     * True when the pool holds at least one ad that matches this position and the ad type or a
     * compatible type, and is still usable; the scan stops at the first such ad.
     */
    public boolean hasCache() {
        AdCacheManager pool = adPool;
        int pos = getPos();
        int adType = config.getAdType();
        Set<Integer> compatibleTypes = config.getCompatibleTypes();

        boolean result = false;
        for (AbsMetaAd ad : pool.adList) {
            if (pool.matchesAd(pos, adType, compatibleTypes, ad) && pool.isAdUsable(ad)) {
                result = true;
                break;
            }
        }
        Logger2.log("a", result, pos, adType, pool.adList);
        return result;
    }

    public void start(Activity activity, @NonNull AdPlacement placement, boolean onlyLoadBiddingAd) {
        //广告加载时才设置该标志位
        this.onlyLoadBiddingAd = onlyLoadBiddingAd;
        Logger2.log("g", "start pos =", getPos(), "onlyLoadBiddingAd =", this.onlyLoadBiddingAd);

        // A cache hit resets callbackNotified so the listener hears success here. The
        // onLoadFinished that follows also clears loading and cancels any timeouts still pending
        // from an earlier request.
        if (hasCache()) {
            Logger2.log("g", "has cache MetaAd, pos = ", getPos());
            callbackNotified = false;
            notifyLoadSuccess();
            return;
        }

        // Only one network load runs at a time. A repeated start returns with no callback, and the
        // running request reports to whatever listener is set at that point.
        if (loading) {
            Logger2.log("g", "ad loading");
            return;
        }

        loading = true;
        callbackNotified = false;
        // Every ad loaded for this request carries this tag, which hasAdForTag and removeBiddingAd
        // use to pick this request's ads out of the shared pool.
        final String adRequestId = UUID.randomUUID().toString();

        // request seq 10000001~2000000000
        final int adRequestSeq = RANDOM.nextInt(1989999999) + 10000000 + 1;
        Logger2.log("g", "loadAdTagId: " + adRequestId + ", loadAdSeq: " + adRequestSeq);


        Logger2.log("g", "loadTimeout", loadTimeout);
        // The failure runnable fires 200 ms early, at 7800 ms for the default 8000. Its
        // notify call reaches onLoadFinished, which cancels the other pending runnable.
        if (loadTimeout > 0) {
            // When loadTimeout is zero or less, neither runnable is posted and the request ends
            // only through the strategies' callbacks.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If any ad with this tag is already pooled, the deadline counts as success.
                    // Otherwise the request fails with TIMEOUT and its bidding ads are withdrawn.
                    if (adPool.hasAdForTag(adRequestId)) {
                        notifyLoadSuccess();
                        return;
                    }
                    notifyLoadFailed(AdError2.TIMEOUT);
                    //load fail remove this tag same bidding ad in pool
                    removeBiddingAd(adRequestId);
                }
            }, loadTimeout - 200);//提前200ms处理

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onParallelFinished(adRequestId);
                }
            }, loadTimeout);
        }


        // Only the bidding list goes into sortedAds; a null or empty list leaves sortedAds empty.
        List<AdItem> adItems = new ArrayList<>();
        if (placement.biddingList != null && placement.biddingList.size() > 0) {
            adItems.addAll(placement.biddingList);
        }
        // Highest floorPrice comes first, so sortedAds.get(0) is the top floor that
        // removeBiddingAd and BiddingLoadCallback read.
        Collections.sort(adItems, new BidPriceComparator(this));

        this.sortedAds = adItems;

        Logger2.log("g", adItems);
        Logger2.log("g", "adLodeType", adLoadType, "getBiddingTimeOut", getBiddingTimeout(placement),
                "getRequestModel", adLoadType == 1 ?
                        placement.rtParallelRequestModel : placement.requestModel,
                "getOnceParallelTimeout", getParallelTimeout(placement),
                "getParallelCount", adLoadType == 1 ?
                        placement.rtParallelCount : placement.parallelCount);

        int adItemCount = adItems.size();

        // With no bidding items and onlyLoadBiddingAd set, the request fails at once; the
        // onLoadFinished inside notifyLoadFailed also removes the two timeout runnables just
        // posted.
        if (adItemCount == 0) {
            if (this.onlyLoadBiddingAd) {
                //if show bidding ad, don't load other ad
                Logger2.log("g", "callLoadFailed:only load bidding ad ,but bidding ad placement not found");
                notifyLoadFailed(AdError2.NO_BIDDING_PLACEMENT);
                return;
            }
        }

        // Without an activity or without bidding items, the bidding phase is skipped and the
        // parallel phase starts with max price 0 and no successes. A null activity makes that
        // phase settle the request straight away through onParallelFinished.
        if (activity == null || adItemCount <= 0) {
            startParallelLoad(activity, adRequestSeq, adRequestId, placement, 0, 0);
            return;
        }

        Logger2.log("g", "biddingTimeOut", getBiddingTimeout(placement));
        //先load bidding
        AdLoadManager adLoadManager = createTask(0, activity, adRequestId, adRequest, placement);
        adLoadManager.addTasks(adItems, adRequestSeq, -1);
        adLoadManager.loadListener = new ForwardingCallback(this);
        // When the bidding tasks stop, BiddingLoadCallback receives their success count and
        // decides whether the parallel phase follows.
        adLoadManager.stopListener = new BiddingLoadCallback(this, activity, adRequestSeq, adRequestId, placement);
        // Concurrency is capped at 5, so 7 bidding items run 5 at a time. needAdCount asks for as
        // many ads as there are items, and startDelay carries the bidding timeout.
        if (adItemCount < 1) {
            adLoadManager.concurrency = 1;
        } else {
            adLoadManager.concurrency = Math.min(adItemCount, 5);
        }
        adLoadManager.needAdCount = adItemCount;
        adLoadManager.startDelay = getBiddingTimeout(placement);
        adLoadManager.startLoad();
    }

    /**
     * removeCallbacksAndMessages(null) drops every runnable still pending on this controller's
     * handler, including both timeout runnables, so a finished request cannot time out later.
     */
    public final void onLoadFinished() {
        Logger2.log("g", "onLoadFinished pos =", getPos());
        loading = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    //SSP模式广告加载完成
    public final void onParallelFinished(String adRequestId) {
        Logger2.log("g", "onLoadParallelFinished", "isSuccess = " + adPool.hasAdForTag(adRequestId));
        if (adPool.hasAdForTag(adRequestId)) {
            notifyLoadSuccess();
        } else {
            notifyLoadFailed(AdError2.NO_AD);
            //load fail remove this tag same bidding ad in pool
            removeBiddingAd(adRequestId);
        }

    }

    /**
     * Withdraws this request's bidding ads from the pool. An AdInfo2 is built from the
     * highest-floor bidding item with price floor + 100 (a floor of 500 gives 600) and reported as
     * the winning bid against each removed ad. Nothing happens if sortedAds is empty.
     */
    public final void removeBiddingAd(String adRequestId) {
        if (sortedAds == null || sortedAds.size() < 1) {
            return;
        }
        AdItem adInfoItem = sortedAds.get(0);
        if (adInfoItem == null) {
            return;
        }
        Logger2.log("g", "bidding max floorPrice is " + adInfoItem.floorPrice, adInfoItem.provider);

        AdInfo2.AdInfoBuilder builder = new AdInfo2.AdInfoBuilder();
        builder.price = adInfoItem.floorPrice + 100;
        builder.unitId = adInfoItem.unitId;
        builder.provider = adInfoItem.provider;
        AdInfo2 winAdInfo = builder.build();

        AdCacheManager adPool = this.adPool;
        // Iterator.remove lets entries be dropped while walking the list. Null ads and ads without
        // adInfo are skipped, and each removed ad has its expiry check cancelled.
        for (Iterator<AbsMetaAd> i = adPool.adList.iterator(); i.hasNext(); ) {
            AbsMetaAd ad = i.next();
            if (ad == null || ad.adInfo == null) {
                continue;
            }
            if (ad.adInfo.isBidding && TextUtils.equals(ad.loadTagId, adRequestId)) {
                Logger2.log("a", "remove same LoadTagId bidding ad", ad);
                adPool.reportBiddingLoss(winAdInfo, ad.adInfo);
                ad.removeExpireCheck();
                i.remove();
            }
        }
    }

    /**
     * Ignored while a request is loading, so the rt or plain choice of timeouts and counts stays
     * fixed for the running request.
     */
    public void setAdLoadType(int adLoadType) {
        if (!loading) {
            this.adLoadType = adLoadType;
        } else {
            Logger2.log("g", "ad loading setAdLoadType fail");
        }
    }

    /**
     * 设置广告加载超时时长(ms), 最小设置值不能小于3s
     *
     * @param timeout 超时时长
     */
    public void setLoadTimeout(long timeout) {
        // For example, 1000 becomes 3000, while 10000 is kept.
        this.loadTimeout = Math.max(timeout, 3000);
    }

    /**
     * Second phase: loads the placement's parallel list with the strategy named by requestModel,
     * or by rtParallelRequestModel when adLoadType is 1, and passes the bidding max price to
     * addTasks. Each loaded ad goes straight into the pool. AdBiddingCallback gets the bidding
     * success count and the request tag when the tasks stop.
     */
    public final void startParallelLoad(Activity activity, final int adRequestSeq, final String adRequestId,
                                        @NonNull AdPlacement placement, float bidOrPBbiddingMaxPrice,
                                        int successCount) {
        List<AdItem> adItems = new ArrayList<>();
        if (placement.parallelList != null && placement.parallelList.size() > 0) {
            adItems.addAll(placement.parallelList);
        }
        // With nothing to load or no activity, the request is settled at once from what the
        // bidding phase already pooled.
        if (activity == null || adItems.size() <= 0) {
            onParallelFinished(adRequestId);
            return;
        }

        AdLoadManager adLoadManager = createTask(adLoadType == 1 ?
                        placement.rtParallelRequestModel : placement.requestModel, activity,
                adRequestId, adRequest, placement);

        adLoadManager.addTasks(adItems, adRequestSeq, bidOrPBbiddingMaxPrice);
        adLoadManager.loadListener = ad -> addToPool(this, ad);

        adLoadManager.stopListener = new AdBiddingCallback(this, successCount, adRequestId);

        int parallelCount = adLoadType == 1 ?
                placement.rtParallelCount : placement.parallelCount;
        Logger2.log("g", "adLodeType", adLoadType, "parallelCount", parallelCount);
        // Concurrency is parallelCount clamped to 1..5, so 0 gives 1 and 8 gives 5. One ad is
        // enough to finish, and aLayerTimeout takes the parallel timeout.
        if (parallelCount < 1) {
            adLoadManager.concurrency = 1;
        } else {
            adLoadManager.concurrency = Math.min(parallelCount, 5);
        }
        adLoadManager.needAdCount = 1;
        adLoadManager.aLayerTimeout = getParallelTimeout(placement);
        adLoadManager.startLoad();
    }

}
