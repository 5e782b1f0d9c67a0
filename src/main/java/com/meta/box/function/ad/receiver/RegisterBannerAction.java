package com.meta.box.function.ad.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import app.ad.AdPolicy;

import app.analytics.Pandora;

import com.meta.box.function.pandora.PandoraToggle;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import app.floatingball.FloatingBallConfigRequest;
import app.floatingball.FloatingBallController;

import mn.f_2;
import mn.n_2;

import app.analytics2.EventNames;

import yn.i_2;
import yn.j_2;

public final class RegisterBannerAction extends j_2 implements xn.a<n_2> {
    public final Application $gameApp;
    public final Application $metaApp;

    public RegisterBannerAction(Application application, BannerAdReceiver bannerAdReceiver, Application application2) {
        super(0);
        this.$gameApp = application;
        this.$metaApp = application2;
    }

    @Override
    public n_2 invoke() {
        String packageName = this.$gameApp.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            FloatingBallController floatingBallController = FloatingBallController.instance;
            xp.a.d.a("FloatingBallScene.isEnabled = " + floatingBallController.isEnabled());
            PandoraToggle pandoraToggle = PandoraToggle.INSTANCE;
            int controlFloatingBallAd = pandoraToggle.controlFloatingBallAd();
            EventDescriptor event = EventNames.instance.eventSuspendedBallAdStatus;
            f_2[] pairs = {new f_2("ad_status", String.valueOf(controlFloatingBallAd))};
            i_2.f(event, "event");
            EventBuilder newEvent = Pandora.instance.newEvent(event);
            for (int i = 0; i < 1; i++) {
                f_2 pair = pairs[i];
                newEvent.putParam((String) pair.a_4, pair.b);
            }
            newEvent.send();
            if (AdPolicy.INSTANCE.isBannerAdAllowed() || floatingBallController.isEnabled()) {
                BannerAdReceiver.metaApp = this.$metaApp;
                String str = packageName + ".banner.ad";
                xp.a.d.a("register banner action: " + str);
                BannerAdReceiver bannerAdReceiver = BannerAdReceiver.INSTANCE;
                registerLocalReceiver(this.$gameApp, bannerAdReceiver, new IntentFilter(str));
                Application application = this.$gameApp;
                CloseBannerAdReceiver closeBannerAdReceiver = CloseBannerAdReceiver.INSTANCE;
                registerLocalReceiver(application, closeBannerAdReceiver, new IntentFilter(packageName + CloseBannerAdReceiver.AD_BANNER_CLOSE_ACTION_SUFFIX));
                MpgAdCommReceiver.INSTANCE.registerReceiver(this.$gameApp);
                bannerAdReceiver.initAdSdk(packageName);
                if (floatingBallController.isEnabled()) {
                    ho.f_2.f(ho.b1_2.a, null, 0, new FloatingBallConfigRequest(null), 3, null);
                }
            }
        }
        return n_2.a;
    }

    private static void registerLocalReceiver(Application application, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(receiver, filter);
        }
    }
}
