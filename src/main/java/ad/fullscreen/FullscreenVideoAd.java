/*
 * Tracks a single fullscreen video ad request for a game slot and reports each stage of its life
 * to AdReporter. The slot calls back through InterstitialAdListener. A load success that is not a
 * preload tags the shared slot with the game package and position, then posts an
 * InterstitialLoadTask to the main thread. Show, click, close and skip each forward to the
 * optional AdEventCallback every time, but each reports only once. Errors and closes start a
 * preload through GameHelper, after which load successes are ignored.
 */
package ad.fullscreen;

import android.app.Activity;

import ad.callback.AdEventCallback;
import ad.meta.InterstitialAdSlot;
import ad.meta.InterstitialLoadTask;
import app.analytics.event.AdShowEvents;
import game.GameHelper;
import aderror.AdError2;
import util.MainThreadPoster;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import report.AdReporter;
import logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class FullscreenVideoAd implements InterstitialAdSlot.InterstitialAdListener {

    public final InterstitialAdSlot session;
    public final WeakReference<Activity> activityRef;
    public int position;
    public int type;
    public final String gamePkg;
    public final String slot;
    public final long createTime;
    /**
     * Reset on every onAdShow. Click, close and skip measure their gap from this value, so before
     * any show it still equals the creation time.
     */
    public long lastTime;
    /**
     * Filled only from the first onAdShow's extra map and copied into every later report after the
     * gap entry, so an extra named gap would replace the computed one.
     */
    public final HashMap<String, String> extras;
    public final AdEventCallback listener;
    /**
     * Set by preload and never cleared here, so once a preload starts every later onLoadSuccess
     * returns at once.
     */
    public boolean isPreload;
    /**
     * Each of these four flags lets its event be reported once, while the listener callback still
     * runs on every call.
     */
    public boolean shown;
    public boolean clicked;
    public boolean closed;
    public boolean skipped;

    public FullscreenVideoAd(InterstitialAdSlot session, WeakReference<Activity> activityRef,
                             int position, int type, String gamePkg, String slot, AdEventCallback listener) {
        this.session = session;
        this.activityRef = activityRef;
        this.position = position;
        this.type = type;
        this.gamePkg = gamePkg;
        this.slot = slot;
        this.listener = listener;
        createTime = System.currentTimeMillis();
        lastTime = System.currentTimeMillis();
        extras = new HashMap<>();

        // The call event is reported as soon as the object exists, before any load result arrives.
        AdReporter.report(AdShowEvents.adShowCall, type, gamePkg, slot, null, null, null, "fullscreen_video", null, 184);
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        Logger2.appLog.debug("onLoadFailed: " + error, new Object[0]);
        onAdError(error);
    }

    @Override
    public void onLoadSuccess() {
        Logger2.appLog.debug("onLoadSuccess isPreload:" + isPreload, new Object[0]);
        if (isPreload) {
            return;
        }
        final Map<String, String> map = MapsKt.mapOf(
                new Pair<>("game_pkg", gamePkg),
                new Pair<>("game_pos", String.valueOf(position))
        );
        // Clearing first drops tags left on the shared slot by an earlier ad. The activity passed
        // below is null if it has already been collected.
        session.extras.clear();
        session.extras.putAll(map);
        MainThreadPoster.post(new InterstitialLoadTask(session, activityRef.get()));
    }

    @Override
    public void onAdShow(Map<String, String> extra) {
        Logger2.appLog.debug("onShow", new Object[0]);
        lastTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onReport(extra);
        }

        if (shown) {
            return;
        }
        shown = true;
        if (extra != null) {
            extras.putAll(extra);
        }

        HashMap<String, String> gapParams = new HashMap<>();
        // Show and error gaps count from creation: created at 1000 ms and shown at 4000 ms gives
        // gap 3000.
        gapParams.put("gap", String.valueOf(System.currentTimeMillis() - createTime));
        gapParams.putAll(extras);
        AdReporter.report(AdShowEvents.adShowSuccess, type, gamePkg, slot, null, null, null, null, gapParams, 120);
    }

    @Override
    public void onAdError(AdError2 error) {
        Logger2.appLog.debug("onShowError: " + error, new Object[0]);
        if (listener != null) {
            listener.onError(error.message);
        }

        HashMap<String, String> gapParams = new HashMap<>();
        gapParams.put("gap", String.valueOf(System.currentTimeMillis() - createTime));
        gapParams.putAll(extras);
        AdReporter.report(AdShowEvents.adShowFail, type, gamePkg, slot, null, error.code, error.message, null, gapParams, 72);
        // A failure, whether from loading or showing, immediately starts loading the next ad.
        preload();
    }

    public final void preload() {
        Logger2.appLog.debug("preloadAd", new Object[0]);
        isPreload = true;
        final Activity activity = activityRef.get();
        GameHelper.INSTANCE.preloadFullscreenAd(activity, 2);
    }

    @Override
    public void onAdClick() {
        Logger2.appLog.debug("onAdClick", new Object[0]);
        if (listener != null) {
            listener.onClose();
        }
        if (clicked) {
            return;
        }
        clicked = true;

        HashMap<String, String> gapParams = new HashMap<>();
        // Counts from the last show: shown at 4000 ms and clicked at 9000 ms gives gap 5000.
        gapParams.put("gap", String.valueOf(System.currentTimeMillis() - lastTime));
        gapParams.putAll(extras);
        AdReporter.report(AdShowEvents.adClick, type, gamePkg, slot, null, null, null, null, gapParams, 120);
    }

    @Override
    public void onAdClose() {
        Logger2.appLog.debug("onAdClose", new Object[0]);
        if (listener != null) {
            listener.onLoaded();
        }
        if (!closed) {
            closed = true;

            HashMap<String, String> gapParams = new HashMap<>();
            gapParams.put("gap", String.valueOf(System.currentTimeMillis() - lastTime));
            gapParams.putAll(extras);
            AdReporter.report(AdShowEvents.adShowClose, type, gamePkg, slot, null, null, null, null, gapParams, 120);
        }
        // Runs on every close, even a repeated one, unlike the once-only report above.
        preload();
    }

    @Override
    public void onAdSkip() {
        Logger2.appLog.debug("onAdSkip", new Object[0]);
        if (listener != null) {
            listener.onShowSkip();
        }
        if (skipped) {
            return;
        }
        skipped = true;

        HashMap<String, String> gapParams = new HashMap<>();
        gapParams.put("gap", String.valueOf(System.currentTimeMillis() - lastTime));
        gapParams.putAll(extras);
        AdReporter.report(AdShowEvents.adShowSkip, type, gamePkg, slot, null, null, null, null, gapParams, 120);
    }
}
