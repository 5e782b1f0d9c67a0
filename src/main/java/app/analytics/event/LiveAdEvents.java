/*
 * Declares the live ad descriptors along with static senders that report the click and show
 * events. Each sender packs its arguments into an array of kotlin Pairs under fixed keys and hands
 * it, with the matching descriptor, to AnalyticsTracker.INSTANCE.trackEventPairs, so these key
 * strings are what reaches the tracker. All five senders share the first five keys (live_ad_id,
 * live_ad_type, pos, ad_type, app), and the close and failure senders each add one more string.
 * Only the click and show descriptors get a sender in this class.
 */
package app.analytics.event;

import app.event.EventDescriptor;
import kotlin.Pair;
import app.analytics2.AnalyticsTracker;

public final class LiveAdEvents {
    public static final LiveAdEvents INSTANCE = null;
    public static final EventDescriptor liveAdClick = new EventDescriptor("event_live_ad_click", "拉活广告点击（点击跳转APP）");
    public static final EventDescriptor liveAdFunOpen = new EventDescriptor("event_live_ad_fun_open", "判断拉活业务开启时发（每次APP冷启动只发1次）");
    public static final EventDescriptor liveAdMaterialFailure = new EventDescriptor("event_live_ad_material_failure", "拉活素材获取失败");
    public static final EventDescriptor liveAdMaterialRequest = new EventDescriptor("event_live_ad_material_request", "拉活素材请求获取");
    public static final EventDescriptor liveAdMaterialSuccess = new EventDescriptor("event_live_ad_material_success", "拉活素材获取成功");
    public static final EventDescriptor liveAdShowClose = new EventDescriptor("event_live_ad_show_valid", "拉活广告播放关闭");
    public static final EventDescriptor liveAdShowFailure = new EventDescriptor("event_live_ad_show_failure", "拉活广告播放失败");
    public static final EventDescriptor liveAdShowRequest = new EventDescriptor("event_live_ad_show_request", "拉活广告播放请求");
    public static final EventDescriptor liveAdShowSuccess = new EventDescriptor("event_live_ad_show_success", "拉活广告播放成功");

    /**
     * pos and adType are boxed to Long and Integer so they fit the Object-typed pairs; null
     * strings go into the pairs unchanged.
     */
    public static final void sendLiveAdClick(String liveAdId, String liveAdType, long pos, int adType, String app) {
        // The array length must match the number of slots filled; an unfilled slot would stay null
        // and be handed to the tracker.
        Pair[] params = new Pair[5];
        params[0] = new Pair<>("live_ad_id", liveAdId);
        params[1] = new Pair<>("live_ad_type", liveAdType);
        params[2] = new Pair<>("pos", Long.valueOf(pos));
        params[3] = new Pair<>("ad_type", Integer.valueOf(adType));
        params[4] = new Pair<>("app", app);
        // The key order here is the order in which the pairs reach the tracker.
        AnalyticsTracker.INSTANCE.trackEventPairs(liveAdClick, params);
    }

    /**
     * Adds show_end to the five shared keys. It is sent under liveAdShowClose, whose wire key is
     * event_live_ad_show_valid.
     */
    public static final void sendLiveAdShowClose(String liveAdId, String liveAdType, long pos, int adType, String app, String showEnd) {
        Pair[] params = new Pair[6];
        params[0] = new Pair<>("live_ad_id", liveAdId);
        params[1] = new Pair<>("live_ad_type", liveAdType);
        params[2] = new Pair<>("pos", Long.valueOf(pos));
        params[3] = new Pair<>("ad_type", Integer.valueOf(adType));
        params[4] = new Pair<>("app", app);
        params[5] = new Pair<>("show_end", showEnd);
        AnalyticsTracker.INSTANCE.trackEventPairs(liveAdShowClose, params);
    }

    /**
     * Carries the reason as failure_reason in the sixth pair.
     */
    public static final void sendLiveAdShowFailure(String liveAdId, String liveAdType, long pos, int adType, String app, String failureReason) {
        Pair[] params = new Pair[6];
        params[0] = new Pair<>("live_ad_id", liveAdId);
        params[1] = new Pair<>("live_ad_type", liveAdType);
        params[2] = new Pair<>("pos", Long.valueOf(pos));
        params[3] = new Pair<>("ad_type", Integer.valueOf(adType));
        params[4] = new Pair<>("app", app);
        params[5] = new Pair<>("failure_reason", failureReason);
        AnalyticsTracker.INSTANCE.trackEventPairs(liveAdShowFailure, params);
    }

    /**
     * Example: sendLiveAdShowRequest("id1", "video", 3L, 2, "pkg") yields live_ad_id=id1,
     * live_ad_type=video, pos=3, ad_type=2 and app=pkg under event_live_ad_show_request.
     */
    public static final void sendLiveAdShowRequest(String liveAdId, String liveAdType, long pos, int adType, String app) {
        Pair[] params = new Pair[5];
        params[0] = new Pair<>("live_ad_id", liveAdId);
        params[1] = new Pair<>("live_ad_type", liveAdType);
        params[2] = new Pair<>("pos", Long.valueOf(pos));
        params[3] = new Pair<>("ad_type", Integer.valueOf(adType));
        params[4] = new Pair<>("app", app);
        AnalyticsTracker.INSTANCE.trackEventPairs(liveAdShowRequest, params);
    }

    /**
     * Uses the same five keys as the request, sent under event_live_ad_show_success.
     */
    public static final void sendLiveAdShowSuccess(String liveAdId, String liveAdType, long pos, int adType, String app) {
        Pair[] params = new Pair[5];
        params[0] = new Pair<>("live_ad_id", liveAdId);
        params[1] = new Pair<>("live_ad_type", liveAdType);
        params[2] = new Pair<>("pos", Long.valueOf(pos));
        params[3] = new Pair<>("ad_type", Integer.valueOf(adType));
        params[4] = new Pair<>("app", app);
        AnalyticsTracker.INSTANCE.trackEventPairs(liveAdShowSuccess, params);
    }
}
