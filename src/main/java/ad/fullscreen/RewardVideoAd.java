/*
 * Tracks one rewarded video request, passing controller events to an optional AdEventCallback and
 * reporting each stage through AdReporter under a position coerced to at least 1. After a normal
 * load succeeds, game_pkg and game_pos replace the controller's extras and a RewardLoadTask is
 * posted to the main thread. Once an error or close has called preloadAd, the preloaded flag makes
 * later load successes skip that step, and the optional preloadCallback is invoked instead. The
 * show, click, close and skip reports each fire at most once per instance through a boolean guard.
 * Listener callbacks fire on every event, and the reward report is not guarded.
 */
package ad.fullscreen;

import android.app.Activity;

import ad.meta.RewardAdController;
import ad.meta.RewardLoadTask;

import aderror.AdError2;

import app.analytics.event.AdShowEvents;

import ad.callback.AdEventCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import report.AdReporter;

import util.MainThreadPoster;

import kotlin.jvm.internal.Intrinsics;

public final class RewardVideoAd implements RewardAdController.RewardAdCallback {
    /**
     * Guard flags: each one is set when its report is first sent and never cleared, so repeated
     * events do not report twice.
     */
    public boolean clickReported;
    public boolean closeReported;
    public final RewardAdController controller;
    public final kotlin.jvm.functions.Function0<Unit> preloadCallback;
    public final AdEventCallback listener;
    public final WeakReference<Activity> activityRef;
    public final String gamePkg;
    public final String placement;
    /**
     * Set by preloadAd; once true, onLoadSuccess no longer posts a load task.
     */
    public boolean preloaded;
    public final HashMap<String, String> extras;
    public final long createTime;
    public int position;
    public long showTime;
    /**
     * Position used in every report; it is derived once in the constructor from the coerced
     * position.
     */
    public int resolvedPosition;
    public boolean showReported;
    public boolean skipReported;


    public RewardVideoAd(RewardAdController controller, WeakReference<Activity> activityRef, int position, String gamePkg, String placement, kotlin.jvm.functions.Function0<Unit> preloadCallback, AdEventCallback listener) {
        this.controller = controller;
        this.activityRef = activityRef;
        this.position = position;
        this.gamePkg = gamePkg;
        this.placement = placement;
        this.preloadCallback = preloadCallback;
        this.listener = listener;
        this.createTime = System.currentTimeMillis();
        this.showTime = System.currentTimeMillis();
        this.extras = new HashMap<>();
        int requested = this.position;
        // Positions below 1 are raised to 1. Example: 0 or -3 becomes 1, while 7 stays 7.
        int coerced = requested < 1 ? 1 : requested;
        this.position = coerced;
        // coerced is already at least 1 here, so resolvedPosition ends up equal to the coerced
        // position.
        int resolved = coerced < 1 ? 1001 : coerced;
        this.resolvedPosition = resolved;
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        // Reports the show call under the coerced position, tagged "reward_video".
        AdReporter.report(AdShowEvents.adShowCall, resolved, gamePkg, placement, null, null, null, "reward_video", null, 184);
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.Forest.d("onLoadFailed: " + error, new Object[0]);
        // Load failure goes through onAdError, which also starts a preload.
        onAdError(error);
    }

    @Override
    public void onLoadSuccess() {
        timber.log.Timber.Forest.d(new StringBuilder("onLoadSuccess isPreload:").append(this.preloaded).toString(), new Object[0]);
        // After preloadAd has run, a later load success only logs and posts no load task.
        if (!this.preloaded) {
            RewardAdController rewardAdController = this.controller;
            kotlin.Pair[] pairArr = new kotlin.Pair[2];
            pairArr[0] = new kotlin.Pair<>("game_pkg", this.gamePkg);
            pairArr[1] = new kotlin.Pair<>("game_pos", String.valueOf(this.position));
            Map extrasMap = MapsKt.mapOf(pairArr);
            // Cleared before filling, so only game_pkg and game_pos remain in the controller's
            // extras, unlike the merge the other ad types do.
            rewardAdController.extras.clear();
            rewardAdController.extras.putAll(extrasMap);
            RewardAdController loadController = this.controller;
            Activity activity = this.activityRef.get();
            Objects.requireNonNull(loadController);
            // Activity may be null if collected; the task is posted to the main thread rather than
            // run here.
            MainThreadPoster.post(new RewardLoadTask(loadController, activity));
        }
    }

