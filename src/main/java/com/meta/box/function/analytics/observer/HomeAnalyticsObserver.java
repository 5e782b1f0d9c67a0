/*
 * Collects analytics for a home screen's recommend feed and played-games list, tied to a
 * fragment's lifecycle. Each recommend-item show stores a parameter map in recommendItemMap with a
 * start time. Hide, pause and list refresh turn that start time into a visible duration and send
 * feed-show events, and ad items are also reported through AdReporter. Video timings are recorded
 * per package name in two side maps and merged into later show and click events. On resume, items
 * whose timer was zeroed by a pause get a new start time, so timing continues for items still on
 * screen.
 */
package com.meta.box.function.analytics.observer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.meta.box.data.model.MyPlayedGame;
import com.meta.box.data.model.recommend.BraroRia;
import com.meta.box.data.model.recommend.HomeAdInfo;
import com.meta.box.data.model.recommend.PostInfo;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.analytics.resid.ResIdUtils;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.interactor.SessionParamCache;
import app.kv.DataStores;
import kotlin.ResultKt;
import app.analytics2.AdReporter;
import app.analytics2.EventNames;
import app.util2.GsonHolder;
import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as a lifecycle observer and keeps all of its state in three maps, which are
 * emptied wholesale only by onRefreshRecommendList.
 */
public final class HomeAnalyticsObserver implements androidx.lifecycle.LifecycleObserver {
    private final DataStores metaKV;

    /**
     * Holds, per package name, the latest total_timing and watched_timing from
     * onRecommendVideoItemClick; these are merged into feed click events and kept until the list
     * is refreshed.
     */
    private HashMap<String, HashMap<String, Object>> videoItemClickMap;

    /**
     * Has the same shape as videoItemClickMap, but is filled by onRecommendVideoItemHide and
     * merged into feed show events when their duration is sent.
     */
    private HashMap<String, HashMap<String, Object>> videoItemShowMap;

    /**
     * Keyed by position_id_packageName, so position 2, id 55 and package a.b give 2_55_a.b. Each
     * value is the parameter map of an item counted as shown, and its showTime holds either a
     * start timestamp in ms or 0 once its duration was sent.
     */
    private HashMap<String, HashMap<String, Object>> recommendItemMap;

    /**
     * The provider looks up SessionParamCache in Koin when this Lazy is first read.
     */
    private final Lazy homeFeedListAdFilterInteractorLazy = PackageUtils.createLazy(HomeFeedListAdFilterProvider.INSTANCE);

    public HomeAnalyticsObserver(Fragment mFragment, DataStores metaKV) {
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        Intrinsics.checkNotNullParameter(metaKV, "metaKV");
        this.recommendItemMap = new HashMap<>();
        this.videoItemClickMap = new HashMap<>();
        this.videoItemShowMap = new HashMap<>();
        this.metaKV = metaKV;
        // Registering here is what makes onPause and onResume fire; the fragment itself is not
        // kept.
        mFragment.getLifecycle().addObserver(this);
    }

    private final void clearMap() {
        this.recommendItemMap.clear();
        this.videoItemClickMap.clear();
        this.videoItemShowMap.clear();
    }

    /**
     * Copies the map for ad reporting, dropping from_type and keeping serv_extras, and leaves the
     * caller's map untouched.
     */
    private final HashMap<String, Object> getAdMap(HashMap<String, Object> hashMap) {
        HashMap<String, Object> copy = new HashMap<>();
        copy.putAll(hashMap);
        copy.remove("from_type");
        return copy;
    }

    private final SessionParamCache getHomeFeedListAdFilterInteractor() {
        return (SessionParamCache) this.homeFeedListAdFilterInteractorLazy.getValue();
    }

    /**
     * Copies the map for regular events and drops serv_extras so ad extras go only to the ad
     * reporter; the stored map keeps the key.
     */
    private final HashMap<String, Object> getWithoutAdExtrasMap(HashMap<String, Object> hashMap) {
        HashMap<String, Object> copy = new HashMap<>();
        copy.putAll(hashMap);
        copy.remove("serv_extras");
        return copy;
    }

