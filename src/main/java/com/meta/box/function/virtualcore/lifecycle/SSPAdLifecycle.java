/*
 * Hands the hosted game's activity and package to the ad subsystem. The constructor resolves
 * AdFreeManager from Koin and throws if Koin is not started. onAfterApplicationCreated, only in
 * the process named after the package, stores the package in the static gamePkg, registers
 * BannerAdReceiver and posts the package over HermesEventBus. Each onActivityResumed passes the
 * activity to the ad-free manager, the banner receiver and AppState, then asks for a banner for
 * gamePkg. gamePkg stays "" if the registration step never matched.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;

import com.meta.box.function.ad.receiver.AutoShowBannerAdSuspend;
import com.meta.box.function.ad.receiver.BannerAdReceiver;

import app.analytics.event.GamePackage;
import app.crash.CrashReporter;
import app.state.AppState;
import app.util2.ProcessUtil;

import adfree.AdFreeManager;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import xiaofei.library.hermes.eventbus.HermesEventBus;

public final class SSPAdLifecycle extends VirtualLifecycle {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance; written only in onAfterApplicationCreated and read by
     * onActivityResumed.
     */
    private static String gamePkg = "";
    private final AdFreeManager adFreeInteractor;
    private final Application metaApp;

    public SSPAdLifecycle(Application application) {
        Intrinsics.checkNotNullParameter(application, "metaApp");
        this.metaApp = application;
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            this.adFreeInteractor = (AdFreeManager) koin.getScopeRegistry().getRootScope()
                    .get(Reflection.getOrCreateKotlinClass(AdFreeManager.class), null, null);
            return;
        }
        throw new IllegalStateException("KoinApplication has not been started");
    }

    public static final String access$getGamePkg$cp() {
        return gamePkg;
    }

    public static final void access$setGamePkg$cp(String gamePkg) {
        SSPAdLifecycle.gamePkg = gamePkg;
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityResumed(activity);
        Timber.Forest.d("onActivityResumed " + activity, new Object[0]);
        // The activity is handed over on every resume, so the ad-free manager tracks the
        // foreground one.
        this.adFreeInteractor.setCurrentActivity(activity);
        String packageName = activity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "activity.packageName");
        // The activity's own package is posted here, while the banner calls below use the stored
        // gamePkg.
        HermesEventBus.getDefault().post(new GamePackage(packageName));
        BannerAdReceiver bannerAdReceiver = BannerAdReceiver.INSTANCE;
        bannerAdReceiver.setCurActivityRef(new WeakReference<>(activity));
        bannerAdReceiver.autoShowBannerAd(gamePkg);
        // The server says whether this game gets an automatic banner; if so the banner is asked for now.
        String pkg = gamePkg;
        // Launched on GlobalScope, so it is not tied to the activity and runs detached from this
        // call.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AutoShowBannerAdSuspend(pkg).autoShowBanner(continuation));
        AppState appState = AppState.INSTANCE;
        // Held weakly, so AppState does not keep the activity alive after it is destroyed.
        AppState.currentActivity = new WeakReference<>(activity);
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onAfterApplicationCreated(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
        super.onAfterApplicationCreated(application);
        try {
            // By Android default, the process name equals the package only in the app's default
            // process, so other processes skip registration.
            if (Intrinsics.areEqual(application.getPackageName(), ProcessUtil.currentProcessName(application))) {
                String packageName = application.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "app.packageName");
                gamePkg = packageName;
                Timber.Forest.d("onAfterApplicationCreated " + gamePkg, new Object[0]);
                BannerAdReceiver.INSTANCE.register(this.metaApp, application);
                HermesEventBus.getDefault().post(new GamePackage(gamePkg));
                AppState appState = AppState.INSTANCE;
                AppState.application = this.metaApp;
            }
        } catch (Throwable th) {
            CrashReporter.createFailure(th);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
