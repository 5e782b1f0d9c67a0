/*
 * Tracks one interstitial ad request from construction to close, sending the slot's events to an
 * optional AdShowCallback and reporting each stage through AdReporter with the game package,
 * position and placement. Construction reports the show call. A successful load copies game_pkg
 * and game_pos into the slot's extras and posts an InterstitialLoadTask to the main thread. Extras
 * that arrive with the show event are kept and added to every later report, next to a "gap" in
 * milliseconds. Failure and close both detach this listener from the slot through clearListener.
 */
package ad.fullscreen;

import android.app.Activity;

import ad.meta.InterstitialLoadTask;
import ad.meta.InterstitialAdSlot;

import aderror.AdError2;

import app.analytics.event.AdShowEvents;

import ad.callback.AdShowCallback;

import data.game.GameRepository;

import game.GameHelper;
import game.PackageCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

import report.AdReporter;

import util.MainThreadPoster;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAd3 implements InterstitialAdSlot.InterstitialAdListener {
    /**
     * Construction time in milliseconds; the show and failure reports measure their gap from it.
     */
    public long createTime;
    public final AdShowCallback callback;
    public final InterstitialAdSlot controller;
    /**
     * Held weakly so this listener does not keep the activity alive; the referent may be gone by
     * the time a load succeeds.
     */
    public final WeakReference<Activity> activityRef;
    public final String gamePkg;
    public final String placement;
    /**
     * Extras collected from onAdShow and added to the click, close, skip and failure reports that
     * follow.
     */
    public final HashMap<String, String> extras;
    public final int position;
    /**
     * Starts at construction time and is reset when the ad shows, so click, close and skip gaps
     * count from display once onAdShow has run.
     */
    public long showTime;

    public InterstitialAd3(InterstitialAdSlot controller, WeakReference<Activity> activityRef, int position, String gamePkg, String placement, AdShowCallback callback) {
        this.controller = controller;
        this.activityRef = activityRef;
        this.position = position;
        this.gamePkg = gamePkg;
        this.placement = placement;
        this.callback = callback;
        this.createTime = System.currentTimeMillis();
        this.showTime = System.currentTimeMillis();
        this.extras = new HashMap<>();
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        // Reports the show call as soon as the listener exists, before any load result arrives,
        // tagged with the ad type "interstitial".
        AdReporter.report(AdShowEvents.adShowCall, position, gamePkg, placement, null, null, null, "interstitial", null, 184);
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.Forest.d("onLoadFailed: " + error, new Object[0]);
        // A load failure takes the same path as a show error, so the caller sees one onError and
        // one failure report either way.
        onAdError(error);
    }

    @Override
    public void onLoadSuccess() {
        timber.log.Timber.Forest.d("onLoadSuccess", new Object[0]);
        InterstitialAdSlot slot = this.controller;
        kotlin.Pair[] pairArr = new kotlin.Pair[2];
        pairArr[0] = new kotlin.Pair<>("game_pkg", this.gamePkg);
        pairArr[1] = new kotlin.Pair<>("game_pos", String.valueOf(this.position));
        Map extrasMap = MapsKt.mapOf(pairArr);
        Objects.requireNonNull(slot);
        // Merged with putAll, so these two keys overwrite earlier values and any other keys
        // already in the slot's extras stay.
        slot.extras.putAll(extrasMap);
        InterstitialAdSlot loadSlot = this.controller;
        // May be null if the activity has been collected; the value is passed to the task
        // unchecked.
        Activity activity = this.activityRef.get();
        Objects.requireNonNull(loadSlot);
        // The load task runs later on the main thread, not inside this callback.
        MainThreadPoster.post(new InterstitialLoadTask(loadSlot, activity));
    }

    @Override
    public void onAdShow(Map<String, String> reportExtras) {
        timber.log.Timber.Forest.d("onShow", new Object[0]);
        AdShowCallback adShowCallback = this.callback;
        if (adShowCallback != null) {
            adShowCallback.onShow();
        }
        // Updated only after the caller's onShow returns, so click, close and skip gaps start
        // after that callback.
        this.showTime = System.currentTimeMillis();
        if (reportExtras != null) {
            this.extras.putAll(reportExtras);
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        // Example: created at t=1000 and shown at t=1750 gives gap "750".
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.createTime));
        // The gap is put first, so a provider extra named "gap" would replace it.
        eventExtras.putAll(this.extras);
        AdReporter.report(AdShowEvents.adShowSuccess, this.position, this.gamePkg, this.placement, null, null, null, null, eventExtras, 120);
    }

    @Override
    public void onAdError(AdError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.Forest.d("onShowError " + error, new Object[0]);
        AdShowCallback adShowCallback = this.callback;
        if (adShowCallback != null) {
            adShowCallback.onError(error.message);
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.createTime));
        eventExtras.putAll(this.extras);
        AdReporter.report(AdShowEvents.adShowFail, this.position, this.gamePkg, this.placement, null, error.code, error.message, null, eventExtras, 72);
        // Detaches only after the failure report, so a failed ad sends no further events to this
        // instance.
        this.controller.clearListener(null);
        // Only the game-not-installed error triggers a fetch of the game by package, with a
        // PackageCallback for the same package.
        if (error.code == AdError2.GAME_NOT_INSTALLED.code) {
            GameHelper gameHelper = GameHelper.INSTANCE;
            GameRepository.INSTANCE.fetchGame(this.gamePkg, new PackageCallback(this.gamePkg));
        }
    }

    @Override
    public void onAdClick() {
        timber.log.Timber.Forest.d("onAdClick", new Object[0]);
        AdShowCallback adShowCallback = this.callback;
        if (adShowCallback != null) {
            adShowCallback.onClick();
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        // Measured from showTime; if onAdShow never ran, this counts from construction.
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
        eventExtras.putAll(this.extras);
        AdReporter.report(AdShowEvents.adClick, this.position, this.gamePkg, this.placement, null, null, null, null, eventExtras, 120);
    }

    @Override
    public void onAdClose() {
        timber.log.Timber.Forest.d("onAdClose ", new Object[0]);
        AdShowCallback adShowCallback = this.callback;
        if (adShowCallback != null) {
            adShowCallback.onClose();
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
        eventExtras.putAll(this.extras);
        AdReporter.report(AdShowEvents.adShowClose, this.position, this.gamePkg, this.placement, null, null, null, null, eventExtras, 120);
        // Closing detaches the listener, which ends this instance's part in the ad.
        this.controller.clearListener(null);
    }

    @Override
    public void onAdSkip() {
        // Unlike the other events, skip is only reported and is not passed to the callback.
        timber.log.Timber.Forest.d("onAdSkip", new Object[0]);
        HashMap eventExtras = new HashMap<>();
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
        eventExtras.putAll(this.extras);
        AdReporter.report(AdShowEvents.adShowSkip, this.position, this.gamePkg, this.placement, null, null, null, null, eventExtras, 120);
    }
}
