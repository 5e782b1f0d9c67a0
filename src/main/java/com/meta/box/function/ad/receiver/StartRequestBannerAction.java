/*
 * Shows a banner in response to a banner broadcast, using the game key, package and position that
 * BannerAdReceiver.onReceive last stored. BannerAdReceiver.startRequestBannerAd invokes it through
 * needRequestBannerExec, so on API 23 and above. It does nothing unless policy allows banners, the
 * activity and host application are available, and BannerAdManager.shouldShowBanner agrees for
 * that package and position.
 */
package com.meta.box.function.ad.receiver;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import app.ad.AdPolicy;

import ad.banner.BannerAdManager;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartRequestBannerAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public static final StartRequestBannerAction INSTANCE = new StartRequestBannerAction();

    public StartRequestBannerAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        timber.log.Timber.Forest.d("startRequestBannerAd : " + AdPolicy.INSTANCE.isBannerAdAllowed());
        if (AdPolicy.INSTANCE.isBannerAdAllowed()) {
            WeakReference<Activity> curActivityRef = BannerAdReceiver.INSTANCE.getCurActivityRef();
            // The weak reference may be unset or already cleared; both give a null activity, and
            // the request is dropped without a log.
            Activity activity = curActivityRef != null ? curActivityRef.get() : null;
            if (activity != null && BannerAdReceiver.metaApp != null) {
                BannerAdManager bannerManager = BannerAdManager.INSTANCE;
                if (bannerManager.shouldShowBanner(BannerAdReceiver.gamePkg, BannerAdReceiver.gamePos)) {
                    timber.log.Timber.Forest.d("requestBannerAd: " + BannerAdReceiver.gameKey + ',' + BannerAdReceiver.gamePkg + ',' + BannerAdReceiver.gamePos);
                    Application application = BannerAdReceiver.metaApp;
                    Intrinsics.checkNotNull(application);
                    int i = BannerAdReceiver.gamePos;
                    String gamePkg = BannerAdReceiver.gamePkg;
                    String gameKey = BannerAdReceiver.gameKey;
                    WindowManager windowManager = activity.getWindowManager();
                    // Throws if the activity reports no WindowManager; the banner is attached
                    // through it with 0L as the final argument.
                    Intrinsics.checkNotNullExpressionValue(windowManager, "it.windowManager");
                    bannerManager.showBanner(application, i, gamePkg, gameKey, windowManager, 0L);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
