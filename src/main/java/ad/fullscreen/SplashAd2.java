/*
 * Tracks one splash ad request, passing controller events to an optional AdSkipCallback and
 * reporting them through AdReporter with a launch type of "cold", "hot" or empty. The constructor
 * picks the reporting position. Positions 5 and 6 report as themselves only when
 * GameHelper.splashReady is set and as 1201 otherwise, and the show call is reported for every
 * position except 6. A successful load adds game_pkg and game_pos to the controller's extras and
 * posts a SplashShowTask with the activity and container to the main thread. Only the click report
 * is limited to once; the other events report each time they occur.
 */
package ad.fullscreen;

import android.app.Activity;
import android.view.ViewGroup;

import ad.meta.SplashAdController;
import ad.meta.SplashShowTask;

import aderror.AdError2;

import app.analytics.event.AdShowEvents;

import ad.callback.AdSkipCallback;

import game.GameHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

import report.AdReporter;

import util.MainThreadPoster;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAd2 implements SplashAdController.SplashAdCallback {
    public boolean clickReported;
    public long createTime;
    /**
     * Container passed to the show task when the load succeeds.
     */
    public final ViewGroup container;
    public final WeakReference<Activity> activityRef;
    public final SplashAdController controller;
    public final String gamePkg;
    /**
     * Fixed at construction: "cold" for position 5, "hot" for 6, and empty for any other position.
     */
    public final String launchType;
    public final AdSkipCallback listener;
    public final int position;
    /**
     * Position used in every report after construction, chosen from position and the splashReady
     * flag.
     */
    public int resolvedPosition;
    public long showTime;

    public final HashMap<String, String> extras;

    public SplashAd2(SplashAdController controller, ViewGroup container, int position, String gamePkg, AdSkipCallback listener, WeakReference<Activity> activityRef) {
        int resolved;
        this.controller = controller;
        this.container = container;
        this.position = position;
        this.gamePkg = gamePkg;
        this.listener = listener;
        this.activityRef = activityRef;
        this.createTime = System.currentTimeMillis();
        this.showTime = System.currentTimeMillis();
        // Example: 5 gives "cold", 6 gives "hot", 3 gives "".
        String launchType = position != 5 ? position != 6 ? "" : "hot" : "cold";
        this.launchType = launchType;
        this.extras = new HashMap<>();
        // splashReady is read once, here; later changes do not alter resolvedPosition.
        if (position == 5) {
            GameHelper gameHelper = GameHelper.INSTANCE;
            if (GameHelper.splashReady) {
                resolved = position;
            } else {
                resolved = 1201;
            }
            AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
            // For position 5 the show call uses the resolved value, so 5 becomes 1201 when splash
            // is not ready.
            AdReporter.report(AdShowEvents.adShowCall, resolved, gamePkg, null, launchType, null, null, "splash", null, 180);
        } else if (position != 6) {
            resolved = position;
            AdShowEvents adShowEvents2 = AdShowEvents.INSTANCE;
            AdReporter.report(AdShowEvents.adShowCall, position, gamePkg, null, launchType, null, null, "splash", null, 180);
        } else {
            GameHelper gameHelper2 = GameHelper.INSTANCE;
            if (GameHelper.splashReady) {
                resolved = position;
            } else {
                resolved = 1201;
            }
        }
        this.resolvedPosition = resolved;
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.Forest.d("onLoadFailed , " + error, new Object[0]);
        // A load failure reuses the show-error path, so the listener receives the error code and
        // message.
        onAdError(error);
    }

    @Override
    public void onLoadSuccess() {
        timber.log.Timber.Forest.d("onLoadSuccess", new Object[0]);
        SplashAdController splashController = this.controller;
        kotlin.Pair[] pairArr = new kotlin.Pair[2];
        pairArr[0] = new kotlin.Pair<>("game_pkg", this.gamePkg);
        pairArr[1] = new kotlin.Pair<>("game_pos", String.valueOf(this.position));
        Map extrasMap = MapsKt.mapOf(pairArr);
        Objects.requireNonNull(splashController);
        // putAll adds game_pkg and game_pos, overwriting only those keys.
        splashController.extras.putAll(extrasMap);
        SplashAdController showController = this.controller;
        Activity activity = this.activityRef.get();
        ViewGroup viewGroup = this.container;
        Objects.requireNonNull(showController);
        // Posted to the main thread with the container; the activity may be null if it has been
        // collected.
        MainThreadPoster.post(new SplashShowTask(showController, activity, viewGroup));
    }

    @Override
    public void onAdShow(Map<String, String> reportExtras) {
        timber.log.Timber.Forest.d("onShow", new Object[0]);
        AdSkipCallback adSkipCallback = this.listener;
        if (adSkipCallback != null) {
            adSkipCallback.onShow();
        }
        // Set after the listener's onShow, so later gaps start once that callback returns.
        this.showTime = System.currentTimeMillis();
        if (reportExtras != null) {
            this.extras.putAll(reportExtras);
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        // Example: created at t=200 and shown at t=1400 gives gap "1200".
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.createTime));
        eventExtras.putAll(this.extras);
        AdReporter.report(AdShowEvents.adShowSuccess, this.resolvedPosition, this.gamePkg, null, this.launchType, null, null, null, eventExtras, 116);
    }

    @Override
    public void onAdError(AdError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.Forest.d("onShowError , " + error, new Object[0]);
        AdSkipCallback adSkipCallback = this.listener;
        if (adSkipCallback != null) {
            adSkipCallback.onError(error.code, error.message);
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.createTime));
        eventExtras.putAll(this.extras);
        // Unlike the interstitial, a splash failure neither detaches the listener nor starts
        // another load.
        AdReporter.report(AdShowEvents.adShowFail, this.resolvedPosition, this.gamePkg, null, this.launchType, error.code, error.message, null, eventExtras, 68);
    }

    @Override
    public void onAdClick() {
        timber.log.Timber.Forest.d("onAdClick", new Object[0]);
        AdSkipCallback adSkipCallback = this.listener;
        if (adSkipCallback != null) {
            adSkipCallback.onClose();
        }
        // Only the first click is reported; the listener is notified on every click.
        if (!this.clickReported) {
            this.clickReported = true;
            AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
            HashMap eventExtras = new HashMap<>();
            eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
            eventExtras.putAll(this.extras);
            AdReporter.report(AdShowEvents.adClick, this.resolvedPosition, this.gamePkg, null, this.launchType, null, null, null, eventExtras, 116);
        }
    }

    @Override
    public void onAdClose() {
        timber.log.Timber.Forest.d("onAdClose", new Object[0]);
        AdSkipCallback adSkipCallback = this.listener;
        if (adSkipCallback != null) {
            adSkipCallback.onLoaded();
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        // Gap counts from the show time, or from construction if no show came first.
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
        eventExtras.putAll(this.extras);
        AdReporter.report(AdShowEvents.adShowClose, this.resolvedPosition, this.gamePkg, null, this.launchType, null, null, null, eventExtras, 116);
    }

    @Override
    public void onAdSkip() {
        timber.log.Timber.Forest.d("onAdSkip", new Object[0]);
        AdSkipCallback adSkipCallback = this.listener;
        if (adSkipCallback != null) {
            adSkipCallback.onShowSkip();
        }
        AdShowEvents adShowEvents = AdShowEvents.INSTANCE;
        HashMap eventExtras = new HashMap<>();
        // Each skip is reported, since there is no guard flag for skip.
        eventExtras.put("gap", String.valueOf(System.currentTimeMillis() - this.showTime));
        eventExtras.putAll(this.extras);
        AdReporter.report(AdShowEvents.adShowSkip, this.resolvedPosition, this.gamePkg, null, this.launchType, null, null, null, eventExtras, 116);
    }
}
