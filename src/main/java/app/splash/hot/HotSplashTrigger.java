/*
 * Counts activity starts and stops to tell when the whole app goes to the background and comes
 * back. On such a return it decides whether to open HotSplashActivity for a hot-start splash ad.
 * startedCount, backgroundTime and the home-key flag on backgroundListener are shared static
 * state. Stopping the last activity stamps backgroundTime and may preload an ad. The next first
 * start checks elapsed time, skip rules, ad policy and ad readiness, and reports a reason code at
 * each exit.
 */
package app.splash.hot;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.meta.box.BuildConfig;
import com.meta.box.ad.relive.ReliveManager;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.ui.splash.HotSplashActivity;

import app.ad.AdInitializer;
import app.ad.AdPolicy;
import app.analytics.event.AdShowEvents;
import app.analytics.event.SplashAdEvents;
import report.AdReporter;
import app.interactor.UserPrivilegeInteractor;
import app.util2.DeviceUtils;
import app.util2.HomeKeyReceiver;
import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class HotSplashTrigger implements Application.ActivityLifecycleCallbacks {

    public static final HotSplashTrigger instance;
    /**
     * Set from outside. While it is null, no hot splash is shown and the home-key flag is never
     * set.
     */
    public static HomeKeyReceiver backgroundListener;
    public static int startedCount;
    public static long backgroundTime;
    public static final Lazy splashService;

    /**
     * The ad position is 6 when ad group positions are allowed, otherwise 1201. Reasons used
     * below: 100 entered the check, 101 refused, 102 foreign activity, 103 no ready ad, 104 splash
     * activity started.
     */
    public final void reportEvent(String reason) {
        AdReporter.report(
                SplashAdEvents.splashHotScene,
                AdPolicy.canAdGroupPos() ? 6 : 1201,
                BuildConfig.APPLICATION_ID,
                null,
                "hot",
                null,
                null,
                reason,
                null,
                180
        );
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the start that takes the count from 0 to 1 runs the check.
        if (startedCount++ == 0) {
            timber.log.Timber.Forest.d("onActivityStarted " + activity + " " + (System.currentTimeMillis() - backgroundTime));
            // backgroundTime stays 0 until the app has been backgrounded once, so a cold start
            // never shows a hot splash.
            if (backgroundTime > 0) {
                HomeKeyReceiver listener = backgroundListener;
                if (listener != null && listener.isHomeKeyPressed()) {
                    // The toggle is in seconds. With a value of 30, more than 30000 ms must have
                    // passed since the last activity stopped.
                    if (System.currentTimeMillis() - backgroundTime > PandoraToggle.INSTANCE.getControlHotSplashAdHomeTimes() * 1000) {
                        // Like the returns below, this one skips the flag reset at the end, so the
                        // home-key flag stays set.
                        if (((UserPrivilegeInteractor) splashService.getValue()).checkSplashAdSkip(6)) return;
                        timber.log.Timber.Forest.d("HOME KEY");
                        instance.reportEvent("100");
                        if (!AdPolicy.canShowHotSplashAd()) {
                            instance.reportEvent("101");
                            timber.log.Timber.Forest.d("! canPlayHotSplashAd");
                            return;
                        }
                        AdInitializer.AdPreloader preloader = AdInitializer.AdPreloader.INSTANCE;
                        if (AdInitializer.AdPreloader.INSTANCE.getSplashPreloaded()) {
                            instance.reportEvent("101");
                            timber.log.Timber.Forest.d("! canPlayHotSplashAd");
                            return;
                        }
                        // The check passes on a case-sensitive "com.meta" prefix or a
                        // case-insensitive "bobtail" anywhere in the class name. For example,
                        // com.other.FooActivity fails both and gets reason 102.
                        boolean isMetaAppActivity = StringsKt.startsWith(activity.getClass().getName(), "com.meta", false)
                                || StringsKt.contains(activity.getClass().getName(), "bobtail", true);
                        if (!isMetaAppActivity) {
                            instance.reportEvent("102");
                            timber.log.Timber.Forest.d("! isMetaAppActivity");
                            return;
                        }

                        // This is logged before either branch, even when no activity ends up being
                        // started.
                        AdReporter.report(
                                AdShowEvents.adShowCall,
                                AdPolicy.canAdGroupPos() ? 6 : 1201,
                                BuildConfig.APPLICATION_ID,
                                null,
                                "hot",
                                null,
                                null,
                                "splash",
                                null,
                                180
                        );
                        // The preload branch runs only when neither position 6 nor position 5 has
                        // an ad ready and getShouldSkipAds is true. Any ready ad, or a false flag,
                        // goes straight to showing.
                        if (!(preloader.isSplashReady(6) || preloader.isSplashReady(5)) && AdInitializer.AdPreloader.INSTANCE.getShouldSkipAds()) {
                            instance.reportEvent("103");
                            preloader.preloadSplash(activity, 6);
                            timber.log.Timber.Forest.d("监听进入前台，但是没有广告，触发 开屏Splash.preload。");

                            // Even without a ready splash ad, a relive ad may still be shown,
                            // marked by the isShowReliveSplashAd extra.
                            if (ReliveManager.canShowReliveAd(6)) {
                                try {
                                    if (!activity.isFinishing()) {
                                        timber.log.Timber.Forest.d("HOME KEY go ReliveSplashAd");
                                        Intent intent = new Intent(activity, HotSplashActivity.class);
                                        intent.putExtra("isShowReliveSplashAd", true);
                                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                        instance.reportEvent("104");
                                    }
                                } catch (Throwable th2) {
                                    ResultKt.createFailure(th2);
                                }
                            }
                            return;
                        } else {
                            timber.log.Timber.Forest.d("开屏Splash 监听进入前台，有广告，直接展示");
                            try {
                                if (!activity.isFinishing() && !AdInitializer.AdPreloader.INSTANCE.getSplashPreloaded()) {
                                    timber.log.Timber.Forest.d("HOME KEY can play splash");
                                    Intent intent2 = new Intent(activity, HotSplashActivity.class);
                                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(intent2);
                                    instance.reportEvent("104");
                                }
                            } catch (Throwable th3) {
                                ResultKt.createFailure(th3);
                            }
                        }
                    }
                }
            }
            HomeKeyReceiver listener2 = backgroundListener;
            if (listener2 != null) {
                // Clears the flag, so the next return needs another background stop before it is
                // considered.
                listener2.setHomeKeyPressed(false);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: the stop that takes the count from 1 to 0 marks the whole app as
        // backgrounded.
        if (--startedCount == 0) {
            backgroundTime = System.currentTimeMillis();
            AdInitializer.AdPreloader preloader = AdInitializer.AdPreloader.INSTANCE;
            // Position 6 is preloaded only when no ad is ready there, checkSplashAdSkip(null) is
            // false, and getShouldSkipAds is true.
            if (!preloader.isSplashReady(6) && !((UserPrivilegeInteractor) splashService.getValue()).checkSplashAdSkip(null)) {
                timber.log.Timber.Forest.d("onActivityStopped ! isSplashAdReady  preload");

                if (AdInitializer.AdPreloader.INSTANCE.getShouldSkipAds()) {
                    timber.log.Timber.Forest.d("监听进入后台触发 开屏Splash.preload");
                    preloader.preloadSplash(activity, 6);
                }
            } else {
                timber.log.Timber.Forest.d("onActivityStopped SplashAdReady");
            }
        }

        // This runs on every stop, not just the last, so any stop while the process is not in the
        // foreground sets the home-key flag.
        boolean isProcessBackground = !DeviceUtils.INSTANCE.isAppInForeground(activity);
        timber.log.Timber.Forest.d("233 isProcessBackground " + isProcessBackground);
        if (isProcessBackground) {
            HomeKeyReceiver listener = backgroundListener;
            if (listener != null) {
                listener.setHomeKeyPressed(true);
            }
            timber.log.Timber.Forest.d("233 isProcessBackground");
        } else {
            timber.log.Timber.Forest.d("233 isProcessFound");
        }
        // Clamps the count to 0 when a stop arrives without a matching start.
        if (startedCount < 0) {
            startedCount = 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    static {
        HotSplashTrigger hotSplashTrigger = new HotSplashTrigger();
        instance = hotSplashTrigger;
        splashService = PackageUtils.createLazy(SplashServiceLookup.instance);
    }
}