    @Override
    public void onRewarded() {
        timber.log.Timber.Forest.d("onAdReward", new Object[0]);
        AdEventCallback adEventCallback = this.listener;
        if (adEventCallback != null) {
            adEventCallback.onComplete();
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        // Gap runs from the latest show time, or from construction if the ad never reported a
        // show.
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
        eventExtras.putAll(this.extras);
        AdReporter.report(AdShowEvents.adShowReward, this.resolvedPosition, this.gamePkg, this.placement, null, null, null, null, eventExtras, 120);
    }

    @Override
    public void onAdShow(Map<String, String> reportExtras) {
        timber.log.Timber.Forest.d("onShow", new Object[0]);
        // showTime is refreshed on every show call, even repeated ones, before the once-only guard
        // below.
        this.showTime = System.currentTimeMillis();
        AdEventCallback adEventCallback = this.listener;
        if (adEventCallback != null) {
            // The listener gets the raw extras each time, including null.
            adEventCallback.onReport(reportExtras);
        }
        if (!this.showReported) {
            this.showReported = true;
            if (reportExtras != null) {
                // Provider extras are merged only on the first show, because this sits inside the
                // guard.
                this.extras.putAll(reportExtras);
            }
            AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
            HashMap eventExtras = new HashMap<>();
            eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.createTime));
            eventExtras.putAll(this.extras);
            AdReporter.report(AdShowEvents.adShowSuccess, this.resolvedPosition, this.gamePkg, this.placement, null, null, null, null, eventExtras, 120);
        }
    }

    @Override
    public void onAdError(AdError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.Forest.d("onShowError: " + error, new Object[0]);
        AdEventCallback adEventCallback = this.listener;
        if (adEventCallback != null) {
            adEventCallback.onError(error.message);
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.createTime));
        eventExtras.putAll(this.extras);
        // Failure reports are not guarded, so each error is reported again.
        AdReporter.report(AdShowEvents.adShowFail, this.resolvedPosition, this.gamePkg, this.placement, null, error.code, error.message, null, eventExtras, 72);
        // An error ends with a preload, which sets the preloaded flag and runs the preload
        // callback.
        preloadAd();
    }

    public final void preloadAd() {
        timber.log.Timber.Forest.d("preloadAd", new Object[0]);
        // Set before the callback runs, so a load success that the callback triggers at once
        // already sees preloaded as true.
        this.preloaded = true;
        kotlin.jvm.functions.Function0<Unit> function0 = this.preloadCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onAdClick() {
        timber.log.Timber.Forest.d("onAdClick", new Object[0]);
        AdEventCallback adEventCallback = this.listener;
        if (adEventCallback != null) {
            adEventCallback.onClose();
        }
        if (!this.clickReported) {
            this.clickReported = true;
            AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
            HashMap eventExtras = new HashMap<>();
            // Gap for the first click only, measured from the last show time.
            eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
            eventExtras.putAll(this.extras);
            AdReporter.report(AdShowEvents.adClick, this.resolvedPosition, this.gamePkg, this.placement, null, null, null, null, eventExtras, 120);
        }
    }

    @Override
    public void onAdClose() {
        timber.log.Timber.Forest.d("onAdClose", new Object[0]);
        AdEventCallback adEventCallback = this.listener;
        if (adEventCallback != null) {
            adEventCallback.onLoaded();
        }
        if (!this.closeReported) {
            this.closeReported = true;
            AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
            HashMap eventExtras = new HashMap<>();
            eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
            eventExtras.putAll(this.extras);
            AdReporter.report(AdShowEvents.adShowClose, this.resolvedPosition, this.gamePkg, this.placement, null, null, null, null, eventExtras, 120);
        }
        // Every close, reported or not, ends with a preload.
        preloadAd();
    }

    @Override
    public void onAdSkip() {
        timber.log.Timber.Forest.d("onAdSkip", new Object[0]);
        AdEventCallback adEventCallback = this.listener;
        if (adEventCallback != null) {
            adEventCallback.onShowSkip();
        }
        // Skip is reported once, while the listener hears about every skip.
        if (!this.skipReported) {
            this.skipReported = true;
            AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
            HashMap eventExtras = new HashMap<>();
            eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
            eventExtras.putAll(this.extras);
            AdReporter.report(AdShowEvents.adShowSkip, this.resolvedPosition, this.gamePkg, this.placement, null, null, null, null, eventExtras, 120);
        }
    }
}
