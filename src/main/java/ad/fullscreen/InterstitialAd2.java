/*
 * Adapts reward slot events into interstitial reporting for one game position. The load result is
 * forwarded to the optional AdCallback. Show, click and close are reported on every call with no
 * once-only guard, and shows and clicks also send feed-item events. Error and close detach this
 * listener from the reward slot, which ends its part in the ad's life.
 */
package ad.fullscreen;

import android.app.Activity;

import ad.callback.AdCallback;
import ad.meta.RewardAdSlot;
import app.analytics.event.AdShowEvents;
import app.analytics.event.FeedEvents;
import aderror.AdError2;
import kotlin.Pair;
import report.AdReporter;
import logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class InterstitialAd2 implements RewardAdSlot.RewardAdListener {

    public final RewardAdSlot rewardSlot;
    public final int position;
    public final String pkgName;
    public final AdCallback callback;
    public long createTime;
    public long lastTime;
    /**
     * Accumulates across shows: each onAdShow merges its extra map here, and later entries
     * overwrite earlier keys.
     */
    public final HashMap<String, String> extras;

    public InterstitialAd2(RewardAdSlot rewardSlot, WeakReference<Activity> activityRef,
                           int position, String pkgName, AdCallback callback) {
        this.rewardSlot = rewardSlot;
        this.position = position;
        this.pkgName = pkgName;
        this.callback = callback;
        createTime = System.currentTimeMillis();
        lastTime = System.currentTimeMillis();
        extras = new HashMap<>();

        // Passes no slot, unlike the fullscreen trackers.
        AdReporter.report(AdShowEvents.adShowCall, position, pkgName, null, null, null, null, "interstitial", null, 188);
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        Logger2.appLog.error("onLoadFailed: " + error, new Object[0]);
        onAdError(error);
    }

    @Override
    public void onLoadSuccess() {
        Logger2.appLog.debug("onLoadSuccess", new Object[0]);
        if (callback != null) {
            callback.onLoaded();
        }
    }

    @Override
    public void onAdShow(Map<String, String> extra) {
        Logger2.appLog.debug("onShow -- " + extra, new Object[0]);
        if (callback != null) {
            callback.onShow();
        }
        // Set before the report below, but the show gap counts from createTime. Only click and
        // close count from this value.
        lastTime = System.currentTimeMillis();
        if (extra != null) {
            extras.putAll(extra);
        }

        HashMap<String, String> gapParams = new HashMap<>();
        // For example, created at 1000 ms and shown at 1800 ms gives gap 800.
        gapParams.put("gap", String.valueOf(System.currentTimeMillis() - createTime));
        gapParams.putAll(extras);
        AdReporter.report(AdShowEvents.adShowSuccess, position, pkgName, null, null, null, null, null, gapParams, 124);

        // Each show also counts as a feed item show, with the same fixed tags as the click path.
        AdReporter.reportFeedItemEvent(FeedEvents.feedItemShow, new Pair<>("icon_type", "noself_feedad"), new Pair<>("show_categoryid", 3001));
    }

    @Override
    public void onAdError(AdError2 error) {
        Logger2.appLog.debug("onShowError " + error, new Object[0]);
        if (callback != null) {
            callback.onError(error.message);
        }

        HashMap<String, String> gapParams = new HashMap<>();
        gapParams.put("gap", String.valueOf(System.currentTimeMillis() - createTime));
        gapParams.putAll(extras);
        AdReporter.report(AdShowEvents.adShowFail, position, pkgName, null, null, error.code, error.message, null, gapParams, 76);
        // Detaching after the failure report means no further events from this slot reach this
        // object.
        rewardSlot.clearListener(null);
    }

    @Override
    public void onAdClick() {
        Logger2.appLog.debug("onAdClick", new Object[0]);

        HashMap<String, String> gapParams = new HashMap<>();
        // The gap from the latest show, or from creation if no show has happened yet.
        gapParams.put("gap", String.valueOf(System.currentTimeMillis() - lastTime));
        gapParams.putAll(extras);
        AdReporter.report(AdShowEvents.adClick, position, pkgName, null, null, null, null, null, gapParams, 124);

        AdReporter.reportFeedItemEvent(FeedEvents.feedItemClick, new Pair<>("icon_type", "noself_feedad"), new Pair<>("show_categoryid", 3001));
    }

    @Override
    public void onAdClose() {
        Logger2.appLog.debug("onAdClose ", new Object[0]);

        HashMap<String, String> gapParams = new HashMap<>();
        gapParams.put("gap", String.valueOf(System.currentTimeMillis() - lastTime));
        gapParams.putAll(extras);
        AdReporter.report(AdShowEvents.adShowClose, position, pkgName, null, null, null, null, null, gapParams, 124);
        // Close runs its report before detaching, so it is always the last event this object
        // records.
        rewardSlot.clearListener(null);
    }
}
