/*
 * Holds the shared state and scheduling for in-game banner ads. It is a singleton broadcast
 * receiver whose static fields record the game key, package and position from the last banner
 * broadcast, the current activity, the host Application and whether ad SDK setup succeeded.
 * register hands off to RegisterBannerAction, which stores metaApp, registers this receiver and
 * then calls initAdSdk, whose delayed init sets initSuccess. After that, broadcasts trigger
 * StartRequestBannerAction, while autoShowBannerAd schedules a delayed banner on its own, and both
 * read the activity through curActivityRef. Registration, broadcast-driven requests and auto-show
 * requests run only on API 23 and above, gated by needRequestBannerExec.
 */
package com.meta.box.function.ad.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.annotation.Keep;

import app.ad.AdInitializer;
import app.ad.AdPolicy;

import ad.banner.BannerAdManager;

import ad.callback.InitCallback;

import app.floatingball.FloatingBallController;

import game.GameHelper;

import app.interactor.JerryAdInteractor;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.Unit;

import app.state.AppState;

import app.util2.PackageUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Keep
public final class BannerAdReceiver extends BroadcastReceiver {
    public static final BannerAdReceiver INSTANCE = new BannerAdReceiver();
    private static final String AD_BANNER_ACTION_SUFFIX = ".banner.ad";
    private static final long BANNER_REQUEST_DELAY_TIME = 120000;
    /**
     * Set true only by the SDK init callback and reset to false at each initAdSdk call, so
     * onReceive ignores banner broadcasts between a new init request and its success.
     */
    static boolean initSuccess;
    /**
     * Held weakly so a finished activity can be collected; readers must handle both a null
     * reference and a cleared one.
     */
    private static WeakReference<Activity> curActivityRef;
    private static final Lazy jerryAdInteractorLazy;
    /**
     * Main-thread handler for the delayed auto-show; its queue is cleared before each post, so at
     * most one auto-show is pending.
     */
    private static Handler handler;
    /**
     * Separate main-thread handler for SDK init, so clearing one queue never cancels the other's
     * pending work.
     */
    private static Handler handlerSdkInit;
    static boolean showBanner;
    /**
     * gamePos, gameKey and gamePkg are overwritten by every broadcast reaching onReceive, even
     * ones it then ignores, and are read later by StartRequestBannerAction.
     */
    public static int gamePos;
    public static String gameKey;
    public static String gamePkg;
    /**
     * Host application used for SDK init and banner display; set by RegisterBannerAction, and
     * while it is null both startAdSdkInit and the display paths do nothing.
     */
    static Application metaApp;
    /**
     * While true, AutoRequestBannerAction skips scheduling entirely.
     */
    static boolean isExecAutoRequestBanner;

    static {
        jerryAdInteractorLazy = PackageUtils.createLazy(JerryAdInteractorProvider.INSTANCE);
        handler = new Handler(Looper.getMainLooper());
        handlerSdkInit = new Handler(Looper.getMainLooper());
        // Empty strings rather than null until the first broadcast; onReceive may later store
        // null, since getStringExtra returns null for a missing extra.
        gameKey = "";
        gamePkg = "";
    }

    private BannerAdReceiver() {
    }

    /**
     * Schedules one banner display for the captured game package; it returns Unit only to fit
     * Function0.
     */
    public static class AutoRequestBannerAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
        private final BannerAdReceiver receiver;
        private final String gamePkg;

        public AutoRequestBannerAction(BannerAdReceiver receiver, String gamePkg) {
            super(0);
            this.receiver = receiver;
            this.gamePkg = gamePkg;
        }

        @Override
        public Unit invoke() {
            if (!BannerAdReceiver.isExecAutoRequestBanner) {
                BannerAdManager bannerManager = BannerAdManager.INSTANCE;
                timber.log.Timber.Forest.d("autoShowBannerAd iShownBanner: " + BannerAdManager.iShownBanner);
                if (!BannerAdManager.iShownBanner) {
                    timber.log.Timber.Forest.d("autoShowBannerAd canShowGameBannerAd: " + AdPolicy.INSTANCE.isBannerAdAllowed() + ", autoRequestBannerAd: " + AdPolicy.INSTANCE.isBannerAdTypeOne());
                    // Scheduling requires all of these: auto-request not already executing, no
                    // banner currently shown, banner ads allowed, and isBannerAdTypeOne true.
                    if (AdPolicy.INSTANCE.isBannerAdAllowed() && AdPolicy.INSTANCE.isBannerAdTypeOne()) {
                        int i = Build.VERSION.SDK_INT;
                        // The delay is 5000 ms, or 140000 ms on API 23 alone, since M is 23 and N
                        // is 24; SDK_INT 23 waits 140 s, while 24 waits 5 s.
                        long j = 5000;
                        if (i >= Build.VERSION_CODES.M && i < Build.VERSION_CODES.N) {
                            j = 140000;
                        }
                        // Clearing the whole queue first means repeated calls restart the timer
                        // instead of stacking displays.
                        BannerAdReceiver.handler.removeCallbacksAndMessages(null);
                        Handler handler = BannerAdReceiver.handler;
                        handler.postDelayed(() -> showBannerAfterDelay(receiver, gamePkg), j);
                    }
                }
            }
            return Unit.INSTANCE;
        }

