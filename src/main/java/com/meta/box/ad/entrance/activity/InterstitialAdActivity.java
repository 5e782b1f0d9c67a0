/*
 * Shows a full-screen interstitial ad for the game package named in the launch intent, then closes
 * itself and tells that game what happened. Each onResume runs showAd, which reads the extras and
 * either skips the ad when the ad-free manager has removed ads for the game, or loads an ad slot
 * whose listener wraps the nested InterstitialAdCallback. That callback reports show, click and
 * close events through sendAdCallback, which runs the event, broadcasts a filter action and may
 * finish. The static adShown flag stops a second instance from loading while one is active, and a
 * delayed timeout closes the screen if shownAd never turns true.
 */
package com.meta.box.ad.entrance.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ad.meta.InterstitialAdSlot;

import com.meta.box.ad.relive.ReliveImgDialog;
import com.meta.box.ad.relive.ReliveManager;
import com.meta.box.ad.relive.model.ReliveAdConfigInfo;

import game.GameHelper;
import game.PosChecker;

import org.koin.core.Koin;

import ad.fullscreen.InterstitialAd3;

import ad.callback.AdShowCallback;

import org.koin.core.context.GlobalContext;

import ad.bridge.AdCloser;
import ad.bridge.CallbackSender;

import app.util2.PackageUtils;

import adfree.AdFreeManager;
import adfree.AdFreeObserver;

import java.lang.ref.WeakReference;

import app.analytics.event.LiveAdEvents;

import util.MainThreadPoster;

import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import app.lifecycle.ActivityService;
import app.lifecycle.FilterProvider;
import app.lifecycle.ServiceRegistry;
import app.lifecycle.VirtualCore;

public final class InterstitialAdActivity extends AppCompatActivity {
    /**
     * Shared by all instances: cleared when a load starts and set once the ad, or its picture
     * fallback, is shown. runShowAdCallback only closes the screen while it is still false.
     */
    public static boolean shownAd = false;

    private String gamePkg;
    private String gameKey;
    private long autoClose;
    private int pos;
    private AdFreeObserver adFreeObserver;
    /**
     * Resolved from the root Koin scope in the constructor and used both to decide whether to skip
     * the ad and to record an ad-free use.
     */
    private final AdFreeManager adFreeInteractor;
    /**
     * Load timeout in milliseconds handed to the ad loader; the fallback close in showAd fires 500
     * ms later, at 4000 ms.
     */
    private final long timeout = 3500L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Built lazily on the first getGameBackTrace call, which happens in finish.
     */
    private final Lazy gameBackTraceDelegate = PackageUtils.createLazy(GameBackTraceFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);
    /**
     * Process-wide guard, true from the moment an instance starts loading until that same instance
     * runs onAdDestroy. ownsAdShown records whether this instance set it, so a duplicate instance
     * that finishes at once cannot clear another instance's guard.
     */
    private static boolean adShown = false;
    private boolean ownsAdShown = false;

