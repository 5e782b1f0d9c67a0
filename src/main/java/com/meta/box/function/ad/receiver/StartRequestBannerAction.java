package com.meta.box.function.ad.receiver;

import android.app.Activity;
import android.app.Application;
import android.view.WindowManager;

import app.ad.AdPolicy;

import banner.BannerManager;

import java.lang.ref.WeakReference;

import mn.n_2;

import yn.i_2;
import yn.j_2;

public final class StartRequestBannerAction extends j_2 implements xn.a<n_2> {
    public static final StartRequestBannerAction INSTANCE = new StartRequestBannerAction();

    public StartRequestBannerAction() {
        super(0);
    }

    @Override
    public n_2 invoke() {
        xp.a.d.a("startRequestBannerAd : " + AdPolicy.INSTANCE.isBannerAdAllowed());
        if (AdPolicy.INSTANCE.isBannerAdAllowed()) {
            WeakReference<Activity> curActivityRef = BannerAdReceiver.INSTANCE.getCurActivityRef();
            Activity activity = curActivityRef != null ? curActivityRef.get() : null;
            if (activity != null && BannerAdReceiver.metaApp != null) {
                BannerManager bannerManager = BannerManager.INSTANCE;
                if (bannerManager.shouldShowBanner(BannerAdReceiver.gamePkg, BannerAdReceiver.gamePos)) {
                    xp.a.d.a("requestBannerAd: " + BannerAdReceiver.gameKey + ',' + BannerAdReceiver.gamePkg + ',' + BannerAdReceiver.gamePos);
                    Application application = BannerAdReceiver.metaApp;
                    i_2.d(application);
                    int i = BannerAdReceiver.gamePos;
                    String gamePkg = BannerAdReceiver.gamePkg;
                    String gameKey = BannerAdReceiver.gameKey;
                    WindowManager windowManager = activity.getWindowManager();
                    i_2.e(windowManager, "it.windowManager");
                    bannerManager.showBanner(application, i, gamePkg, gameKey, windowManager, 0L);
                }
            }
        }
        return n_2.a;
    }
}