    /**
     * Runs on resume: entries whose showTime is missing or 0 (zeroed by the pause-time send)
     * restart from now, while entries still holding a start time keep it.
     */
    private final void refreshAnalyticsTime() {
        if (this.recommendItemMap.isEmpty()) {
            return;
        }
        Collection<HashMap<String, Object>> values = this.recommendItemMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "recommendItemMap.values");
        long currentTimeMillis = System.currentTimeMillis();
        for (HashMap<String, Object> hashMap : values) {
            Long showTime = (Long) hashMap.get("showTime");
            if (showTime == null || showTime.longValue() == 0) {
                hashMap.put("showTime", currentTimeMillis);
            }
        }
    }

    /**
     * Sends a duration event for every tracked item without removing entries, then reports the ad
     * filter list. With no tracked items, the filter list is not reported either.
     */
    private final void sendAllFeedItemShowAnalytics() {
        int size = this.recommendItemMap.size();
        if (size <= 0) {
            return;
        }
        Collection<HashMap<String, Object>> values = this.recommendItemMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "recommendItemMap.values");
        for (HashMap<String, Object> hashMap : values) {
            if (!hashMap.isEmpty()) {
                sendFeedItemShowAnalytics(hashMap);
            }
        }
        sendRecommendAdsItemFilterAnalytics();
    }

    /**
     * Turns showTime into the elapsed ms, so start 1000 and now 4000 send 3000. It then merges
     * that package's video show timings, sends the feed show event and, when from_type is ad, the
     * ad show event. showTime is then set to 0, so a second call sends nothing until a new start
     * time is set; a non-Long or missing showTime returns early without that reset.
     */
    private final void sendFeedItemShowAnalytics(HashMap<String, Object> hashMap) {
        if (hashMap.isEmpty()) {
            return;
        }
        Object obj = hashMap.get("showTime");
        if (!(obj instanceof Long)) {
            return;
        }
        if (((Number) obj).longValue() > 0) {
            hashMap.put("showTime", Long.valueOf(System.currentTimeMillis() - ((Number) obj).longValue()));
            // Video params overwrite same-named keys already in the item map and are written into
            // the stored map itself.
            HashMap<String, Object> videoParams = this.videoItemShowMap.get(hashMap.get("gPackageName"));
            if (videoParams != null) {
                hashMap.putAll(videoParams);
            }
            Pandora.INSTANCE.newEvent(EventNames.feedItemShow).putParams(getWithoutAdExtrasMap(hashMap)).send();
            if (Intrinsics.areEqual(hashMap.get("from_type"), "ad")) {
                AdReporter adReporter = AdReporter.INSTANCE;
                EventDescriptor feedItemAdShow = EventNames.feedItemAdShow;
                HashMap<String, Object> adMap = getAdMap(hashMap);
                Object packageName = hashMap.get("gPackageName");
                adReporter.reportEvent(feedItemAdShow, adMap, packageName == null ? null : packageName.toString(), null, hashMap, true);
            }
        }
        // Zero marks the duration as reported: refreshAnalyticsTime looks for it, and
        // onRecommendListItemShow overwrites it.
        hashMap.put("showTime", 0L);
    }

    public final DataStores getMetaKV() {
        return this.metaKV;
    }

    public final ResIdBean getPlayedResIdBean(MyPlayedGame myPlayedGame, int position) {
        Intrinsics.checkNotNullParameter(myPlayedGame, "data");
        ResIdBean resIdBean = new ResIdBean();
        resIdBean.setGameId(String.valueOf(myPlayedGame.getGameId()));
        // param1 is the 1-based adapter position: position = 0 gives 1.
        resIdBean.setCategoryID(3602);
        resIdBean.setReqId(myPlayedGame.getReqId());
        resIdBean.setParam1(position + 1);
        return resIdBean;
    }

    /**
     * Builds the recommend-list resource id. Source and isSpec both become 7 when spec is disabled
     * in the game store, otherwise the item's own value, and a missing icon id also becomes 0.
     */
    public final ResIdBean getRecommendResIdBean(RecommendGameInfo recommendGameInfo, int position) {
        Object adParamsJson;
        Intrinsics.checkNotNullParameter(recommendGameInfo, "data");
        Object iconIdResult;
        try {
            String iconId = recommendGameInfo.getIconId();
            iconIdResult = iconId != null ? Integer.valueOf(Integer.parseInt(iconId)) : null;
        } catch (Throwable th) {
            iconIdResult = ResultKt.createFailure(th);
        }
        // An icon id that fails to parse counts as 0
        Integer num = (Integer) (iconIdResult instanceof Result.Failure ? Integer.valueOf(0) : iconIdResult);
        if (num == null) {
            num = 0;
        }
        int intValue = num.intValue();
        int isSpec = !this.metaKV.getGameStore().isSpecEnabled() ? 7 : recommendGameInfo.getIsSpec();
        ResIdBean resIdBean = new ResIdBean();
        resIdBean.setCategoryID(3001);
        resIdBean.setSource(isSpec);
        resIdBean.setGameId(String.valueOf(recommendGameInfo.getId()));
        resIdBean.setParam1(position + 1);
        String reqId = recommendGameInfo.getReqId();
        if (reqId == null) {
            reqId = "";
        }
        resIdBean.setReqId(reqId);
        resIdBean.setIsSpec(isSpec);
        resIdBean.setType(7);
        resIdBean.setIconId(intValue);
        try {
            adParamsJson = GsonHolder.gson.toJson(recommendGameInfo.getAdParams());
        } catch (Throwable th) {
            adParamsJson = ResultKt.createFailure(th);
        }
        // A serialisation failure leaves extraJson null rather than throwing.
        resIdBean.setExtraJson((String) (!(adParamsJson instanceof Result.Failure) ? adParamsJson : null));
        return resIdBean;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // Durations are sent but entries stay, so onResume can restart their timers.
        sendAllFeedItemShowAnalytics();
    }

    /**
     * Played-list items are not timed: each show sends itemShow and feedItemShow at once with the
     * same parameters, built from the package name and the resource id map.
     */
    public final void onPlayedListItemShow(MyPlayedGame myPlayedGame, int position) {
        Intrinsics.checkNotNullParameter(myPlayedGame, "item");
        HashMap hashMapOf = MapsKt.hashMapOf(new Pair("packageName", String.valueOf(myPlayedGame.getPackageName())));
        hashMapOf.put("gpackagename", String.valueOf(myPlayedGame.getPackageName()));
        ResIdBean resIdBean = getPlayedResIdBean(myPlayedGame, position);
        hashMapOf.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false));

        Pandora.INSTANCE.newEvent(EventNames.itemShow).putParams(getWithoutAdExtrasMap(hashMapOf)).send();
        Pandora.INSTANCE.newEvent(EventNames.feedItemShow).putParams(getWithoutAdExtrasMap(hashMapOf)).send();
    }

    public final void onRecommendListItemClick(RecommendGameInfo recommendGameInfo, int position, int reqCount, String libra) {
        Intrinsics.checkNotNullParameter(recommendGameInfo, "data");
        Intrinsics.checkNotNullParameter(libra, "libra");
        ResIdBean resIdBean = getRecommendResIdBean(recommendGameInfo, position);
        BraroRia video = recommendGameInfo.getVideo();
        String videoId = video != null ? video.getId() : null;
        if (videoId == null) {
            videoId = "";
        }
        String type = recommendGameInfo.getType();
        String displayName = recommendGameInfo.getDisplayName();
        PostInfo post = recommendGameInfo.getPost();
        String postId = post != null ? post.getPostId() : null;
        if (postId == null) {
            postId = "";
        }
        HomeAdInfo homeAdInfo = recommendGameInfo.getHomeAdInfo();
        String adId = homeAdInfo != null ? homeAdInfo.getAdId() : null;
        if (adId == null) {
            adId = "";
        }
        HashMap hashMapOf = MapsKt.hashMapOf(
                new Pair("gPackageName", recommendGameInfo.getPackageName()),
                new Pair("reqCount", Integer.valueOf(reqCount)),
                new Pair("libra", libra),
                new Pair("adapterPos", Integer.valueOf(position + 1)),
                new Pair("video_id", videoId),
                new Pair("icon_type", type == null ? "" : type),
                new Pair("displayName", displayName == null ? "" : displayName),
                new Pair("postid", postId),
                new Pair("adid", adId));
        // Keys are merged in this order: base fields, then video click timings, then resource id
        // fields, so a later source wins on a shared key.
        HashMap<String, Object> hashMap = this.videoItemClickMap.get(recommendGameInfo.getPackageName());
        if (hashMap != null) {
            hashMapOf.putAll(hashMap);
        }
        hashMapOf.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false));
        Pandora.INSTANCE.newEvent(EventNames.feedItemClick).putParams(getWithoutAdExtrasMap(hashMapOf)).send();
        // Ad items get a second report with from_type removed and serv_extras kept, plus the
        // resource id bean.
        if (recommendGameInfo.fromAdType()) {
            AdReporter.INSTANCE.reportEvent(EventNames.feedItemAdClick, getAdMap(hashMapOf), recommendGameInfo.getPackageName(), resIdBean, null, true);
        }
    }

    /**
     * Position, id and package must match the show call exactly, since the key is rebuilt the same
     * way; an unknown key sends nothing.
     */
    public final void onRecommendListItemHide(int position, RecommendGameInfo recommendGameInfo) {
        Intrinsics.checkNotNullParameter(recommendGameInfo, "item");
        if (this.recommendItemMap.isEmpty()) {
            return;
        }
        // Removing the entry before sending means a later pause or refresh cannot report the same
        // item again.
        HashMap<String, Object> remove = this.recommendItemMap.remove(position + "_" + recommendGameInfo.getId() + "_" + recommendGameInfo.getPackageName());
        if (remove == null) {
            return;
        }
        sendFeedItemShowAnalytics(remove);
    }

    /**
     * Creates or updates the entry for this item, restarts its start time and sends itemShow3001
     * at once; the duration event waits for hide, pause or refresh.
     */
    public final void onRecommendListItemShow(int position, RecommendGameInfo recommendGameInfo, int reqCount, String libra) {
        Intrinsics.checkNotNullParameter(recommendGameInfo, "item");
        Intrinsics.checkNotNullParameter(libra, "libra");
        HashMap<String, Object> hashMap = this.recommendItemMap.get(position + "_" + recommendGameInfo.getId() + "_" + recommendGameInfo.getPackageName());
        if (hashMap == null) {
            hashMap = new HashMap<>();
            // libra is only written when the entry is created, so a repeat show keeps the first
            // value while the other fields are overwritten.
            hashMap.put("libra", libra);
            this.recommendItemMap.put(position + "_" + recommendGameInfo.getId() + "_" + recommendGameInfo.getPackageName(), hashMap);
        }
        String reqId = recommendGameInfo.getReqId();
        if (reqId == null) {
            reqId = "";
        }
        hashMap.put("reqId", reqId);
        hashMap.put("reqCount", reqCount);
        int isSpec;
        if (!this.metaKV.getGameStore().isSpecEnabled()) {
            isSpec = 7;
        } else {
            isSpec = recommendGameInfo.getIsSpec();
        }
        hashMap.put("isSpec", isSpec);
        // A repeat show before any hide restarts the timer without sending the earlier time.
        hashMap.put("showTime", System.currentTimeMillis());
        hashMap.put("gameId", recommendGameInfo.getId());
        hashMap.put("gPackageName", recommendGameInfo.getPackageName());
        String displayName = recommendGameInfo.getDisplayName();
        if (displayName == null) {
            displayName = "";
        }
        hashMap.put("displayName", displayName);
        BraroRia video = recommendGameInfo.getVideo();
        String id = video != null ? video.getId() : null;
        if (id == null) {
            id = "";
        }
        hashMap.put("video_id", id);
        String type = recommendGameInfo.getType();
        String iconType = type != null ? type : "";
        hashMap.put("icon_type", iconType);
        PostInfo post = recommendGameInfo.getPost();
        String postId = post != null ? post.getPostId() : null;
        if (postId == null) {
            postId = "";
        }
        hashMap.put("postid", postId);
        HomeAdInfo homeAdInfo = recommendGameInfo.getHomeAdInfo();
        String adId = homeAdInfo != null ? homeAdInfo.getAdId() : null;
        if (adId == null) {
            adId = "";
        }
        hashMap.put("adid", adId);
        ResIdBean resIdBean = getRecommendResIdBean(recommendGameInfo, position);
        // Resource id fields are added last and overwrite any same-named field set above.
        hashMap.putAll(ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false));
        Pandora.INSTANCE.newEvent(EventNames.itemShow3001).putParams(getWithoutAdExtrasMap(hashMap)).send();
    }

    /**
     * Only records timings; a later onRecommendListItemClick for the same package picks them up.
     */
    public final void onRecommendVideoItemClick(RecommendGameInfo recommendGameInfo, long totalTiming, long watchedTiming) {
        Intrinsics.checkNotNullParameter(recommendGameInfo, "item");
        HashMap<String, Object> hashMap = this.videoItemClickMap.get(recommendGameInfo.getPackageName());
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put("total_timing", Long.valueOf(totalTiming));
        hashMap.put("watched_timing", Long.valueOf(watchedTiming));
        this.videoItemClickMap.put(recommendGameInfo.getPackageName(), hashMap);
    }

    /**
     * Only records timings; they are merged when the item's show duration is sent.
     */
    public final void onRecommendVideoItemHide(RecommendGameInfo recommendGameInfo, long totalTiming, long watchedTiming) {
        Intrinsics.checkNotNullParameter(recommendGameInfo, "item");
        HashMap<String, Object> hashMap = this.videoItemShowMap.get(recommendGameInfo.getPackageName());
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put("total_timing", Long.valueOf(totalTiming));
        hashMap.put("watched_timing", Long.valueOf(watchedTiming));
        this.videoItemShowMap.put(recommendGameInfo.getPackageName(), hashMap);
    }

    public final void onRefreshRecommendList() {
        sendAllFeedItemShowAnalytics();
        // Sending must come before clearing, or the durations of items still shown would be lost.
        clearMap();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        refreshAnalyticsTime();
    }

    public final void sendRecommendAdsItemFilterAnalytics() {
        // Each map in the filter list becomes one feedItemAdExpired event, and a null map sends
        // the event with no params.
        List<Map<String, String>> list = getHomeFeedListAdFilterInteractor().filterList;
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Map<String, String> map : list) {
            timber.log.Timber.Forest.d("HOME_RECOMMEND_AD sendRecommendAdsItemFilterAnalytics " + map, new Object[0]);
            EventBuilder eventBuilder = Pandora.INSTANCE.newEvent(EventNames.feedItemAdExpired);
            if (map != null) {
                eventBuilder.putParams(map);
            }
            eventBuilder.send();
        }
    }
}