        /**
         * Runs on the main looper after the delay, so it re-reads the activity at that point and
         * shows nothing if the activity was collected or metaApp is still unset.
         */
        private static final void showBannerAfterDelay(BannerAdReceiver receiver, String gamePkg) {
            WeakReference<Activity> curActivityRef = receiver.getCurActivityRef();
            Activity activity = curActivityRef != null ? curActivityRef.get() : null;
            timber.log.Timber.Forest.d("autoShowBannerAd delay " + activity + " , " + BannerAdManager.iShownBanner + " , " + BannerAdReceiver.metaApp);
            if (activity == null || BannerAdReceiver.metaApp == null) {
                return;
            }
            Application application = BannerAdReceiver.metaApp;
            Intrinsics.checkNotNull(application);
            WindowManager windowManager = activity.getWindowManager();
            // Uses gamePos and gameKey from the latest broadcast but the package captured when
            // scheduling, with 0L as the final argument.
            BannerAdManager.INSTANCE.showBanner(application, BannerAdReceiver.gamePos, gamePkg, BannerAdReceiver.gameKey, windowManager, 0L);
        }
    }

    /**
     * Resolves the interactor through JerryAdInteractorProvider on first access, which throws
     * IllegalStateException if Koin has not been started.
     */
    final JerryAdInteractor getJerryAdInteractor() {
        return (JerryAdInteractor) jerryAdInteractorLazy.getValue();
    }

    /**
     * Schedules SDK init after 1000 ms, or 120000 ms on API 23; dropping earlier pending posts
     * means only the last call in a burst initializes, and initSuccess stays false until then.
     */
    final void initAdSdk(String packageName) {
        long j = 1000;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            j = 120000;
        }
        initSuccess = false;
        handlerSdkInit.removeCallbacksAndMessages(null);
        handlerSdkInit.postDelayed(() -> startAdSdkInit(packageName), j);
    }

    /**
     * Does nothing when metaApp is null, so RegisterBannerAction sets metaApp before calling
     * initAdSdk; the callback records success or failure, and success also sets
     * AppState.initialized.
     */
    private static final void startAdSdkInit(String packageName) {
        if (metaApp != null) {
            AdInitializer adInitializer = AdInitializer.INSTANCE;
            Application application = metaApp;
            Intrinsics.checkNotNull(application);
            adInitializer.init(application, false, new InitCallback() {
                @Override
                public void onError(int i, String errMsg) {
                    Intrinsics.checkNotNullParameter(errMsg, "errMsg");
                    BannerAdReceiver.initSuccess = false;
                    timber.log.Timber.Forest.d("onInitFailed");
                }

                @Override
                public void onInitSuccess() {
                    BannerAdReceiver.initSuccess = true;
                    timber.log.Timber.Forest.d("onInitSuccess");
                    // true ^ x equals !x, so this branch needs a non-null, non-empty package name.
                    if (true ^ (packageName == null || packageName.length() == 0)) {
                        Intrinsics.checkNotNullParameter(packageName, "gamePkg");
                        GameHelper gameHelper = GameHelper.INSTANCE;
                        FloatingBallController floatingBallController = FloatingBallController.instance;
                        timber.log.Timber.Forest.d("preload");
                    }
                    AppState appState = AppState.INSTANCE;
                    AppState.initialized = true;
                }
            });
        }
    }

    /**
     * Invokes the action synchronously on API 23 and above; on older releases it is dropped
     * without any log.
     */
    private final void needRequestBannerExec(kotlin.jvm.functions.Function0<Unit> action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            action.invoke();
        }
    }

    final void startRequestBannerAd() {
        needRequestBannerExec(StartRequestBannerAction.INSTANCE);
    }

    public final WeakReference<Activity> getCurActivityRef() {
        return curActivityRef;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Fields are written before the checks below, so even ignored broadcasts change what a
            // later auto-show or request uses; a missing position defaults to 555.
            gameKey = intent.getStringExtra("mpg_cm_key");
            gamePkg = intent.getStringExtra("mpg_cm_pkg");
            gamePos = intent.getIntExtra("mpg_cm_pos", 555);
            // Broadcasts are ignored until SDK init succeeds and whenever isBannerAdTypeOne holds,
            // the same flag AutoRequestBannerAction requires, so the two paths never both act
            // under one policy state.
            if (!initSuccess || AdPolicy.INSTANCE.isBannerAdTypeOne()) {
                return;
            }
            timber.log.Timber.Forest.d("onReceive: " + gameKey + ',' + gamePkg + ',' + gamePos);
            startRequestBannerAd();
        }
    }

    /**
     * Both applications must be non-null; the registration itself happens in RegisterBannerAction,
     * and only on API 23 and above.
     */
    public final void register(Application metaApp, Application gameApp) {
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        Intrinsics.checkNotNullParameter(gameApp, "gameApp");
        needRequestBannerExec(new RegisterBannerAction(gameApp, this, metaApp));
    }

    public final void autoShowBannerAd(String gamePkg) {
        Intrinsics.checkNotNullParameter(gamePkg, "gamePkg");
        needRequestBannerExec(new AutoRequestBannerAction(this, gamePkg));
    }

    /**
     * Every display path reads its activity and WindowManager through this reference; passing null
     * stops display until a new reference is set.
     */
    public final void setCurActivityRef(WeakReference<Activity> weakReference) {
        curActivityRef = weakReference;
    }
}