    public InterstitialAdActivity() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        } else {
            // Throws IllegalStateException when the Koin global context has not been started, so
            // the activity can only be created after Koin startup.
            this.adFreeInteractor = (AdFreeManager) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AdFreeManager.class), null, null);
        }
    }

    private final AdCloser getGameBackTrace() {
        return (AdCloser) this.gameBackTraceDelegate.getValue();
    }

    @Override
    public void finish() {
        super.finish();
        Timber.Forest.i("finish", new Object[0]);
        // The closer runs after super.finish and before the cleanup; a null gamePkg is passed
        // through as is. Repeated finish calls leave the guard unchanged after the first, because
        // ownsAdShown is cleared then.
        this.getGameBackTrace().tryClose(this.gamePkg);
        this.onAdDestroy();
    }

    /**
     * Returns false when the manager reports ads removed for this game and type "8"; in that case
     * it also records the use and finishes through updateAdFreeCount, so the caller must not load
     * an ad. String.valueOf turns a null package into the text "null".
     */
    private final boolean isShowAdView() {
        if (this.adFreeInteractor.isRemoveAdByGame(String.valueOf(this.gamePkg), "8")) {
            this.updateAdFreeCount();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Releases the shared guard only if this instance took it, and detaches the observer's
     * purchase callback so it no longer points at this activity.
     */
    private final void onAdDestroy() {
        if (this.ownsAdShown) {
            adShown = false;
            this.ownsAdShown = false;
        }
        AdFreeObserver adfree = this.adFreeObserver;
        if (adfree != null) {
            adfree.purchaseCallback = null;
        }
        // Removing every message also cancels the pending timeout close and any auto-close posted
        // by onShow, so neither can run against a finished activity.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs the event callback first, then broadcasts an intent whose action comes from the
     * broadcast service's filter through the virtual core's package service. Any Throwable from
     * the broadcast is logged and swallowed, so a close request still reaches finish. Only isClose
     * true finishes the screen.
     */
    private final void sendAdCallback(boolean isClose, Function0<Unit> eventCallback) {
        eventCallback.invoke();

        try {
            VirtualCore core = VirtualCore.INSTANCE;
            ActivityService packageService = core.getPackageService();
            String action = ((FilterProvider) ServiceRegistry.broadcastService.getValue()).getFilter();
            packageService.sendBroadcast(new Intent(action));
        } catch (Throwable error) {
            Timber.Forest.e(error);
        }

        if (isClose) {
            this.finish();
        }

    }

    /**
     * Records the use only when the package is known, then reports event 5 on both callback
     * channels and finishes, the same sequence onClose sends.
     */
    private final void updateAdFreeCount() {
        String pkg = this.gamePkg;
        if (pkg != null) {
            // The free type and the game id are left at their defaults.
            this.adFreeInteractor.recordAdFreeUse(pkg, this.pos, "normal", null);
        }
        this.sendAdCallback(true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                String callbackPkg = InterstitialAdActivity.this.gamePkg;
                Timber.Forest.d("onShowClose: " + callbackPkg, new Object[0]);
                Timber.Forest.d("gamePkg: " + callbackPkg + ", event: 5", new Object[0]);
                CallbackSender.sendCallback(CallbackSender.INSTANCE, callbackPkg + ".mpg.interstitial.callback", 5, null);
                CallbackSender.sendCallback(CallbackSender.INSTANCE, callbackPkg + ".ads.INTERMODAL_BACK", 5, null);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Empty override: the back button is ignored, so the screen closes only through the ad
     * callbacks, the ad-free path or the timeout.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lays the window out edge to edge with a transparent status bar; the ad itself is started
        // from onResume, not here.
        super.onCreate(savedInstanceState);
        Timber.Forest.d("ad_free_插屏广告", new Object[0]);
        Timber.Forest.d("onCreate()", new Object[0]);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. A later resume of the same instance finds adShown already true and
        // finishes, so returning to this screen after the ad closes it.
        this.showAd();
    }

    private final void showAd() {
        Timber.Forest.i("showAd() - adShown=" + adShown + " ，this=" + this, new Object[0]);
        // True when any instance holds the guard, including this one on an earlier resume, so no
        // second ad is loaded.
        if (adShown) {
            this.finish();
        } else {
            adShown = true;
            this.ownsAdShown = true;
            // Reset before loading so the timeout check reflects only this load.
            shownAd = false;
            this.gameKey = getIntent().getStringExtra("mpg_cm_key");
            this.gamePkg = getIntent().getStringExtra("mpg_cm_pkg");
            // Missing extras leave gamePkg and gameKey null and autoClose 0, which disables
            // auto-close in onShow and selects the transparent background.
            this.autoClose = getIntent().getLongExtra("ad_auto_close", 0L);
            this.pos = getIntent().getIntExtra("mpg_cm_pos", 999113303);
            Timber.Forest.i("pos: " + this.pos + ", gamePkg: " + this.gamePkg + ", gameKey: " + this.gameKey, new Object[0]);
            if (this.isShowAdView()) {

                // Black background when auto-close is set, transparent otherwise.
                this.setDecorViewBackground();

                int adPos = this.pos;
                String pkg = this.gamePkg;
                if (pkg == null) {
                    pkg = "";
                }

                String key = this.gameKey;
                if (key == null) {
                    key = "";
                }

                long adTimeout = this.timeout;
                WeakReference<InterstitialAdActivity> activityRef = new WeakReference<>(this);
                // The callback keeps the raw, possibly null package and key, while the listener
                // below receives the empty-string versions.
                Companion.InterstitialAdCallback adCallback = new Companion.InterstitialAdCallback(activityRef, this.pos, this.autoClose, this.gamePkg, this.gameKey);

                // A per-game position overrides the requested one when configured
                int checkerPos;
                // A checker value above zero replaces the requested position: if it returns 7 for
                // the package, checkerPos is 7; if it returns 0, checkerPos equals adPos.
                if (PosChecker.getCheckerPos(pkg) > 0) {
                    checkerPos = PosChecker.getCheckerPos(pkg);
                } else {
                    checkerPos = adPos;
                }
                Timber.Forest.d("showInterstitialAd:" + adPos + ", checker pos: " + checkerPos, new Object[0]);

                InterstitialAdSlot adSlot;
                // When canGroupPos is true, slot 3 is used whatever the position, though the
                // listener still receives checkerPos.
                if (GameHelper.canGroupPos) {
                    adSlot = GameHelper.INSTANCE.getInterstitialSlot(3);
                } else {
                    adSlot = GameHelper.INSTANCE.getInterstitialSlot(checkerPos);
                }
                WeakReference<Activity> listenerRef = new WeakReference<>(this);
                InterstitialAd3 listener = new InterstitialAd3(adSlot, listenerRef, checkerPos, pkg, key, adCallback);
                // The timeout, listener and loader callback are set on the slot before loadAd so
                // this load uses them.
                adSlot.loader.loadTimeout = adTimeout;
                adSlot.listener = listener;
                adSlot.loader.callback = listener;
                // Loading starts here; the task posted next fires at 4000 ms and finishes with
                // event 2 unless shownAd has become true, and onAdDestroy cancels it if the screen
                // closes first.
                adSlot.loadAd(this, 2);

                // Closes the screen if no ad was shown in time
                this.handler.postDelayed(() -> runShowAdCallback(this), this.timeout + 500);
            }

        }
    }

    /**
     * Both the window and its decor view are checked for null; if either is missing the background
     * is left unchanged.
     */
    private final void setDecorViewBackground() {
        int color;

        if (autoClose > 0L) {
            color = ContextCompat.getColor(this, android.R.color.black);
        } else {
            color = ContextCompat.getColor(this, android.R.color.transparent);
        }

        Window window = this.getWindow();

        View decorView;
        if (window != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }

        if (decorView != null) {
            decorView.setBackground(new ColorDrawable(color));
        }

    }

    public final AdFreeObserver getAdFreeObserver() {
        return this.adFreeObserver;
    }


    /**
     * The observer's purchaseCallback is cleared in onAdDestroy when the screen closes.
     */
    public final void setAdFreeObserver(AdFreeObserver observer) {
        this.adFreeObserver = observer;
    }

    /**
     * Run by the delayed timeout from showAd. Because shownAd is static, a show reported for any
     * instance also suppresses this close; otherwise it sends interstitial event 2 and finishes.
     */
    public static void runShowAdCallback(InterstitialAdActivity activity) {
        if (!shownAd) {
            activity.sendAdCallback(true, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    CallbackSender.InterstitialEvents.INSTANCE.sendInterstitialEvent(activity.gamePkg, 2, null);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Holds the nested ad callback type; its single instance is the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        /**
         * Holds the activity weakly so a late ad callback does not keep a finished activity alive;
         * each handler checks the reference before acting on the activity.
         */
        public static final class InterstitialAdCallback implements AdShowCallback {
            public final WeakReference<InterstitialAdActivity> activityRef;
            public final int adPosition;
            public final long autoCloseMillis;
            public final String gamePkg;
            public final String gameKey;

            public InterstitialAdCallback(WeakReference<InterstitialAdActivity> activityRef, int pos, long autoClose, String gamePkg, String gameKey) {
                this.activityRef = activityRef;
                this.adPosition = pos;
                this.autoCloseMillis = autoClose;
                this.gamePkg = gamePkg;
                this.gameKey = gameKey;
            }

            /**
             * Sets shownAd before the null check, so the timeout will not close the screen even if
             * the activity is gone. Reports event 1 without finishing, then schedules onClose when
             * autoCloseMillis is positive: with 5000, onClose runs 5 s later, reports event 5 and
             * finishes.
             */
            @Override
            public void onShow() {
                Timber.Forest.d(" onShow", new Object[0]);
                final InterstitialAdActivity act = this.activityRef.get();
                InterstitialAdActivity.shownAd = true;
                if (act != null) {
                    act.sendAdCallback(false, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            String pkg = InterstitialAdCallback.this.gamePkg;
                            Timber.Forest.d("onShow: " + pkg, new Object[0]);
                            Timber.Forest.d("gamePkg: " + pkg + ", event: 1", new Object[0]);
                            CallbackSender.sendCallback(CallbackSender.INSTANCE, pkg + ".mpg.interstitial.callback", 1, null);
                            CallbackSender.sendCallback(CallbackSender.INSTANCE, pkg + ".ads.INTERMODAL_BACK", 1, null);
                            return Unit.INSTANCE;
                        }
                    });
                }

                long autoClose = this.autoCloseMillis;

                if (autoClose > 0L && act != null) {
                    Handler handler = act.handler;
                    if (handler != null) {
                        handler.postDelayed(this::onClose, autoClose);
                    }
                }

            }

            /**
             * Closes with event 2 when the activity is finishing, when no relive ad is allowed for
             * this position, or when no picture config exists. Otherwise it marks shownAd, sends a
             * live-ad show request and opens ReliveImgDialog with the same package, key, position
             * and auto-close. With a null activity, nothing is sent on either path.
             */
            @Override
            public void onError(String message) {
                Timber.Forest.d(" onShowError:" + message, new Object[0]);
                InterstitialAdActivity act = this.activityRef.get();
                boolean finishing = false;

                if (act != null && act.isFinishing()) {
                    finishing = true;
                }

                if (finishing || !ReliveManager.canShowReliveAd(this.adPosition)) {
                    Timber.Forest.d("live-ad showInterPicAd: 不播放插屏广告", new Object[0]);
                    if (act != null) {
                        act.sendAdCallback(true, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                CallbackSender.InterstitialEvents.INSTANCE.sendInterstitialEvent(InterstitialAdCallback.this.gamePkg, 2, null);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                } else {
                    // Fall back to a picture ad when the interstitial could not be shown
                    ReliveAdConfigInfo relive = ReliveManager.getInterPicConfig();
                    if (relive == null) {
                        Timber.Forest.d("live-ad showInterPicAd: 不播放插屏广告", new Object[0]);
                        if (act != null) {
                            act.sendAdCallback(true, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    CallbackSender.InterstitialEvents.INSTANCE.sendInterstitialEvent(InterstitialAdCallback.this.gamePkg, 2, null);
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    } else {
                        String pkg;
                        String gkey;
                        int pos;
                        long autoClose;
                        Timber.Forest.d("live-ad showInterPicAd: 播放插屏广告", new Object[0]);
                        // Set before the activity check, so the timeout leaves the screen open
                        // while the picture dialog is up.
                        InterstitialAdActivity.shownAd = true;
                        if (act != null) {
                            pkg = this.gamePkg;
                            if (pkg == null) {
                                pkg = "";
                            }
                            gkey = this.gameKey;
                            if (gkey == null) {
                                gkey = "";
                            }
                            pos = this.adPosition;
                            autoClose = this.autoCloseMillis;
                            Timber.Forest.d("live-ad showInterPicAd 显示插屏广告 pos=" + pos, new Object[0]);
                            LiveAdEvents.sendLiveAdShowRequest(relive.getMaterialId(), "picture", pos, 4, relive.getPackageName());
                            new ReliveImgDialog(act, pkg, gkey, pos, relive, autoClose).show();
                        }
                    }
                }
            }

            /**
             * Reports event 5 on both channels and finishes, which releases the guard and cancels
             * pending handler tasks.
             */
            @Override
            public void onClose() {
                Timber.Forest.d(" onShowClose", new Object[0]);
                final InterstitialAdActivity act = this.activityRef.get();
                if (act != null) {
                    act.sendAdCallback(true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            String pkg = InterstitialAdCallback.this.gamePkg;
                            Timber.Forest.d("onShowClose: " + pkg, new Object[0]);
                            Timber.Forest.d("gamePkg: " + pkg + ", event: 5", new Object[0]);
                            CallbackSender.sendCallback(CallbackSender.INSTANCE, pkg + ".mpg.interstitial.callback", 5, null);
                            CallbackSender.sendCallback(CallbackSender.INSTANCE, pkg + ".ads.INTERMODAL_BACK", 5, null);
                            return Unit.INSTANCE;
                        }
                    });
                }

            }

            /**
             * Reports event 6 without finishing, so the ad screen stays open after a click.
             */
            @Override
            public void onClick() {
                Timber.Forest.d(" onShowClick", new Object[0]);
                final InterstitialAdActivity act = this.activityRef.get();
                if (act != null) {
                    act.sendAdCallback(false, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            String pkg = InterstitialAdCallback.this.gamePkg;
                            Timber.Forest.d("onShowClick: " + pkg, new Object[0]);
                            Timber.Forest.d("gamePkg: " + pkg + ", event: 6", new Object[0]);
                            CallbackSender.sendCallback(CallbackSender.INSTANCE, pkg + ".mpg.interstitial.callback", 6, null);
                            CallbackSender.sendCallback(CallbackSender.INSTANCE, pkg + ".ads.INTERMODAL_BACK", 6, null);
                            return Unit.INSTANCE;
                        }
                    });
                }

            }
        }
    }
}
